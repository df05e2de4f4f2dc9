/*
 * Exercises the HTTP services built by ApiFactory against three local servers: the panel, the
 * backend and the fixtures service, each started on a free port when the test instance is created.
 * The backend is given the panel's URL, so provider switching can answer with the panel's port.
 * ApiFactory keeps global settings, the backend URL and the device headers, which the services
 * read. Each test stops all three servers afterwards. Several checks call the default-argument
 * helpers directly to show which values a caller gets when arguments are left out.
 */
package unnamed

import com.lorriza.player.lite.network.BackendApiService
import com.lorriza.player.lite.network.FootballApiService
import com.lorriza.player.lite.network.XtreamApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.BackendStub
import stubs.FixturesStub
import stubs.PanelStub
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Each service through ApiFactory against its stand-in, started here on a free port. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * JUnit creates a new instance for every test, so each test has its own freshly started
     * servers and its own recorded calls.
     */
    private val panel = PanelStub().apply { start() }
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    private val fixtures = FixturesStub().apply { start() }
    private val xtream = ApiFactory.createXtreamApi(panel.url)
    /**
     * run sets the backend URL first and builds the service after it, so the service points at
     * this test's backend.
     */
    private val api: BackendApiService = ApiFactory.run { setBackendUrl(backend.url); backendService() }

    @After
    fun stop() {
        panel.stop(); backend.stop(); fixtures.stop()
    }

    @Test
    fun xtreamActions() = runBlocking {
        val login = xtream.login("demo", "demo")
        assertEquals("demo", login.userInfo?.username)
        // The panel's accounts stay behind the app's expiry check.
        assertTrue(login.userInfo!!.expDate!!.toLong() < System.currentTimeMillis() / 1000)
        // server_info returns the port as text, so it is compared with the panel's port converted
        // to a string.
        assertEquals(panel.port.toString(), login.serverInfo?.port)

        assertEquals("Esportes", xtream.getLiveCategories("demo", "demo", XtreamApiDefaults.ACTION_LIVE_CATEGORIES)[0].categoryName)
        assertEquals("Comédia", xtream.getMovieCategories("demo", "demo", XtreamApiDefaults.ACTION_VOD_CATEGORIES)[1].categoryName)
        assertEquals(1, xtream.getSeriesCategories("demo", "demo", XtreamApiDefaults.ACTION_SERIES_CATEGORIES).size)
        // Category "1" holds exactly channels 101 to 103. The unfiltered list checked further down
        // has six.
        assertEquals(listOf(101, 102, 103), xtream.getLiveStreams("demo", "demo", XtreamApiDefaults.ACTION_LIVE_STREAMS, "1").map { it.streamId })
        assertEquals(listOf(1003, 1004), xtream.getMovies("demo", "demo", XtreamApiDefaults.ACTION_VOD_STREAMS, "11").map { it.streamId })
        assertEquals(2, xtream.getSeries("demo", "demo", XtreamApiDefaults.ACTION_SERIES, null).size)
        assertEquals("2022-01-20", xtream.getMovieInfo("demo", "demo", XtreamApiDefaults.ACTION_VOD_INFO, 1003).releaseDate)
        // The series info reply is kept as raw JSON, and its episodes object is keyed by strings.
        val episodes = xtream.getSeriesInfo("demo", "demo", XtreamApiDefaults.ACTION_SERIES_INFO, 5001).asJsonObject["episodes"]
        assertEquals(setOf("1", "2"), episodes.asJsonObject.keySet())
        // The first programme is the one on the air.
        val onAir = xtream.getShortEpg("demo", "demo", XtreamApiDefaults.ACTION_SHORT_EPG, 102).listings.first()
        val now = System.currentTimeMillis() / 1000
        assertTrue(onAir.start!!.toLong() <= now && now < onAir.end!!.toLong())

        // The $default helper fills in the action and drops the category filter.
        val all = suspendCoroutineUninterceptedOrReturn<Any?> {
            // Mask 12 sets bits 2 and 3, so the third and fourth arguments take their defaults:
            // the null action is replaced and the passed "1" category is ignored.
            XtreamApiService.DefaultImpls.`getLiveStreams$default`(xtream, "demo", "demo", null, "1", it, 12, null)
        } as List<*>
        assertEquals(6, all.size)
        // The recorded query has no category key at all, so the defaulted filter is left out of
        // the URL rather than sent empty.
        assertEquals(mapOf("username" to "demo", "password" to "demo", "action" to "get_live_streams"), panel.calls.last().query)
    }

    @Test
    fun backendDeviceAndProfileCalls() = runBlocking {
        // Device credentials are global in ApiFactory and from here on go out as headers on
        // backend requests.
        ApiFactory.setDeviceAuth("code-1", "device-1")
        val reg = api.registerDevice(DeviceRequest("aa:bb:cc:dd:ee:ff", "Pixel"))
        assertEquals("code-1", backend.calls.last().header("X-Security-Code"))
        assertEquals("device-1", backend.calls.last().header("X-Device-Id"))
        // The same device registered again keeps its key.
        assertEquals(reg.deviceKey(), api.registerDevice(DeviceRequest(mac = "AA:BB:CC:DD:EE:FF")).key)

        // Listing the providers needs both the key and the registration token returned by the
        // first registration.
        val providers = api.getDeviceProviders(reg.key, reg.registrationToken()!!).providers
        assertEquals(listOf("Provedor Local", "Provedor Reserva"), providers.map { it.name })
        val switched = api.switchProvider(SwitchProviderRequest(reg.registrationToken()!!, "", providers[0].providerId))
        assertTrue(switched.success)
        // Switching provider answers with the panel's connection details, which is why the backend
        // was started with the panel URL.
        assertEquals(panel.port.toString(), switched.data?.port)
        assertEquals("demo", switched.provider?.username)

        val profile = api.saveProfile(SaveProfileRequest(user = "demo", serv = "srv", name = "Ana"))
        assertEquals(listOf("Ana"), api.getProfiles("demo", "srv").map { it.name })
        // Channel 101 is toggled twice and movie 1003 once, so only 1003 stays a favourite: a
        // second toggle removes the item.
        for (id in listOf("101", "1003", "101")) api.toggleFavoriteSync(FavoriteToggleRequest(profile.id, id, if (id == "101") "live" else "movie"))
        assertEquals(listOf("1003"), api.getFavoritesSync(profile.id).map { it.itemId })
        api.saveProgressSync(SaveProgressRequest(profile.id, "101", "live", timestamp = 1))
        api.saveProgressSync(SaveProgressRequest(profile.id, "102", "live", timestamp = 2))
        // Progress comes back newest first: 102 with timestamp 2 before 101 with timestamp 1.
        assertEquals(listOf("102", "101"), api.getProgressSync(profile.id).map { it.streamId })
        assertTrue(api.deleteProfile(profile.id).success)
        assertTrue(api.getProfiles("demo", "srv").isEmpty())

        assertEquals("Mensal", api.getProfileDetails(ProfileDetailsRequest("demo", "demo")).plan)
        assertTrue(api.updatePassword(UpdatePasswordRequest("demo", "demo", "nova1")).success)
        assertTrue(api.syncUser(SyncUserRequest("novo", "123", "srv")).success)
        assertEquals("Bem-vindo", api.getNotifications("AA:BB").notifications.single().title)
        assertEquals(listOf("SporTV", "Premiere"), api.getFootballMatches(1).matches.map { it.channelName })
        assertEquals(listOf("Mensal Local"), api.getPlans(null, null, null, 1, null).plans.map { it.name })
    }

    @Test
    fun fixturesOfTheDayInTheZoneAskedFor() = runBlocking {
        // The fixtures URL is passed per call here, unlike the backend URL, which is set globally.
        val football = ApiFactory.footballService(fixtures.url)
        val zone = "America/Sao_Paulo"
        val today = LocalDate.now(ZoneId.of(zone)).toString()
        val day = football.getFixtures("local-key", "localhost", today, zone)
        assertTrue(day.errors!!.isJsonArray && day.results > 0)
        // Every fixture date must fall on the requested day and carry the -03:00 offset, so times
        // come back converted to the zone asked for.
        assertTrue(day.response.all { it.fixture.date.startsWith(today) && it.fixture.date.endsWith("-03:00") })
        // Key, host and date from the defaults: the key of the settings, today in that zone.
        val byDefault = suspendCoroutineUninterceptedOrReturn<Any?> {
            // Mask 7 defaults the first three arguments (key, host and date) and passes the zone.
            // The ids must match the explicit call made with today's date.
            FootballApiService.DefaultImpls.`getFixtures$default`(football, null, null, null, zone, it, 7, null)
        } as FixturesResponse
        assertEquals(day.response.map { it.fixture.id }, byDefault.response.map { it.fixture.id })
        // An empty key is refused with an error object naming the token. A date written as
        // day/month/year is refused under date.
        assertTrue(football.getFixtures("", "localhost", today, zone).errors!!.asJsonObject.has("token"))
        assertTrue(football.getFixtures("local-key", "localhost", "01/02/2025", zone).errors!!.asJsonObject.has("date"))
    }

    @Test
    fun refusalsAndErrorPathsTheCallersRelyOn() = runBlocking {
        // Unknown credentials: no user_info at login, 401 on an action.
        assertNull(xtream.login("demo", "errada").userInfo)
        val denied = runCatching { xtream.getLiveStreams("x", "y", XtreamApiDefaults.ACTION_LIVE_STREAMS, null) }.exceptionOrNull()
        // Retrofit raises HttpException for a non-2xx reply, so the 401 is read from its code.
        assertEquals(401, (denied as HttpException).code())
        // A blank panel URL yields no service at all rather than one that fails later.
        assertNull(ApiFactory.xtreamServiceFor(" "))
        // The device's credentials never go to a panel.
        ApiFactory.setDeviceAuth("code-1", "device-1")
        assertNull(panel.calls.last().header("X-Security-Code"))

        // Licence, device authorisation and approval always refuse.
        val licence = api.validateLicense("player.example", null)
        assertFalse(licence.isSuccess() || licence.isActive())
        assertFalse(api.authDevice(DeviceRequest("aa:bb")).isAuthorized ?: false)
        assertFalse(api.checkApproval(ApprovalRequest(null, "code-1", null, null, null, null, null)).approved)

        // A PIX payment stays unpaid until the test marks it paid.
        val pix = api.generatePix(PixRequest("device-1", 2, "demo", "demo"))
        // The payment code embeds the price of plan 2 as 79.90, and the QR image arrives as a
        // base64 PNG data URL.
        assertTrue(pix.pixCode!!.contains("79.90") && pix.qrCodeImage!!.startsWith("data:image/png;base64,"))
        assertEquals("pendente", api.confirmPayment(ConfirmPaymentRequest(pix.paymentId!!)).status)
        backend.markPaid(pix.paymentId!!)
        assertEquals("aprovado", api.confirmPayment(ConfirmPaymentRequest(pix.paymentId!!)).status)
        // A request without a plan fails, and so does a password change with the wrong current
        // password.
        assertFalse(api.generatePix(PixRequest("device-1", null, "demo", "demo")).success)
        assertFalse(api.updatePassword(UpdatePasswordRequest("demo", "errada", "nova1")).success)

        // Null filters are left out of the URL, directly and through the $default helper.
        assertEquals(3, api.getPlans(null, null, null, null, null).plans.size)
        assertTrue(backend.calls.last().query.isEmpty())
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // Mask 31 defaults all five filters, so the passed "u", "n", "d", 1 and 2 are
            // discarded. As with explicit nulls, the query stays empty.
            BackendApiService.DefaultImpls.`getPlans$default`(api, "u", "n", "d", 1, 2, it, 31, null)
        }
        assertTrue(backend.calls.last().query.isEmpty())
    }
}
