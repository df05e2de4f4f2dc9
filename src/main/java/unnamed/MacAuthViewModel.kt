/*
 * Runs device login against a backend and publishes every outcome as a DeviceEvent on one
 * StateFlow for the UI to observe. startAuthFlow checks whether the stored MAC is already
 * authorized. If it is not, or the check fails, registerDevice stores the new key and session,
 * shows the MAC and key, and hands off to startPolling, which rechecks every five seconds until
 * the device is authorized. performXtreamLogin is a separate path that either loads an M3U
 * playlist or logs into Xtream. The polling flag, shared by startPolling and onCleared, stops a
 * second polling loop from starting.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Auth by MAC address + device key.
 */
class MacAuthViewModel(private val repository: XtreamRepository) : ViewModel() {


    /**
     * Starts as Idle; only startAuthFlow resets it, so an Error stays visible until a later event
     * replaces it.
     */
    private val _uiState = MutableStateFlow<DeviceEvent>(DeviceEvent.Idle.instance)
    val uiState: StateFlow<DeviceEvent> = _uiState.asStateFlow()

    /**
     * Set to true before the loop launches, and back to false once authorized or when the
     * ViewModel is cleared.
     */
    private var polling = false


    override fun onCleared() {
        super.onCleared()
        // Ends the loop at its next check; viewModelScope is also cancelled when the ViewModel is
        // cleared.
        polling = false
    }

    private fun readMacAddress(context: Context): String = DeviceStorage.getStoredMacAddress(context)

    fun performXtreamLogin(
        context: Context,
        url: String,
        user: String?,
        pass: String?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The URL is treated as an M3U playlist only when both fields are null or empty;
                // if either one is filled, the Xtream branch runs.
                if (user.isNullOrEmpty() && pass.isNullOrEmpty()) {
                    val successLoad = repository.loadM3uPlaylist(url)
                    if (successLoad) {
                        onSuccess()
                    } else {
                        _uiState.value = DeviceEvent.Error("Falha ao carregar playlist M3U.")
                    }
                } else {
                    val xtreamService = ApiFactory.xtreamServiceFor(url)
                    // When no service is returned for the URL, the provider is left unchanged but
                    // the login is still attempted.
                    if (xtreamService != null) {
                        repository.updateProvider(
                            xtreamService,
                            url,
                            "Meu Provedor",
                            "",
                            "#2196F3",
                            "#1E1E1E",
                            -1,
                            true
                        )
                    }
                    
                    val resultLogin = repository.loginXtream(user!!, pass!!)
                    if (resultLogin.isSuccess) {
                        // onSuccess runs only after the sync returns; if the sync throws,
                        // onSuccess is skipped and the catch below runs instead.
                        repository.syncXtreamPlaylist(context, user, pass, -1)
                        onSuccess()
                    } else {
                        val msg = resultLogin.exceptionOrNull()?.message
                        _uiState.value = DeviceEvent.Error("Credenciais inválidas: $msg")
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions from every step above, including ones thrown by onSuccess.
                _uiState.value = DeviceEvent.Error("Erro de conexão: ${e.localizedMessage}")
            }
        }
    }

    /** Registra o dispositivo no servidor e inicia polling de autorização. */
    private fun registerDevice(context: Context) {
        viewModelScope.launch {
            try {
                val mac    = readMacAddress(context)
                val api    = ApiFactory.backendService()
                val result = api.registerDevice(DeviceRequest(mac, Build.MODEL))
                // Key, MAC and session are saved before DisplayMac is published, so they are
                // already stored while polling runs.
                DeviceStorage.saveDeviceKey(context, result.deviceKey())
                DeviceStorage.saveMacAddress(context, mac)
                DeviceStorage.saveRegisteredMac(context, mac)
                DeviceStorage.saveSession(context, result.registrationToken())
                _uiState.value = DeviceEvent.DisplayMac(mac, result.deviceKey())
                startPolling(mac)
            } catch (e: Exception) {
                _uiState.value = DeviceEvent.Error("Falha ao registrar dispositivo: ${e.localizedMessage}")
                // Retries every ten seconds with no limit; each retry launches a new coroutine,
                // and retrying ends only when viewModelScope is cancelled.
                delay(10_000)
                registerDevice(context)
            }
        }
    }

    /** Fluxo de entrada: tenta autenticar o dispositivo; se não autorizado ou em erro, registra do zero. */
    fun startAuthFlow(context: Context) {
        viewModelScope.launch {
            _uiState.value = DeviceEvent.Idle.instance
            try {
                val mac    = readMacAddress(context)
                val api    = ApiFactory.backendService()
                val result = api.authDevice(DeviceRequest(mac, Build.MODEL))
                // A null isAuthorized counts as not authorized.
                if (result.isAuthorized == true) {
                    DeviceStorage.saveSession(context, result.sessionToken)
                    _uiState.value = DeviceEvent.Authenticated(
                        result.url ?: result.serverUrl ?: "",
                        result.username,
                        result.password
                    )
                    return@launch
                }
                // isAuthorized=false → fall through to registration
            } catch (e: Exception) {
                Log.d("MacAuth", "Dispositivo sem playlist ou expirado: ${e.message}")
                // Any error → fall through to device registration
            }
            // Reached after an unauthorized answer or any exception; an authorized result returns
            // before this line.
            registerDevice(context)
        }
    }

    private fun startPolling(mac: String) {
        if (polling) return
        polling = true
        viewModelScope.launch {
            while (polling) {
                // The first check happens five seconds after polling starts, and exceptions keep
                // the loop going.
                delay(5_000)
                try {
                    val api    = ApiFactory.backendService()
                    // Unlike startAuthFlow, this request sends only the MAC, with no device model.
                    val result = api.authDevice(DeviceRequest(mac))
                    if (result.isAuthorized == true) {
                        polling = false
                        _uiState.value = DeviceEvent.Authenticated(
                            result.url ?: result.serverUrl ?: "",
                            result.username,
                            result.password
                        )
                    }
                } catch (_: Exception) { /* manter polling */ }
            }
        }
    }
}
