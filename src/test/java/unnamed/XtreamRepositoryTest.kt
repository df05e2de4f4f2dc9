package unnamed

import android.content.Context
import com.google.gson.JsonParser
import com.lorriza.player.lite.network.XtreamApiService
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import stubs.PanelStub
import java.lang.reflect.Proxy
import java.net.ServerSocket

/** The repository and its coroutines against the stand-ins, started here on free ports. */
@RunWith(RobolectricTestRunner::class)
class XtreamRepositoryTest {
    /**
     * The application context is shared by the stores, DeviceStorage and the shared preferences
     * read in the assertions.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val panel = PanelStub().apply { start() }
    /**
     * The backend is built after the panel because its providers and accounts take the panel's URL
     * as their DNS.
     */
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    /**
     * Every repo() shares this cache unless a test passes its own. The last test does that to
     * prove state reloads from storage.
     */
    private val cache = ObjectUtils(context)

    @After
    fun stop() {
        panel.stop(); backend.stop()
    }

    /**
     * A repository on this device's storage, pointed at [dns]. With [restore], the saved "demo"
     * session comes back the way MainActivity restores one: the panel's logins stay behind the
     * app's expiry check.
     */
    private fun repo(dns: String = panel.url, api: XtreamApiService = ApiFactory.createXtreamApi(panel.url), restore: Boolean = true, cache: ObjectUtils = this.cache) =
        XtreamRepository(api, ApiFactory.buildBackendApi(backend.url), cache, ProviderSwitchHandler(context), LocalDataStore(context)).apply {
            if (restore) setCredentials("demo", "demo")
            // An empty dns skips updateProvider and leaves the repository without a server, which
            // the first login check relies on.
            if (dns.isNotEmpty()) updateProvider(api, dns, "Provedor Local", "", "#2196F3", "#1E1E1E", 1, false)
        }

    /** An Xtream service that answers login and get_series_info itself; Retrofit's suspend calls take the value. */
    private fun fakePanel(login: XtreamLoginResponse? = null, series: Map<Int, String> = emptyMap()) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XtreamApiService::class.java)) { _, method, args ->
            if (method.name == "login") login else JsonParser.parseString(series.getValue(args[3] as Int))
        } as XtreamApiService

    /**
     * A fresh handler reads only what was persisted, not the repository's in-memory state.
     */
    private fun savedProvider() = ProviderSwitchHandler(context).getActiveProvider()

    private fun eventually(check: () -> Boolean) {
        // This polls up to 200 times, 25 ms apart, for about five seconds, to wait for backend
        // syncs that finish after the call returns.
        repeat(200) { if (check()) return; Thread.sleep(25) }
        // One more check after the loop lets a timeout fail with a message instead of passing
        // silently.
        assertTrue("sem resposta do backend", check())
    }

    @Test
    fun xtreamLoginRefusalsKeepEverythingAsItWas() = runBlocking {
        assertEquals("Servidor não configurado. Verifique o DNS.", repo(dns = "", restore = false).loginXtream("demo", "demo").exceptionOrNull()?.message)
        val r = repo(restore = false)
        // The refusal for "demo" embeds the account's expiry date, formatted the same way the
        // repository formats it.
        val expiry = DateFormatter.format(panel.accounts.first { it.username == "demo" }.expDate)
        mapOf(
            "expirado" to "Sua assinatura venceu. Entre em contato com seu revendedor para renovar.",
            "banido" to "Sua conta foi banida. Entre em contato com o suporte.",
            "demo" to "Sua assinatura venceu em $expiry. Renove para continuar assistindo.",
            "ninguem" to "Usuário ou senha inválidos.",
        ).forEach { (user, message) -> assertEquals(message, r.loginXtream(user, user).exceptionOrNull()?.message) }
        // After four refusals there is no username, the stream URL is still the configured panel
        // and no provider is saved.
        assertEquals("", r.currentUsername())
        assertEquals(panel.url, r.streamUrl())
        assertNull(savedProvider())

        // A date that is not a number is only logged, and the login goes on as if none were set.
        val answer = XtreamLoginResponse(XtreamLoginResponse.UserInfo(username = "ana", status = "Active", expDate = "nunca"))
        val loose = repo(dns = "http://painel.test:8080", api = fakePanel(login = answer), restore = false)
        assertTrue(loose.loginXtream("ana", "123").isSuccess)
        assertEquals("ana", savedProvider()?.username)
        assertEquals("http://painel.test:8080", savedProvider()?.dns)
    }

    @Test
    fun deviceRegistrationApprovalAndRenewal() = runBlocking {
        val r = repo()
        // Nothing is stored when the backend cannot be reached.
        r.setBackendApi(ApiFactory.buildBackendApi("http://localhost:1/"))
        // With the backend unreachable, registration fails, no security code is stored and the
        // approval check returns null.
        assertTrue(r.registerDevice(context).isFailure)
        assertNull(DeviceStorage.getSecurityCode(context))
        assertNull(CheckApprovalCoroutine(context, r).invoke())
        r.setBackendApi(ApiFactory.buildBackendApi(backend.url))
        assertTrue(backend.calls.isEmpty())

        val key = r.registerDevice(context).getOrThrow().key
        val mac = DeviceStorage.virtualMac(DeviceStorage.pureAndroidId(context))
        assertEquals(key, DeviceStorage.getSecurityCode(context))
        assertEquals(mac, DeviceStorage.getStoredMacAddress(context))
        assertEquals(key, backend.devices[mac]?.key)

        // The backend refuses approval: the answer comes back and nothing is kept.
        val approval = CheckApprovalCoroutine(context, r).invoke()!!
        assertFalse(approval.approved)
        assertNull(r.approvalStatus.value)
        assertNull(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("approval_message", null))
        val sent = JsonParser.parseString(backend.calls.last().body).asJsonObject
        assertEquals(key, sent["security_code"].asString)
        // The DNS is sent as host:port, without scheme or path.
        assertEquals("localhost:${panel.port}", sent["dns"].asString)

        // Plan 2 is sent as the text "2". The payment stays "pendente" because nothing calls
        // markPaid.
        val pix = r.generateRenewalPix(context, 2).getOrThrow()
        val request = JsonParser.parseString(backend.calls.last().body).asJsonObject
        assertEquals(listOf(DeviceStorage.getDeviceId(context), "demo", "demo", "2"),
            listOf("device_key", "username", "password", "plan_id").map { request[it].asString })
        assertEquals("pendente", backend.payments.getValue(pix.paymentId!!).status)
    }

    @Test
    fun providersAndTheSwitchToOne() = runBlocking {
        val r = repo()
        val listed = r.getAvailableProviders(context).getOrThrow().providers.map { it.name }
        assertEquals(listOf("Provedor Local", "Provedor Reserva"), listed)
        // The key made for the first call is kept for the next.
        val key = DeviceStorage.getSecurityCode(context)!!
        r.getAvailableProviders(context)
        // Both provider calls carry the same device_token, so the key was generated once and
        // reused.
        assertEquals(listOf(key, key), backend.calls.map { it.query["device_token"] })

        // Categories are cached first so the later switch can be seen to clear them.
        r.loadCategories(false)
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // An unknown id 99 returns success=false and changes nothing: the user, the provider name,
        // the saved id (-1, unset) and the cached categories all stay.
        assertFalse(r.switchProvider(context, 99).getOrThrow().success)
        assertEquals(listOf("demo", "Provedor Local", "-1"), listOf(r.currentUsername(), r.selectedProvider().value, prefs.getInt("current_provider_id", -1).toString()))
        assertTrue(r.hasCachedCategories())

        // Provider 2 brings its own account, and the switch clears the category cache.
        assertTrue(r.switchProvider(context, 2).getOrThrow().success)
        assertEquals(listOf("expirado", "Provedor Reserva", "2"), listOf(r.currentUsername(), r.selectedProvider().value, prefs.getInt("current_provider_id", -1).toString()))
        assertFalse(r.hasCachedCategories())
        assertEquals("expirado", savedProvider()?.username)
        assertEquals(2, savedProvider()?.providerId)
    }

    @Test
    fun saveProfileReusesTheSameNameWithoutAnId() = runBlocking {
        val r = repo()
        // "\tAna " is trimmed to "Ana".
        val ana = r.saveProfile(null, "\tAna ", "1234")!!
        assertEquals("Ana", ana.name)
        // Saving "ANA" without an id is matched case-insensitively to Ana, so the same profile is
        // returned and the backend still holds one.
        assertEquals(ana.id, r.saveProfile(null, "ANA", "outra")!!.id)
        assertEquals(1, backend.profiles.size)
        // With an id, the same profile is renamed in place.
        assertEquals("Bia", r.saveProfile(ana.id, "Bia", "1234")!!.name)
        assertEquals(listOf("Bia"), r.loadProfiles().map { it.name })
    }

    @Test
    fun episodesInEachShape() = runBlocking {
        assertEquals(mapOf("1" to 2, "2" to 1), repo().getEpisodes(5001).mapValues { it.value.size })

        val r = repo(dns = "http://painel.test", api = fakePanel(series = mapOf(
            // Seasons as arrays: "S01" and "01" are one season; a repeated id is dropped.
            1 to """{"episodes":{"S01":[{"id":"a","num":1},{"num":2},{"id":"a","num":3}],"01":[{"id":"b","num":1}],"2":[{"id":"c","num":1}]}}""",
            // One object per episode, with no "episodes" wrapper.
            2 to """{"e1":{"id":"x","num":1,"season":"2"},"e2":{"num":5}}""",
            // A flat list: of two copies of one id the lower number stays.
            3 to """{"episodes":[{"id":"p","num":2,"season":"S02"},{"num":1},{"id":"p","num":1,"season":"02"}]}""",
        )))
        fun ids(seriesId: Int) = runBlocking { r.getEpisodes(seriesId).mapValues { (_, eps) -> eps.map { "${it.id}/${it.num}" } } }
        // "S01" and "01" fold into season "1". The episode without an id is given
        // ep_<series>_<season key as sent>_<num>, here ep_1_S01_2. The second "a" (num 3) is
        // dropped.
        assertEquals(mapOf("1" to listOf("a/1", "b/1", "ep_1_S01_2/2"), "2" to listOf("c/1")), ids(1))
        // e2 has no season, so it lands in season "1" and is named ep_2_1_5.
        assertEquals(mapOf("1" to listOf("ep_2_1_5/5"), "2" to listOf("x/1")), ids(2))
        // Both copies of "p" land in season "2", and the one with num 1 is kept. The episode
        // without an id falls back to season "1".
        assertEquals(mapOf("1" to listOf("ep_3_1_1/1"), "2" to listOf("p/1")), ids(3))

        // A panel that never answers: the caller's cancellation stays a cancellation, not an error.
        val silent = ServerSocket(0)
        val dns = "http://localhost:${silent.localPort}/"
        val waiting = repo(dns = dns, api = ApiFactory.createXtreamApi(dns))
        // The timeout must reach the caller as TimeoutCancellationException, so getEpisodes does
        // not turn cancellation into an empty result or an error.
        assertThrows(TimeoutCancellationException::class.java) { runBlocking { withTimeout(300) { waiting.getEpisodes(5001) } } }
        silent.close()
    }

    @Test
    fun m3uPlaylistFromUrl() = runBlocking {
        // With no DNS and no credentials, the playlist alone supplies the content.
        val r = repo(dns = "", restore = false)
        val url = "${panel.url}get.php?username=demo&password=demo&type=m3u_plus"
        assertTrue(r.loadM3uPlaylist(url))
        assertEquals(listOf(url, "6", "4"), listOf(r.m3uUrl, r.loadChannels(null, false).size.toString(), r.getMovies(null, false).size.toString()))
        assertEquals(listOf("Ação", "Comédia"), r.getCategories(false).map { it.categoryName })

        // Unreachable, refused or empty: false, and the loaded playlist stays.
        assertFalse(r.loadM3uPlaylist("http://localhost:1/lista.m3u"))
        assertFalse(r.loadM3uPlaylist("${panel.url}get.php?username=x&password=y"))
        // Once the panel's lists are cleared, the plain m3u comes back empty, and that also counts
        // as a failure.
        panel.live.clear(); panel.movies.clear()
        assertFalse(r.loadM3uPlaylist(url.replace("m3u_plus", "m3u")))
        // The ten streams are the six channels and four movies from the first load.
        assertEquals(listOf(url, "10"), listOf(r.m3uUrl, r.streams.size.toString()))
    }

    @Test
    fun epgConfirmsTheFirstOfSixStreamsNamingTheChannel() = runBlocking {
        panel.live.clear()
        // The titles become streams 400 to 406. "Futebol na ESPN" is on 401, the first of the six
        // looked at that names ESPN, ahead of "ESPN FC" on 402.
        listOf("Jornal", "Futebol na ESPN", "ESPN FC", "Novela", "Filme", "Desenho", "ESPN Brasil").forEachIndexed { i, title ->
            panel.live += PanelStub.Live(400 + i, "Canal $i", "1", "c$i", listOf(title))
        }
        val r = repo()
        val streams = r.loadChannels(null, false)
        assertEquals(401, ConfirmChannelEpgCoroutine("ESPN", "espn.br", streams, r).invoke()?.streamId)
        // Only six are looked at, so the seventh's programme never counts.
        assertNull(ConfirmChannelEpgCoroutine("ESPN Brasil", "espnbrasil.br", streams, r).invoke())
    }

    @Test
    fun favouritesHistoryAndSortSurviveANewRepository() = runBlocking {
        val r = repo()
        val profile = r.saveProfile(null, "Ana", "1")!!.id
        // The active profile is set before any favourite so that the data is kept under it.
        cache.setActiveProfileId(profile)
        r.loadCategories(false)
        r.toggleFavorite("live", "101")
        r.toggleFavorite("movie", "1003")
        // The second toggle removes movie 1003 and returns false.
        assertFalse(r.toggleFavorite("movie", "1003"))
        r.addToHistory(HistoryItem(id = "101", name = "SporTV", type = "live", timestamp = 1, categoryId = "1"))
        r.addToHistory("movie", "1003")
        r.setSortByName(true)
        // Sent to the backend under the profile.
        eventually { backend.profiles.getValue(profile).let { it.favorites.keys == setOf("live:101") && it.progress.size == 2 } }

        // The call log is cleared so any panel request made by the new repository would show.
        panel.calls.clear()
        val storage = ObjectUtils(context).apply { setActiveProfileId(profile) }
        val again = repo(cache = storage)
        assertTrue(again.isFavoriteItem("live", "101"))
        assertFalse(again.isFavoriteItem("movie", "1003"))
        assertEquals(listOf("1003", "101"), again.getHistory().items().map { it.id })
        assertEquals("101", again.getLastHistoryItem()?.streamId)
        assertTrue(again.isInWatchlistId("1003") && again.sortByNameFlow.value)
        assertEquals("Esportes", again.loadCategories(false).first().categoryName)
        // An empty call log shows the categories came from device storage, not from the panel.
        assertTrue(panel.calls.isEmpty())

        // Another profile starts empty, and brings its favourites from the backend.
        val other = r.saveProfile(null, "Bia", "1")!!.id
        backend.profiles.getValue(other).favorites["movie:1004"] = mapOf("item_id" to "1004", "type" to "movie")
        // Switching the active profile hides the first profile's favourites until preloadCache
        // fetches the new profile's favourites from the backend.
        storage.setActiveProfileId(other)
        assertFalse(again.isFavoriteItem("live", "101"))
        again.preloadCache()
        assertTrue(again.isFavoriteItem("movie", "1004"))
    }
}
