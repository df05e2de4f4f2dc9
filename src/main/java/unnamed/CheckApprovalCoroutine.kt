/*
 * Sends device identity and the active provider to the backend approval check. On approval it
 * stores any non-empty message and publishes the config URL through the repository's
 * approvalStatus. It returns the response, or null when no security code is stored or the call
 * fails.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException

class CheckApprovalCoroutine(
    private val context: Context,
    private val repo: XtreamRepository
) {
    suspend fun invoke(): ApprovalResponse? {
        return try {
            val deviceId = DeviceStorage.getDeviceId(context)
            // Without a stored security code, the check is skipped and null is returned.
            val securityCode = DeviceStorage.getSecurityCode(context) ?: return null
            val deviceToken = DeviceStorage.deviceToken(context)
            val mac = DeviceStorage.getStoredMacAddress(context)
            val dns = repo.serverUrl()
            // -1 means no provider selected
            val providerId = repo.getProviderSwitchHandler().getActiveProvider()?.providerId?.takeIf { it != -1 }
            // A failing version lookup leaves appVersion null instead of aborting the check.
            val appVersion = try { context.packageManager.getPackageInfo(context.packageName, 0).versionName } catch (e: Exception){null}
            
            val res = repo.backendService().checkApproval(
                ApprovalRequest(deviceId, securityCode, deviceToken, mac, repo.normalizeDns(dns), providerId, appVersion)
            )
            if (res.approved) {
                res.message?.takeIf{it.isNotEmpty()}?.let { DeviceStorage.saveMessage(context, it) }
                res.config?.let {
                    repo.approvalStatus.value = it.url
                }
            }
            res
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not logged and swallowed as an error.
            throw e
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao verificar aprovação", e)
            null
        }
    }
}
