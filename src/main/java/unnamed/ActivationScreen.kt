package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Activation by MAC and device key: the backend authorises the device, which then logs in to the
 * panel it was given. MacAuthScreenSingletons's panels are plain Function2/3 for Java, so they are
 * called with the current composer.
 */
@Composable
fun ActivationScreen(viewModel: MacAuthViewModel, onLoggedIn: () -> Unit, onProviders: () -> Unit) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // Once per visit of the route, not again on coming back from the provider screen.
    var started by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!started) {
            started = true
            viewModel.startAuthFlow(context)
        }
    }
    LaunchedEffect(state) {
        val auth = state as? DeviceEvent.Authenticated ?: return@LaunchedEffect
        viewModel.performXtreamLogin(context, auth.url, auth.user, auth.pass, onLoggedIn)
    }
    ScreenColumn("Ativação do dispositivo") {
        when (val event = state) {
            is DeviceEvent.DisplayMac -> {
                Text("MAC: ${event.macAddress}")
                Text("Chave: ${event.deviceKey}")
                Row {
                    MacAuthScreenSingletons.scanLambda(currentComposer, 0)
                    MacAuthScreenSingletons.siteLambda(currentComposer, 0)
                }
            }
            is DeviceEvent.Error -> {
                Text(event.message, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { viewModel.startAuthFlow(context) }) {
                    MacAuthScreenSingletons.tryAgainLambda(this, currentComposer, 0)
                }
            }
            is DeviceEvent.Authenticated -> Text("Dispositivo autorizado. Entrando...")
            else -> CircularProgressIndicator()
        }
        TextButton(onClick = onProviders) { Text("Entrar com outro provedor") }
    }
}
