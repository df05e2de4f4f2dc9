/*
 * Lets the user switch to one of the device's providers or sign in with a typed address. The
 * provider list is fetched once when the screen enters composition. Tapping a provider asks the
 * repository to switch and calls onLoggedIn on success. login() chooses between playlist and panel
 * login, writes any failure into message, and runs again when retryLogin turns true. The typed
 * fields survive configuration changes, while the list and the message are rebuilt.
 */
package unnamed

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The device's providers, and a login of one's own: a panel address with user and password, or
 * an M3U playlist address alone (the rule performXtreamLogin follows too).
 */
@Composable
fun ProviderScreen(
    repo: XtreamRepository,
    onUpdateDns: (String, String, String, String, String, Int, Boolean) -> Unit,
    onLoggedIn: () -> Unit,
    onExpired: () -> Unit,
    retryLogin: Boolean = false
) {
    val context = LocalContext.current
    // Navigation needs the main thread, whatever the composition's own dispatcher is.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    // Plain remember: after a configuration change the list is fetched again by the effect below,
    // unlike the rememberSaveable fields.
    var providers by remember { mutableStateOf(emptyList<Provider>()) }
    var message by remember { mutableStateOf<String?>(null) }
    var address by rememberSaveable { mutableStateOf("") }
    var user by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so it runs once per entry into composition; a failure leaves the list empty
    // and shows why.
    LaunchedEffect(Unit) {
        repo.getAvailableProviders(context)
            .onSuccess { providers = it.providers }
            .onFailure { message = "Não foi possível listar os provedores: ${it.message}" }
    }
    fun login() {
        message = null
        val url = address.trim()
        // Both blank means playlist mode, and only the trimmed address is used; a user or a
        // password alone is enough for the panel route.
        if (user.isBlank() && password.isBlank()) {
            scope.launch {
                // loadM3uPlaylist gives only success or not, so its failure text is fixed here.
                if (repo.loadM3uPlaylist(url)) onLoggedIn() else message = "Falha ao carregar playlist M3U."
            }
        } else {
            // A typed address is a generic provider: it keeps the backend. Called here, on the
            // main thread, the update is done before the login below starts.
            onUpdateDns(url, "", "", "", "", -1, false)
            scope.launch {
                // The user is trimmed and the password sent as typed. A failure whose message
                // contains "venceu" goes to onExpired instead of being shown.
                repo.loginXtream(user.trim(), password)
                    .onSuccess { onLoggedIn() }
                    .onFailure { if (it.message.orEmpty().contains("venceu")) onExpired() else message = it.message }
            }
        }
    }
    // Back from a paid renewal: the same login again.
    LaunchedEffect(retryLogin) { if (retryLogin) login() }
    ScreenColumn("Trocar de provedor") {
        providers.forEach { provider ->
            TextButton(onClick = {
                scope.launch {
                    // success false is a refusal the backend answered, shown with its message or a
                    // fixed text; onFailure covers a call that failed outright, and either way the
                    // screen stays.
                    repo.switchProvider(context, provider.providerId)
                        .onSuccess { if (it.success) onLoggedIn() else message = it.message ?: "Troca de provedor recusada." }
                        .onFailure { message = "Falha ao trocar de provedor: ${it.message}" }
                }
            }) { Text(provider.name) }
        }
        OutlinedTextField(address, { address = it }, label = { Text("Endereço do servidor ou lista M3U") })
        OutlinedTextField(user, { user = it }, label = { Text("Usuário") })
        OutlinedTextField(
            password, { password = it }, label = { Text("Senha") },
            visualTransformation = PasswordVisualTransformation()
        )
        Button(onClick = { login() }) { Text("ENTRAR") }
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
