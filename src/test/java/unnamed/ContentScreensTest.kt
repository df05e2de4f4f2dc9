/*
 * Renders LiveChannelsScreen, MoviesScreen and AppNavigation on an XtreamRepository built directly
 * against PanelStub and BackendStub servers started for each test instance. The repository gets
 * provider id -1 and the credentials demo/demo, so the screens read the panel's categories,
 * streams, details and programme guide. Helpers wait up to 10 s for each text to appear or
 * disappear. The tests then click and type through semantics nodes and check which requests
 * reached the panel.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.BackendStub
import stubs.PanelStub

/** The live channels, movies and series screens on a repository pointed at the panel stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp")
class ContentScreensTest {
    @get:Rule val rule = createComposeRule()
    private val panel = PanelStub().apply { start() }
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Property initialisers run in order, so both servers are already running when the repository
     * is built.
     */
    private val repo = XtreamRepository(
        ApiFactory.createXtreamApi(panel.url), ApiFactory.buildBackendApi(backend.url),
        ObjectUtils(context), ProviderSwitchHandler(context), LocalDataStore(context)
    ).apply {
        updateProvider(ApiFactory.createXtreamApi(panel.url), panel.url, "Painel", "", "#2196F3", "#1E1E1E", -1, false)
        setCredentials("demo", "demo")
    }

    @After fun stop() {
        panel.stop(); backend.stop()
    }

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    /**
     * Each text is awaited in turn, with up to 10 s for each one.
     */
    private fun shows(vararg texts: String) = texts.forEach { t -> rule.waitUntil(10_000) { count(t) > 0 } }
    private fun gone(vararg texts: String) = texts.forEach { t -> rule.waitUntil(10_000) { count(t) == 0 } }
    private fun click(text: String) {
        shows(text); rule.onNodeWithText(text).performClick()
    }
    /**
     * onNode needs exactly one match, so the search box must be the only editable text field on
     * screen.
     */
    private fun search(text: String) = rule.onNode(hasSetTextAction()).run { performTextClearance(); performTextInput(text) }

    @Test
    fun liveChannelsOfACategorySearchFavouriteAndOnAir() {
        rule.setContent { LiveChannelsScreen(LiveChannelsViewModel(repo)) }
        // The first server category opens, with the programme on the air beside each channel.
        shows("SporTV", "ESPN")
        // The expected "Agora: " line is the first entry the repository itself fetches for stream
        // 102, so it follows whatever the panel serves.
        shows("Agora: " + runBlocking { repo.fetchEpgEntries(102) }.first().title)
        click("Notícias")
        shows("Globo News", "CNN Brasil"); gone("SporTV")
        // Lower-case "cnn" still keeps "CNN Brasil", so the search ignores case.
        search("cnn")
        gone("Globo News")
        rule.onNodeWithContentDescription("Favoritar CNN Brasil").performClick()
        rule.onNodeWithContentDescription("Remover CNN Brasil dos favoritos").assertExists()
        // An empty search brings back the whole category.
        search("")
        shows("Globo News")
        click("Meus Favoritos")
        gone("Globo News"); shows("CNN Brasil")
        rule.onNodeWithContentDescription("Remover CNN Brasil dos favoritos").performClick()
        gone("CNN Brasil")
        // Choosing a channel shows its programme guide.
        click("Todos os Canais")
        click("ESPN")
        shows("Programação de ESPN")
    }

    @Test
    fun moviesOfACategoryDetailsAndHistory() {
        rule.setContent { MoviesScreen(MoviesViewModel(repo)) }
        shows("Missão Resgate")
        click("Comédia")
        shows("Família em Apuros", "O Casamento do Ano"); gone("Missão Resgate")
        // The plot comes only with the movie's details.
        click("Família em Apuros")
        shows("Sinopse: Férias que dão errado do começo ao fim.", "Direção: Lia Prado")
        click("Voltar")
        // Only the movie that was opened shows under "Continuar Assistindo", with the "Em
        // andamento" marker.
        click("Continuar Assistindo")
        shows("Família em Apuros"); gone("O Casamento do Ano")
        rule.onNodeWithContentDescription("Em andamento").assertExists()
    }

    @Test
    fun playlistChannelsAskNoPanelForTheirProgramme() {
        // The session stays on the panel; the playlist numbers its channels by their place.
        assertTrue(runBlocking { repo.loadM3uPlaylist("${panel.url}get.php?username=demo&password=demo&type=m3u_plus") })
        val vm = LiveChannelsViewModel(repo)
        // Records how many child jobs the view model has before the screen starts. When the count
        // is back to this number, the fetches started by the click are over.
        val collectors = vm.viewModelScope.coroutineContext.job.children.count()
        rule.setContent { LiveChannelsScreen(vm) }
        click("ESPN")
        shows("Programação de ESPN")
        // Until the guide and programme fetches are over.
        rule.waitUntil(10_000) { vm.viewModelScope.coroutineContext.job.children.count() == collectors }
        // Neither an "Agora: " line nor a get_short_epg request appears for playlist channels.
        assertEquals(0, rule.onAllNodes(hasText("Agora: ", substring = true)).fetchSemanticsNodes().size)
        assertTrue(panel.calls.none { it.query["action"] == "get_short_epg" })
    }

    @Test
    fun movieFavouriteTogglesFromItsDetails() {
        rule.setContent { MoviesScreen(MoviesViewModel(repo)) }
        click("Missão Resgate")
        rule.onNodeWithContentDescription("Favoritar Missão Resgate").performClick()
        click("Voltar")
        click("Meus Favoritos")
        shows("Missão Resgate"); gone("Velocidade Máxima")
        click("Missão Resgate")
        rule.onNodeWithContentDescription("Remover Missão Resgate dos favoritos").performClick()
        click("Voltar")
        gone("Missão Resgate")
    }

    @Test
    fun seriesSeasonsAndEpisodesInOrderAndSyncReloads() {
        // Reached from the home menu of a restored session; its home icon leads back.
        ProviderSwitchHandler(context).saveSession(panel.url, panel.url, "demo", "demo", "Painel", -1, null, null)
        rule.setContent { AppNavigation(repo, { _, _, _, _, _, _, _ -> }, rememberNavController()) }
        click("Séries")
        click("Drama")
        shows("A Fazenda Velha", "Plantão Noturno")
        // Seasons and episodes out of order on the panel; sync brings the new series.
        panel.series += PanelStub.Series(5003, "Fora de Ordem", "20", "Chega depois.", linkedMapOf(
            10 to listOf(PanelStub.Episode("b2", 2, "B"), PanelStub.Episode("b1", 1, "A")),
            2 to listOf(PanelStub.Episode("a10", 10, "D"), PanelStub.Episode("a9", 9, "C")),
        ))
        // Sync reloads from the panel, so the series added after the first load appears.
        rule.onNodeWithContentDescription("Sincronizar").performClick()
        click("Fora de Ordem")
        shows("Chega depois.", "Temporada 10")
        val rows = rule.onAllNodes(hasText("Temporada ", substring = true) or hasText("Episódio ", substring = true))
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
        // Seasons ascend (2 before 10), and within each season the episodes ascend by number.
        assertEquals(listOf("Temporada 2", "Episódio 9", "Episódio 10", "Temporada 10", "Episódio 1", "Episódio 2"), rows)
        rule.onNodeWithContentDescription("Home").performClick()
        shows("Canais ao Vivo", "Filmes")
    }
}
