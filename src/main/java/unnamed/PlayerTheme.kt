/*
 * The app's theme and the full-screen placeholders that screens show while loading or after a
 * failure, both laid out by the shared Centered column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Dark Material 3 (the app draws white text on it) with the provider's colour as primary. */
@Composable
fun PlayerTheme(primaryColor: Color, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(primary = primaryColor), content = content)
}

/** Shown while the services start; names the provider already chosen, if any. */
@Composable
fun LoadingView(repo: XtreamRepository?) {
    // A null repository, or no provider chosen yet, leaves provider null.
    val provider = repo?.selectedProvider()?.collectAsState()?.value
    Centered {
        CircularProgressIndicator()
        // A blank or null provider gives the generic text; a provider named Alfa shows "Carregando
        // Alfa...".
        Text(if (provider.isNullOrBlank()) "Carregando..." else "Carregando $provider...")
    }
}

@Composable
fun ErrorView(message: String) {
    // Only the text, with no retry; callers that want one add their own.
    Centered { Text(message, color = MaterialTheme.colorScheme.error) }
}

@Composable
private fun Centered(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}
