package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/** The routes; a screen gets a name here, a `composable` in AppNavigation and a home entry. */
object Routes {
    const val ACTIVATION = "ativacao"
    const val HOME = "inicio"
    const val PROVIDERS = "provedores"
    const val PAYMENT = "pagamento"
    const val LIVE = "canais"
    const val MOVIES = "filmes"
    const val SERIES = "series"
    const val ACCOUNT = "conta"
    const val PROFILES = "perfis"
    const val FOOTBALL = "futebol"
}

/**
 * The screens and their view models, built on the repository MainActivity made. A device with no
 * provider yet starts at activation; otherwise at the home menu.
 */
@Composable
fun AppNavigation(
    repo: XtreamRepository,
    onUpdateDns: (String, String, String, String, String, Int, Boolean) -> Unit,
    navController: NavHostController
) {
    val start = remember {
        if (repo.getProviderSwitchHandler().getActiveProvider() == null) Routes.ACTIVATION else Routes.HOME
    }
    // After a login nothing before home is left to go back to.
    val goHome: () -> Unit = {
        navController.navigate(Routes.HOME) { popUpTo(navController.graph.id) { inclusive = true } }
    }
    val homeEntries = listOf(
        "Canais ao Vivo" to Routes.LIVE, "Filmes" to Routes.MOVIES, "Séries" to Routes.SERIES,
        "Futebol" to Routes.FOOTBALL, "Perfis" to Routes.PROFILES, "Minha Conta" to Routes.ACCOUNT,
        "Provedores" to Routes.PROVIDERS,
        "Ativação" to Routes.ACTIVATION,
    )
    NavHost(navController, startDestination = start) {
        composable(Routes.ACTIVATION) {
            ActivationScreen(viewModel { MacAuthViewModel(repo) }, goHome) { navController.navigate(Routes.PROVIDERS) }
        }
        composable(Routes.HOME) { HomeScreen(repo, homeEntries) { navController.navigate(it) } }
        composable(Routes.PROVIDERS) { entry ->
            // Left by the payment screen once the renewal is paid; taken once.
            val retry = remember { entry.savedStateHandle.remove<Boolean>("retry") == true }
            ProviderScreen(repo, onUpdateDns, goHome, { navController.navigate(Routes.PAYMENT) }, retry)
        }
        composable(Routes.LIVE) { LiveChannelsScreen(viewModel { LiveChannelsViewModel(repo) }) }
        composable(Routes.MOVIES) { MoviesScreen(viewModel { MoviesViewModel(repo) }) }
        composable(Routes.SERIES) { SeriesScreen(repo) { navController.popBackStack(Routes.HOME, false) } }
        composable(Routes.ACCOUNT) { ProfileScreen(repo) { navController.popBackStack() } }
        composable(Routes.PROFILES) { ViewerProfilesScreen(repo) }
        composable(Routes.FOOTBALL) {
            // The live screen opens on the channel watched last.
            FootballScreen(repo, { repo.addToHistory("live", it.streamId.toString()); navController.navigate(Routes.LIVE) })
        }
        composable(Routes.PAYMENT) {
            // Both lead back to the login form, which keeps what was typed; a paid renewal logs in again.
            val back: () -> Unit = { navController.popBackStack() }
            val retry: () -> Unit = {
                navController.previousBackStackEntry?.savedStateHandle?.set("retry", true)
                back()
            }
            ExpiredPaymentScreen(viewModel { PaymentViewModel(repo) }, onBack = back, onRetry = retry)
        }
    }
}

@Composable
fun HomeScreen(repo: XtreamRepository, entries: List<Pair<String, String>>, onOpen: (String) -> Unit) {
    val provider by repo.selectedProvider().collectAsState()
    ScreenColumn(provider ?: "Início") {
        entries.forEach { (label, route) -> Button(onClick = { onOpen(route) }) { Text(label) } }
        DeviceNotices(repo)
    }
}

/** A titled, scrolling column: the layout every screen here shares. */
@Composable
fun ScreenColumn(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        content()
    }
}
