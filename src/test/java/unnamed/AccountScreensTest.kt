/*
 * Exercises MainActivity's account screens against PanelStub, BackendStub and FixturesStub servers
 * started on local ports for each test instance: renewal by PIX after an expired login, account
 * details and password change, viewer profiles and backend notices. It also tests FootballScreen
 * on its own. session stores a provider session before every test, so the activity opens at the
 * home menu. launch waits for the lifecycle scope's child jobs after each block. The Compose clock
 * runs freely here: waitFor relies on compose.waitForIdle, and idleFor moves the looper clock
 * where a screen polls on a timer. Assertions read the servers' recorded calls and state, the
 * clipboard and posted notifications.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.lorriza.player.lite.MainActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.BackendStub
import stubs.FixturesStub
import stubs.PanelStub

/** Account, payment, viewer profiles, football and notices against the stand-ins, on free ports. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val panel = PanelStub().apply { start() }
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    private val fixtures = FixturesStub().apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun session() {
        // The backend URL is held process-wide, so each test points it at its own backend before
        // MainActivity starts.
        ApiFactory.setBackendUrl(backend.url)
        // A restored provider session: MainActivity opens at the home menu.
        ProviderSwitchHandler(app).saveSession(panel.url, panel.url, "demo", "demo", "Provedor Local", 1, null, null)
    }

    @After fun stop() {
        panel.stop(); backend.stop(); fixtures.stop()
    }

    /** Runs [block] on a started MainActivity, then closes it and leaves no work behind. */
    private fun launch(block: (MainActivity) -> Unit) = closing(Robolectric.buildActivity(MainActivity::class.java)) {
        block(it)
        // The block is only done once the lifecycle scope has no child jobs left, so network work
        // started by a click does not outlive the test.
        waitFor { it.lifecycleScope.coroutineContext.job.children.none() }
    }

    private fun <A : Activity> closing(controller: ActivityController<A>, block: (A) -> Unit) {
        try {
            // setup creates, starts and resumes the activity. use closes the controller even when
            // the block throws.
            controller.use { block(it.setup().get()) }
        } finally {
            // Drains the main looper whether the block passed or failed, so work it posted does
            // not run during the next test.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 10 s: the check then throws "Tempo esgotado".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Tempo esgotado" }
            Thread.sleep(10)
            compose.waitForIdle() // runs the main looper and Compose's frames
        }
    }

    /**
     * With substring = true a node counts when its text merely contains the value, so count("Ana")
     * also matches "Ana (ativo)".
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size
    private fun shows(text: String) = waitFor { count(text) > 0 }
    // The small test screen leaves the lower items of a screen out of sight; dialogs do not scroll.
    private fun click(text: String, scroll: Boolean = true) =
        compose.onNodeWithText(text).run { if (scroll) performScrollTo() else this }.performClick()
    /**
     * Clears the field before typing, so a value typed again replaces the old one instead of being
     * appended; the password loop depends on this.
     */
    private fun type(label: String, value: String) =
        compose.onNodeWithText(label).run { performTextClearance(); performTextInput(value) }

    @Test
    fun expiredLoginRenewsByPixAndLogsInAgainOncePaid() = launch {
        // The user and password "expirado" log in to an account the panel reports as expired.
        click("Provedores")
        type("Endereço do servidor ou lista M3U", panel.url)
        type("Usuário", "expirado")
        type("Senha", "expirado")
        click("ENTRAR")
        shows("CONTA EXPIRADA")
        click("RENOVAR PLANO")
        shows("Trimestral")
        click("Mensal")
        shows("PAGAMENTO PIX GERADO")
        // single() proves that choosing "Mensal" created exactly one payment on the backend.
        val payment = backend.payments.values.single()
        click("COPIAR CÓDIGO PIX")
        // The copied clip must hold the backend's PIX code exactly.
        assertEquals(payment.code, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // The QR code is drawn: its box no longer spins.
        assertEquals(0, compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size)
        // Asked every 5 s (the clock is moved on here), the PIX stays unpaid until the test pays it.
        val confirms = { backend.calls.count { it.path == "api/device/confirm_payment" } }
        // Each pass moves the looper clock on by a second, so the 5 s poll fires. Two confirm
        // calls show the polling repeats while the payment is unpaid.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); confirms() >= 2 }
        assertEquals("pendente", payment.status)
        // Exactly one "PAGAMENTO PIX GERADO" node shows the unpaid payment is still shown once.
        assertEquals(1, count("PAGAMENTO PIX GERADO"))
        // Once paid, the screen logs in again with what was typed (the panel's account itself stays expired).
        val logins = { panel.calls.count { it.path == "player_api.php" && it.query["action"] == null } }
        assertEquals(1, logins())
        backend.markPaid(payment.id)
        // After markPaid the next poll finds the payment paid and logs in again. The username
        // "expirado" shows the typed credentials were reused.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); logins() == 2 }
        assertEquals("expirado", panel.calls.last { it.query["action"] == null }.query["username"])
    }

    @Test
    fun accountDetailsLoadErrorAndPasswordChange() {
        // Removing the first account makes the details request fail with "Usuário ou senha
        // inválidos.". The account is added back before the retry, so the retry succeeds.
        val account = backend.accounts.removeAt(0)
        launch {
            click("Minha Conta")
            shows("Usuário ou senha inválidos.")
            backend.accounts += account
            click("Tentar Novamente")
            shows("Plano: Mensal")
            // The due date must match DateFormatter.format applied to the account's expDate.
            shows("Vencimento: ${DateFormatter.format(account.expDate!!)}")
            // The wrong current password "errada" gives an "Erro" dialog and leaves the password
            // as it was. "demo" gives "Sucesso" and stores "nova1".
            for ((current, title) in listOf("errada" to "Erro", "demo" to "Sucesso")) {
                click("Alterar Senha")
                type("Senha Atual", current)
                type("Nova Senha", "nova1")
                click("Salvar", false)
                shows(title)
                click("OK", false)
            }
            assertEquals("nova1", account.password)
        }
    }

    @Test
    fun profilesAreOnePerNameAndCarryTheirFavourites() = launch { activity ->
        val repo = activity.getRepository()!!
        click("Perfis")
        // Counts GETs of the profile list. Opening the screen makes exactly one.
        val reads = { backend.calls.count { it.path == "api/v1/profiles" && it.method == "GET" } }
        waitFor { reads() == 1 }
        // "ana" differs from "Ana" only in case and is refused, so only Ana and Beto exist
        // afterwards. Each attempt makes two GETs, one for the name check and one for the list,
        // hence before + 2.
        for (name in listOf("Ana", "ana", "Beto")) {
            val before = reads()
            type("Nome do perfil", name)
            click("Criar Perfil")
            waitFor { reads() >= before + 2 } // the check for the name, then the list again
        }
        shows("Beto")
        assertEquals(listOf("Ana", "Beto"), backend.profiles.values.map { it.name })
        fun use(name: String) = compose.onNodeWithText(name, substring = true).performClick()
        // Favourites belong to the active profile: live item 101, marked under Ana, is absent
        // under Beto and present again under Ana.
        use("Ana")
        repo.toggleFavorite("live", "101")
        use("Beto")
        assertFalse(repo.isFavoriteItem("live", "101"))
        use("Ana")
        assertTrue(repo.isFavoriteItem("live", "101"))
        assertEquals("Ana", ProviderSwitchHandler(app).getActiveProfile()?.name)
        shows("Ana (ativo)")
        // The first "Excluir" node is Ana's row. Deleting the active profile leaves no active
        // profile.
        compose.onAllNodesWithText("Excluir")[0].performClick()
        waitFor { count("Ana") == 0 }
        assertNull(ProviderSwitchHandler(app).getActiveProfile())
        assertEquals(listOf("Beto"), backend.profiles.values.map { it.name })
    }

    @Test
    fun expiryNoticeFromTheBackendIsShownAndNotified() {
        // The notice is addressed to the device's stored MAC and has type "expiration" with 3
        // days. Besides the message, it posts the "vence em 3 dias" notification.
        backend.notify(DeviceStorage.getStoredMacAddress(app), "Vencimento", "Renove pelo app.", "expiration", 3)
        // Granted before launch, so the activity may post notifications as soon as the notice
        // arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch {
            shows("Renove pelo app.")
            shows("Bem-vindo")
            val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
            waitFor { notices.allNotifications.isNotEmpty() }
            assertEquals("Sua assinatura vence em 3 dias!", notices.getNotification(1001).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
    }

    @Test
    fun todaysMatchesRankedAndAMatchOnAirLeadsToItsChannel() {
        val today = LocalDate.now()
        val league = { name: String -> FixturesStub.League(1, name, "Brazil") }
        // Replaces the fixtures with four matches today, at 10, 16, 18 and 11 o'clock local time.
        fixtures.fixtures.clear()
        listOf(
            Triple("La Liga", "Real Madrid" to "Barcelona", 10), Triple("Serie A", "Flamengo" to "Palmeiras", 16),
            Triple("Mineiro - 1", "Atletico-MG" to "Cruzeiro", 18), Triple("Serie A", "Corinthians" to "Santos", 11),
        ).forEachIndexed { i, (name, teams, hour) ->
            fixtures.fixtures += FixturesStub.Fixture(i, league(name), teams.first, teams.second, today.atTime(hour, 0).atZone(ZoneId.systemDefault()))
        }
        // SporTV's programme on air names the channel; Premiere's names only the match.
        panel.live.replaceAll {
            // replaceAll leaves every other channel as it was and gives channels 101 and 103 one
            // programme each.
            val onAir = mapOf(101 to "Redação SporTV", 103 to "Atlético-MG x Cruzeiro")[it.id]
            if (onAir == null) it else PanelStub.Live(it.id, it.name, it.categoryId, it.epgId, listOf(onAir))
        }
        // FootballScreen gets a repository built here rather than MainActivity's. setCredentials
        // and updateProvider give it the panel session.
        val repo = XtreamRepository(ApiFactory.createXtreamApi(panel.url), ApiFactory.backendService(), ObjectUtils(app), ProviderSwitchHandler(app), LocalDataStore(app))
        repo.setCredentials("demo", "demo")
        repo.updateProvider(ApiFactory.createXtreamApi(panel.url), panel.url, "Provedor Local", "", "#2196F3", "#1E1E1E", 1, false)
        var chosen: XtreamStream? = null
        // A bare ComponentActivity hosts the screen, and its callback records the stream the
        // screen picks.
        closing(Robolectric.buildActivity(ComponentActivity::class.java)) {
            it.setContent { FootballScreen(repo, { s -> chosen = s }, ApiFactory.footballService(fixtures.url)) }
            shows(" x ")
            // The expected order follows neither the hour nor the order of insertion. The 18:00
            // "Mineiro - 1" match leads, then the two "Serie A" matches by hour (11:00 before
            // 16:00), and the 10:00 "La Liga" match comes last.
            assertEquals(
                listOf("Atletico-MG", "Corinthians", "Flamengo", "Real Madrid"),
                compose.onAllNodesWithText(" x ", substring = true).fetchSemanticsNodes()
                    .map { n -> n.config[SemanticsProperties.Text].joinToString().substringAfter("  ").substringBefore(" x ") }
            )
            // The programme on air for this match names only the match and no channel, so the
            // screen reports the channel as not found.
            compose.onNodeWithText("Atletico-MG", substring = true).performClick()
            shows("Canal Premiere não encontrado entre os canais ao vivo.")
            compose.onNodeWithText("Flamengo", substring = true).performClick()
            // The other match's channel is named in its programme on air, so the callback receives
            // stream 101.
            waitFor { chosen != null }
            assertEquals(101, chosen!!.streamId)
        }
    }
}
