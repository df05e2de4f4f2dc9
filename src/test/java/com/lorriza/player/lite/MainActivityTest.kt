/*
 * Drives MainActivity under Robolectric against PanelStub and BackendStub servers, which each test
 * instance starts on local ports. Tests check the calls those servers recorded, the repository's
 * state and the Compose text on screen. A test saves a provider session through
 * ProviderSwitchHandler and then runs one or more activity lifetimes through launch, which waits
 * for the lifecycle scope's child jobs before closing. Compose's clock is never advanced
 * automatically here, so waitFor and click step frames and drain the main looper by hand. setUp
 * must point ApiFactory at the backend before any launch.
 */
package com.lorriza.player.lite

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.BackendStub
import stubs.PanelStub
import unnamed.ApiFactory
import unnamed.DeviceStorage
import unnamed.ProviderSwitchHandler

/** MainActivity's jobs and its screens against the stand-ins, started here on free ports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MainActivityTest {
    /**
     * The activity is built by Robolectric, not by this rule. The rule only finds nodes and drives
     * the Compose clock.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Both servers start while the test instance is built, before setUp runs. The backend is told
     * the panel's address.
     */
    private val panel = PanelStub().apply { start() }
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        // ApiFactory holds the backend URL for the whole process, so each test sets it again. The
        // registration test changes it mid-test and then restores it.
        ApiFactory.setBackendUrl(backend.url)
        // The spinners never stop; frames come from waitFor instead.
        compose.mainClock.autoAdvance = false
    }

    @After fun stop() {
        panel.stop(); backend.stop()
    }

    /**
     * Stores a session for user "demo" with provider id 1 and the theme colour "#FF5722". Any
     * later launch restores this session instead of opening activation. The licence tests vary
     * only dns and official.
     */
    private fun saveProvider(dns: String = panel.url, official: Boolean = false) = ProviderSwitchHandler(app).run {
        saveSession(dns, dns, "demo", "demo", "Provedor Local", 1, null, null)
        saveBranding(dns, "", "#FF5722", "#000000", official)
    }

    /** Runs [block] on a started MainActivity, waits for its tasks, closes it, leaves no Compose work. */
    private fun launch(block: ActivityController<MainActivity>.(MainActivity) -> Unit) {
        // use closes the controller once the block and settle have returned. settle runs first, so
        // no registration, licence or provider coroutine is cut off mid-call.
        Robolectric.buildActivity(MainActivity::class.java).use { it.setup(); it.block(it.get()); it.get().settle() }
        // Runs whatever the close posted to the main looper, so the next launch starts with an
        // empty queue.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 s. The deadline is checked before each step, so a condition that never
        // holds fails with "Tempo esgotado" instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Tempo esgotado" }
            Thread.sleep(10)
            // Each pass moves Compose one frame and drains the main looper, because autoAdvance is
            // off. The 10 ms sleep lets the network threads make progress between passes.
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Until the background tasks (registration, licence, provider change) are done. */
    private fun MainActivity.settle() = waitFor { lifecycleScope.coroutineContext.job.children.none() }

    /**
     * Waits until at least one node carries exactly this text. Unlike onNodeWithText, it does not
     * fail when an old and a new screen both show the text.
     */
    private fun shows(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks once screen changes are over: a screen leaving may show the same texts. */
    private fun click(text: String) {
        shows(text)
        // The first second lets any screen transition finish, so onNodeWithText finds a single
        // node. The second lets the click's navigation start.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /**
     * Returns the domain query of every recorded licence check, in order. Tests compare this list
     * with the exact domains they expect, so an extra check makes them fail.
     */
    private fun licenceChecks() = backend.calls.filter { it.path == "api/license/check" }.map { it.query["domain"] }

    @Test
    fun startShowsNavigationOrErrorAndRestoresTheSavedProvider() {
        // A new device starts at activation, with the key the backend gave it.
        launch {
            // With no saved session, the activity opens on activation. single() also proves the
            // backend registered exactly one device.
            shows("ESCANEIE PARA ATIVAR")
            shows("Chave: ${backend.devices.values.single().key}")
        }
        saveProvider()
        launch { a ->
            val repo = a.getRepository()!!
            // The restored repository carries each saved value: the address, the user, the
            // provider name and the theme colour.
            assertEquals(
                listOf(panel.url, "demo", "Provedor Local", "#FF5722"),
                listOf(repo.serverUrl(), repo.currentUsername(), repo.selectedProvider().value, repo.themeColor().value)
            )
            shows("Ativação") // the home menu
        }
        // No service can be built for this address: the start fails and ErrorView tells why.
        saveProvider(dns = "http://")
        launch { a ->
            assertTrue(a.getRepoState() is PlayerState.Error)
            shows("Erro fatal: Endereço inválido: http://")
        }
    }

    @Test
    fun registersInTheBackgroundOnlyWhileNoSecurityCodeIsStoredThenChecksApproval() {
        saveProvider() // home: the activation screen, which registers too, stays away
        // The panel refuses the registration: no code, so no approval check either.
        ApiFactory.setBackendUrl(panel.url)
        launch {}
        assertTrue(panel.calls.any { it.path == "api/device/register" } && panel.calls.none { it.path == "api/device/check_approval" })
        ApiFactory.setBackendUrl(backend.url)
        // On the second start the backend is reachable again: registration succeeds and stores the
        // device key as the security code.
        launch {}
        val device = backend.devices.values.single()
        assertEquals(device.key, DeviceStorage.getSecurityCode(app))
        // The third start finds the code already stored and does not register again; the count of
        // 1 shows this.
        launch {}
        assertEquals(1, backend.calls.count { it.path == "api/device/register" })
        // One check at each start, whether the code was stored just now or earlier.
        val checks = backend.calls.filter { it.path == "api/device/check_approval" }.map { JsonParser.parseString(it.body).asJsonObject }
        // The second and third starts send one check each. The last check's body has dns as host
        // and port without a scheme, for example "localhost:8080", and provider_id as the string
        // "1".
        assertEquals(2, checks.size)
        assertEquals(listOf(device.key, device.mac, "localhost:${panel.port}", "1"),
            listOf("security_code", "mac", "dns", "provider_id").map { checks.last()[it].asString })
    }

    @Test
    fun refusedLicenceOfAnOfficialProviderKeepsBackendAndAccess() {
        saveProvider(official = true)
        launch { a ->
            a.settle()
            // The domain sent is the bare host "localhost", without the scheme or port of
            // panel.url.
            assertEquals(listOf("localhost"), licenceChecks())
            // After the refusal, the official provider's backend still serves provider lists and
            // the state stays Idle.
            assertTrue(runBlocking { a.getRepository()!!.getAvailableProviders(app) }.isSuccess)
            assertTrue(a.getRepoState() is PlayerState.Idle)
            shows("Ativação")
        }
    }

    @Test
    fun addressChangeGenericKeepsBackendOfficialFallsBackToDefault() {
        saveProvider()
        launch { a ->
            val repo = a.getRepository()!!
            val standIn = repo.backendService()
            // A bare "host:port" is stored as panel.url, with scheme and trailing slash. With no
            // name given, the provider becomes "Player Genérico" with code -1.
            a.updateXtreamDns("localhost:${panel.port}", clearCache = false)
            a.settle()
            assertEquals(listOf(panel.url, "Player Genérico", -1), listOf(repo.serverUrl(), repo.selectedProvider().value, repo.providerCode().value))
            // A generic address change keeps the very same backend instance.
            assertSame(standIn, repo.backendService())

            a.updateXtreamDns("player.example", "Oficial", "", "#FF0000", "#000000", 7, true)
            a.settle()
            assertEquals(listOf("player.example"), licenceChecks())
            assertEquals(listOf("http://player.example/", "Oficial", 7), listOf(repo.serverUrl(), repo.selectedProvider().value, repo.providerCode().value))
            // Refused: the backend is now the settings' default, so the stand-in hears no more.
            assertNotSame(standIn, repo.backendService())
            val heard = backend.calls.size
            // If this validation adds no call to BackendStub's log, the repository now talks to a
            // different backend.
            runBlocking { repo.validateLicense("player.example") }
            assertEquals(heard, backend.calls.size)
        }
    }

    @Test
    fun expiryNoticeWordingPostedOnlyWithPermission() {
        saveProvider()
        launch { a ->
            val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
            // POST_NOTIFICATIONS has not been granted yet, so nothing is posted.
            a.showExpirationNotification(3)
            assertTrue(notices.allNotifications.isEmpty())
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Days 0, 1 and 12 select the three wordings. Each call replaces notification 1001, so
            // reading it right after a call gets that call's text.
            val texts = listOf(0L, 1L, 12L).map {
                a.showExpirationNotification(it)
                notices.getNotification(1001).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
            }
            assertEquals(listOf("Sua assinatura vence HOJE!", "Sua assinatura vence AMANHÃ!", "Sua assinatura vence em 12 dias!"), texts)
        }
    }

    @Test
    fun pictureInPictureOnLeaveOnlyWhenEnabledAndNeverOnTv() {
        saveProvider()
        launch { a ->
            userLeaving()
            assertFalse(a.isInPictureInPictureMode)
            a.setPipEnabled(true)
            userLeaving()
            assertTrue(a.isInPictureInPictureMode)
        }
        // With the leanback feature reported the device counts as a TV, so the next launch stays
        // out of PiP even with PiP enabled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        launch { a ->
            a.setPipEnabled(true)
            userLeaving()
            assertFalse(a.isInPictureInPictureMode)
        }
    }

    @Test
    fun providerScreenLogsInLoadsPlaylistsAndSwitches() {
        saveProvider()
        launch { a ->
            val repo = a.getRepository()!!
            // Opens Provedores and fills the form. An empty user or password is left untyped,
            // which is how an address on its own is sent as a playlist URL.
            fun login(address: String, user: String = "", password: String = "") {
                click("Provedores")
                compose.onNodeWithText("Endereço", substring = true).performTextInput(address)
                if (user.isNotEmpty()) compose.onNodeWithText("Usuário").performTextInput(user)
                if (password.isNotEmpty()) compose.onNodeWithText("Senha").performTextInput(password)
                click("ENTRAR")
            }
            // The panel's accounts are all expired: the login leads to renewal.
            login(panel.url, "demo", "demo")
            shows("CONTA EXPIRADA")
            // Presses back twice, with a second of frames after each press, before the next login
            // opens Provedores again.
            repeat(2) {
                a.onBackPressedDispatcher.onBackPressed()
                compose.mainClock.advanceTimeBy(1_000)
            }
            // An address alone is an M3U playlist.
            login("${panel.url}get.php?username=demo&password=demo&type=m3u_plus")
            // m3uLoaded turns true once the playlist is loaded. The activity then returns to the
            // home menu.
            waitFor { repo.m3uLoaded }
            shows("Ativação")
            // A provider of the device's list, chosen: the backend switches to it.
            click("Provedores")
            // Choosing a provider from the device's list changes selectedProvider asynchronously,
            // so the test waits for the new name.
            click("Provedor Reserva")
            waitFor { repo.selectedProvider().value == "Provedor Reserva" }
            shows("Ativação")
        }
    }
}
