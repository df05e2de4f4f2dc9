/*
 * Loads renewal plans into plans and screenState. For a chosen plan it asks the repository for a
 * PIX, publishes its code and QR image, and then asks the backend every five seconds until the
 * payment is approved or cancelled. Generation and polling run in one coroutine held in watchJob,
 * so a new generatePayment or a cancelPayment stops the previous one. A failed plan load or a
 * failed generation becomes ScreenState.ErrorState, while polling failures are only logged.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Renewal of an expired subscription by PIX: the backend's plans, a payment generated for the
 * chosen one, and the backend's confirm call asked until the payment is approved or cancelled.
 */
class PaymentViewModel(private val repository: XtreamRepository) : ViewModel() {

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.LoadingState)
    val screenState: StateFlow<ScreenState> = _screenState

    private val _paymentStatus = MutableStateFlow<PaymentStatus>(PaymentStatus.IdleStatus)
    val paymentStatus: StateFlow<PaymentStatus> = _paymentStatus

    private val _pixCode = MutableStateFlow<String?>(null)
    val pixCode: StateFlow<String?> = _pixCode

    private val _qrCodeImage = MutableStateFlow<String?>(null)
    val qrCodeImage: StateFlow<String?> = _qrCodeImage

    private val _plans = MutableStateFlow<List<Plan>>(emptyList())
    val plans: StateFlow<List<Plan>> = _plans

    /**
     * Not a flow; only openPaymentPage reads it.
     */
    private var paymentUrl: String? = null
    private var watchJob: Job? = null

    /** Plans offered to this device and account. */
    fun loadData(context: Context) {
        viewModelScope.launch {
            // Reset so a repeated call shows the spinner again.
            _screenState.value = ScreenState.LoadingState
            try {
                val response = repository.backendService().getPlans(
                    DeviceStorage.getDeviceId(context),
                    repository.currentUsername(),
                    repository.serverUrl(),
                    // -1 stands for no provider, as in saveProfile.
                    repository.providerCode().value?.takeIf { it != -1 },
                    null
                )
                // Thrown so the catch below turns both a refused answer and a network failure into
                // the same ErrorState.
                if (!response.success) throw Exception(response.message ?: "Planos indisponíveis.")
                _plans.value = response.plans
                _screenState.value = ScreenState.SuccessState
            } catch (e: Exception) {
                _screenState.value = ScreenState.ErrorState(e.localizedMessage ?: "Erro desconhecido.")
            }
        }
    }

    fun generatePayment(context: Context, planId: Int) {
        // Only one payment is polled at a time; this ends the old job's poll loop.
        watchJob?.cancel()
        watchJob = viewModelScope.launch {
            _paymentStatus.value = PaymentStatus.PendingStatus
            // A failed Result becomes null and takes the same error path as a refused answer.
            val pix = repository.generateRenewalPix(context, planId).getOrNull()
            val paymentId = pix?.paymentId
            if (pix == null || !pix.success || pix.pixCode == null || paymentId == null) {
                _paymentStatus.value = PaymentStatus.IdleStatus
                _screenState.value = ScreenState.ErrorState(pix?.message ?: "Não foi possível gerar o PIX.")
                return@launch
            }
            _pixCode.value = pix.pixCode
            _qrCodeImage.value = pix.qrCodeImage
            paymentUrl = pix.paymentUrl
            // Back to Idle while the code is on screen; ConfirmedStatus comes only from
            // watchPayment.
            _paymentStatus.value = PaymentStatus.IdleStatus
            // Called inside the same coroutine, so cancelling watchJob also stops the polling.
            watchPayment(paymentId)
        }
    }

    // Asks until the backend settles the payment; a failed call is asked again next time.
    private suspend fun watchPayment(paymentId: String) {
        while (true) {
            // The first query comes five seconds after the code is shown; delay is cancellable, so
            // cancelPayment stops the loop while it waits.
            delay(POLL_INTERVAL_MS)
            val status = try {
                repository.backendService().confirmPayment(ConfirmPaymentRequest(paymentId)).status
            } catch (e: Exception) {
                Log.w(TAG, "Falha ao consultar pagamento: ${e.message}")
                // There is no limit on attempts: the loop ends only on a settled status or
                // cancellation.
                continue
            }
            // Matching ignores case, so "APROVADO" counts; any other status, such as "pendente",
            // loops again.
            if (status.equals(APPROVED, ignoreCase = true) || status.equals(CANCELLED, ignoreCase = true)) {
                // A cancelled PIX can no longer be paid, so its code goes and a new one can be made.
                if (!status.equals(APPROVED, ignoreCase = true)) clearPayment()
                _paymentStatus.value = PaymentStatus.ConfirmedStatus(status)
                return
            }
        }
    }

    /** The payment page of the PIX in the browser, for devices that cannot scan the QR code. */
    fun openPaymentPage(context: Context) {
        // Nothing to open before a PIX is generated or after it was cleared.
        val url = paymentUrl ?: return
        try {
            // NEW_TASK is needed when the context is not an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "Nenhum navegador para abrir $url")
        }
    }

    /** Stops watching and forgets the PIX here; the backend lets an unpaid one expire. */
    fun cancelPayment() {
        watchJob?.cancel()
        clearPayment()
        _paymentStatus.value = PaymentStatus.IdleStatus
    }

    private fun clearPayment() {
        _pixCode.value = null
        _qrCodeImage.value = null
        paymentUrl = null
    }

    private companion object {
        const val TAG = "Payment"
        const val POLL_INTERVAL_MS = 5_000L
        const val APPROVED = "aprovado"
        const val CANCELLED = "cancelado"
    }
}
