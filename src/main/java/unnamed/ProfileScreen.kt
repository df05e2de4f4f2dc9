/*
 * Loads the account's details from the backend each time attempt changes and lists the non-null
 * ones, with a retry button on failure. A dialog collects the current and new passwords, closes on
 * save and sends them in the background. The backend's answer, or a failure turned into a
 * StatusResponse, then shows in a second dialog until dismissed. All this state is kept in
 * remembered variables, so it resets when the screen leaves composition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.launch

/**
 * The account as the backend knows it, and the change of its password. The back icon, titles and
 * labels are ProfileScreenSingletons' panels, plain Function2/3 for Java, so they are called with
 * the current composer.
 */
@Composable
fun ProfileScreen(repo: XtreamRepository, onBack: () -> Unit) {
    // Tied to this composition, so leaving the screen cancels a password change still in flight.
    val scope = rememberCoroutineScope()
    var details by remember { mutableStateOf<ProfileDetailsResponse?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Key of the load below; Retry increments it, which restarts the load.
    var attempt by remember { mutableIntStateOf(0) }
    var changing by remember { mutableStateOf(false) }
    // The backend's answer to a password change, shown until OK.
    var result by remember { mutableStateOf<StatusResponse?>(null) }

    LaunchedEffect(attempt) {
        // Cleared first so a retry hides the old message; details from an earlier success stay on
        // screen.
        error = null
        try {
            val response = repo.backendService()
                .getProfileDetails(ProfileDetailsRequest(repo.currentUsername(), repo.currentPassword()))
            // A refused answer shows its own message, or a fallback when it sends none.
            if (response.success) details = response else error = response.message ?: "Conta não encontrada."
        } catch (e: Exception) {
            error = "Falha ao carregar a conta: ${e.message}"
        }
    }

    ScreenColumn("Minha Conta") {
        IconButton(onClick = onBack) { ProfileScreenSingletons.backIconLambda(currentComposer, 0) }
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error)
            Button(onClick = { attempt++ }) { ProfileScreenSingletons.retryButtonLambda(this, currentComposer, 0) }
        }
        // Null values are skipped; maxConnections 2 shows "Conexões: 2", and expDate goes through
        // DateFormatter.
        details?.let { d ->
            listOf(
                "Usuário" to d.username, "Servidor" to d.server, "Plano" to d.plan, "Status" to d.status,
                "Vencimento" to d.expDate?.let(DateFormatter::format), "Conexões" to d.maxConnections?.toString()
            ).forEach { (label, value) -> if (value != null) Text("$label: $value") }
            Button(onClick = { changing = true }) { Text("Alterar Senha") }
        }
    }

    if (changing) {
        // Remembered inside the if, so both fields start empty each time the dialog opens again.
        var current by remember { mutableStateOf("") }
        var next by remember { mutableStateOf("") }
        // Dismissing closes the dialog without sending anything.
        AlertDialog(
            onDismissRequest = { changing = false },
            title = { ProfileScreenSingletons.changePasswordLambda(currentComposer, 0) },
            text = {
                Column {
                    OutlinedTextField(
                        current, { current = it }, label = { ProfileScreenSingletons.currentPasswordLambda(currentComposer, 0) },
                        visualTransformation = PasswordVisualTransformation()
                    )
                    OutlinedTextField(
                        next, { next = it }, label = { ProfileScreenSingletons.newPasswordLambda(currentComposer, 0) },
                        visualTransformation = PasswordVisualTransformation()
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    changing = false
                    scope.launch {
                        // The dialog is already closed; an exception becomes a failed
                        // StatusResponse so the result dialog shows it like a refusal.
                        result = try {
                            repo.backendService().updatePassword(UpdatePasswordRequest(repo.currentUsername(), current, next))
                        } catch (e: Exception) {
                            StatusResponse(false, "Falha ao alterar a senha: ${e.message}")
                        }
                    }
                }) { ProfileScreenSingletons.saveLambda(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { changing = false }) { ProfileScreenSingletons.cancelLambda(this, currentComposer, 0) }
            }
        )
    }

    // Shown while result is set; its title and text depend on success, with a fallback text when
    // the backend sends no message.
    result?.let { answer ->
        AlertDialog(
            onDismissRequest = { result = null },
            title = {
                if (answer.success) ProfileScreenSingletons.successLambda(currentComposer, 0)
                else ProfileScreenSingletons.errorLambda(currentComposer, 0)
            },
            text = { Text(answer.message ?: if (answer.success) "Senha alterada." else "A senha não foi alterada.") },
            confirmButton = {
                TextButton(onClick = { result = null }) {
                    // Both branches only label the single button, which clears result.
                    if (answer.success) ProfileScreenSingletons.okLambda(this, currentComposer, 0)
                    else ProfileScreenSingletons.okTextLambda(this, currentComposer, 0)
                }
            }
        )
    }
}
