/*
 * Drives the live-channel, movie, device-activation and payment view models end to end, through a
 * real XtreamRepository, against local panel and backend servers. setUp installs the test
 * dispatcher as Main before any view model exists. It then builds the repository and restores a
 * provider session with demo credentials. Each test triggers actions and polls with until. until
 * runs the work due on Main, can advance Main's virtual clock, and sleeps briefly so network
 * replies can arrive. Some settings, such as sort by name and favourites, are changed on the
 * repository directly to show that open view models react to them.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import stubs.PanelStub
import java.net.ServerSocket

/**
 * The view models over the repository and the stand-ins. The main dispatcher is a test one: its
 * delays pass only when a test advances them, while network calls take real time.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val panel = PanelStub().apply { start() }
    private val backend = BackendStub(panelUrl = panel.url).apply { start() }
    /**
     * Every delay scheduled on Main waits until this scheduler is advanced, so retry and polling
     * intervals pass only when a test calls advanceTimeBy.
     */
    private val main = StandardTestDispatcher()
    private val ctx: Application = RuntimeEnvironment.getApplication()
    private lateinit var repo: XtreamRepository

    @Before
    fun setUp() {
        // This must run before any view model is created, so their coroutines start on the test
        // dispatcher.
        Dispatchers.setMain(main)
        ApiFactory.setBackendUrl(backend.url)
        val api = ApiFactory.createXtreamApi(panel.url)
        // The backend URL is set just before, because backendService builds against whatever URL
        // is set at that moment.
        repo = XtreamRepository(api, ApiFactory.backendService(), ObjectUtils(ctx), ProviderSwitchHandler(ctx), LocalDataStore(ctx))
        // A session restored as MainActivity restores a saved provider.
        repo.updateProvider(api, panel.url, "Painel", "", "#2196F3", "#1E1E1E", -1, false)
        repo.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        panel.stop(); backend.stop()
    }

    /** Runs what is due on the main dispatcher, moving its clock by step each time, until value gives non-null. */
    private fun <T : Any> until(step: Long = 0, value: () -> T?): T {
        // The ten-second deadline is measured on the wall clock, and check throws with the given
        // message once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // With step 0 the virtual clock stays put and only work already due runs. A positive
            // step lets delayed work, such as polling loops, come due.
            main.scheduler.advanceTimeBy(step)
            main.scheduler.runCurrent()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "tempo esgotado" }
            // The short real sleep gives network threads time to deliver their results between
            // rounds.
            Thread.sleep(10)
        }
    }

    private fun ids(streams: List<XtreamStream>) = streams.map { it.streamId }

    // Main.immediate would start the view model's init (its sort collector) before any load.
    private fun live() = LiveChannelsViewModel(repo).also { main.scheduler.runCurrent() }

    private fun LiveChannelsViewModel.content() = uiState.value as? LiveChannelsUiState.Content

    private fun MoviesViewModel.shown(categoryId: String) =
        (state.value as? MoviesUiState.Success)?.takeIf { it.categoryId == categoryId }?.movies

    @Test
    fun liveChannels() {
        // These stream objects are fetched straight from the repository and keyed by id, to be
        // handed to the focus and favourite calls below.
        val channels = runBlocking { repo.loadChannels(null, false) }.associateBy { it.streamId }
        val vm = live()
        vm.loadChannels()
        val first = until { vm.content()?.takeIf { it.channels.isNotEmpty() } }
        assertEquals(listOf("all", "favorites", "1", "2", "3"), first.categories.map { it.categoryId })
        assertEquals("Todos os Canais", first.categories[0].categoryName)
        // Without history the first server category is chosen.
        assertEquals("1", first.selectedCategoryId)
        assertEquals(listOf(101, 102, 103), ids(first.channels))

        // The programme on air for the first channels; the focused one's whole guide.
        assertEquals(setOf(101, 102, 103), until { vm.epgMap.value.keys.takeIf { it.size == 3 } })
        vm.focusChannel(channels.getValue(102))
        assertEquals(4, until { vm.content()?.epgEntries?.takeIf { it.isNotEmpty() } }.size)
        assertEquals(102, vm.content()?.focusedChannel?.streamId)
        // A channel focused while another category loads keeps its focus and its guide.
        vm.selectCategory("2")
        vm.focusChannel(channels.getValue(103))
        until { vm.content()?.takeIf { it.selectedCategoryId == "2" && it.epgEntries.isNotEmpty() } }
        assertEquals(103, vm.content()?.focusedChannel?.streamId)
        // Sort by name turned on reorders the category on screen, though its list was cached.
        repo.setSortByName(true)
        // until returns only once the shown list is 202 then 201, so the reorder must reach the
        // open view model without any reload call from the test.
        until { vm.content()?.channels?.let(::ids)?.takeIf { it == listOf(202, 201) } }
        // A category picked while another one reloads wins over it.
        vm.selectCategory("1", forceRefresh = true)
        // runCurrent starts the forced reload of category 1, and the second pick follows before
        // its reply. The 500 ms real sleep lets both replies arrive before the last run delivers
        // them.
        main.scheduler.runCurrent()
        vm.selectCategory("2")
        Thread.sleep(500)
        main.scheduler.runCurrent()
        assertEquals("2", vm.content()?.selectedCategoryId)

        // A channel of an adult category is selected but not recorded.
        vm.addToFavorites(channels.getValue(301))
        assertEquals(301, vm.content()?.selectedChannel?.streamId)
        // Channel 301 leaves no history entry, while 201 below is recorded.
        assertTrue(repo.getHistory().items().isEmpty())
        vm.addToFavorites(channels.getValue(201))
        assertEquals(listOf("201"), repo.getHistory().items().map { it.id })

        // The next start opens the last watched channel's category with that channel chosen.
        val next = live()
        next.loadChannels()
        val restored = until { next.content()?.takeIf { it.channels.isNotEmpty() } }
        assertEquals("2", restored.selectedCategoryId)
        assertEquals(201, restored.selectedChannel?.streamId)

        // The favourite is toggled on the repository, not on the view model, and the favourites
        // category still shows it.
        repo.toggleFavorite("live", "202")
        next.selectCategory("favorites")
        assertEquals(listOf(202), until { next.content()?.takeIf { it.selectedCategoryId == "favorites" }?.channels?.let(::ids) })
        next.removeFromFavorites(channels.getValue(202))
        // Removal updates the shown list at once, with no polling needed.
        assertEquals(emptyList<XtreamStream>(), next.content()?.channels)
        assertFalse(next.isFavorite(channels.getValue(202)))

        // Search filters the shown category once typing has paused for 300 ms.
        next.selectCategory("2")
        until { next.content()?.takeIf { it.selectedCategoryId == "2" } }
        // The collector runs on the test dispatcher while until drives it. It is cancelled at the
        // end of the test.
        val sub = CoroutineScope(main).launch { next.filteredChannels.collect {} }
        val typed = System.currentTimeMillis()
        // The leading space in the query still lets channel 202 match.
        next.setSearchQuery(" cnn")
        assertEquals(listOf(202), until { ids(next.filteredChannels.value).takeIf { it == listOf(202) } })
        // until moves no virtual time here, so this wall-clock check shows that the 300 ms pause
        // really passed before the result appeared.
        assertTrue(System.currentTimeMillis() - typed >= 300)
        sub.cancel()
    }

    @Test
    fun movies() {
        val now = System.currentTimeMillis() / 1000
        // The panel server gains an adult category 12 with a brand-new movie, and category 10
        // gains a movie added 20 days ago.
        panel.vodCategories += PanelStub.Cat("12", "Adultos XXX")
        panel.movies += PanelStub.Movie(1005, "Noite Quente", "12", now, "5.0", "", "", "", "", "2024-01-01")
        panel.movies += PanelStub.Movie(1006, "Alvo Duplo", "10", now - 20 * 86_400, "6.0", "", "", "", "", "2019-03-03")
        // Sort by name is turned on before the view model loads, so category 10 opens with the new
        // title first.
        repo.setSortByName(true)
        val movies = runBlocking { repo.getMovies(null, false) }.associateBy { it.streamId }
        val vm = MoviesViewModel(repo).also { main.scheduler.runCurrent() }
        vm.loadMovies()
        assertEquals(listOf(1006, 1001, 1002), until { vm.shown("10") }.let(::ids))
        val categories = (vm.state.value as MoviesUiState.Success).categories
        // The four fixed categories come before the panel's 10, 11 and 12. Category 12 is listed
        // even though its movie is kept out of recent.
        assertEquals(listOf("all", "favorites", "recent", "history", "10", "11", "12"), categories.map { it.categoryId })
        assertEquals(listOf("Todos os Filmes", "Meus Favoritos", "Lancamentos", "Continuar Assistindo"), categories.take(4).map { it.categoryName })
        // Recent: newest first, without the adult category.
        val recent = listOf(1003, 1001, 1002, 1006, 1004)
        // Movie 1005 is the newest yet absent, since it sits in category 12. Movie 1006, added 20
        // days ago, is still included.
        until { ids(vm.movies.value).takeIf { it == recent } }

        // Sorted by title, except "recent", which keeps its order.
        vm.selectCategory("all")
        assertEquals(listOf("Alvo Duplo", "Família em Apuros", "Missão Resgate", "Noite Quente", "O Casamento do Ano", "Velocidade Máxima"),
            until { vm.shown("all") }.map { it.name })
        // Turned off again, the cached "all" comes back in the panel's order.
        repo.setSortByName(false)
        // The panel order is 1001 to 1006, so turning sort off must undo the title order in the
        // list already shown.
        until { vm.shown("all")?.let(::ids)?.takeIf { it == listOf(1001, 1002, 1003, 1004, 1005, 1006) } }
        // A category picked while another one reloads wins over it.
        vm.selectCategory("11", forceRefresh = true)
        main.scheduler.runCurrent()
        vm.selectCategory("all")
        Thread.sleep(500)
        main.scheduler.runCurrent()
        assertEquals("all", (vm.state.value as MoviesUiState.Success).categoryId)
        vm.selectCategory("recent")
        assertEquals(recent, ids(until { vm.shown("recent") }))

        repo.toggleFavorite("movie", "1004")
        vm.selectCategory("favorites")
        assertEquals(listOf(1004), ids(until { vm.shown("favorites") }))
        // Opening 1002 records it, and that record is what fills the history category.
        vm.onMovieOpened(movies.getValue(1002))
        vm.selectCategory("history")
        assertEquals(listOf(1002), ids(until { vm.shown("history") }))

        var details: XtreamStream? = null
        // The callback receives the stream merged with its details, including the director and
        // release date checked below.
        vm.fetchMovieInfo(movies.getValue(1001)) { details = it }
        // details is set by the callback, so until returns as soon as it is non-null.
        val merged = until { details }
        assertEquals("Missão Resgate", merged.name)
        assertEquals("Carla Souza", merged.director)
        assertEquals("2023-05-10", merged.releaseDate)

        vm.selectCategory("all")
        until { vm.shown("all") }
        val sub = CoroutineScope(main).launch { vm.filteredMovies.collect {} }
        // The upper-case query matches a mixed-case title, so the search ignores case.
        vm.setSearchQuery("CASAMENTO")
        assertEquals(listOf(1004), until { ids(vm.filteredMovies.value).takeIf { it.isNotEmpty() } })
        sub.cancel()
    }

    @Test
    fun deviceActivation() {
        // The backend cannot be reached at first: registration fails, then retries after 10 s.
        val closed = ServerSocket(0).use { it.localPort }
        ApiFactory.setBackendUrl("http://localhost:$closed/")
        val vm = MacAuthViewModel(repo)
        vm.startAuthFlow(ctx)
        until { (vm.uiState.value as? DeviceEvent.Error)?.message?.takeIf { it.startsWith("Falha ao registrar dispositivo") } }
        ApiFactory.setBackendUrl(backend.url)
        // Just over 10 s of virtual time lets the delayed retry run, now against the reachable
        // backend.
        main.scheduler.advanceTimeBy(10_001)
        // Not authorised (the stand-in never authorises): the device shows its MAC and key.
        val shown = until { vm.uiState.value as? DeviceEvent.DisplayMac }
        val mac = DeviceStorage.getStoredMacAddress(ctx)
        assertEquals(mac, shown.macAddress)
        assertEquals(backend.devices.getValue(mac).key, shown.deviceKey)
        // The device key is also stored as the security code sent with later requests.
        assertEquals(shown.deviceKey, DeviceStorage.getSecurityCode(ctx))

        // A second flow registers again but starts no second polling loop.
        vm.startAuthFlow(ctx)
        // The condition also waits for the second registration request, so the polling checks that
        // follow start after both flows.
        until { vm.uiState.value.takeIf { it is DeviceEvent.DisplayMac && backend.calls.count { c -> c.path == "api/device/register" } == 2 } }
        // Only auth requests whose body has no model field are counted as polls.
        val polls = { backend.calls.count { it.path == "api/device/auth" && "model" !in it.body } }
        assertEquals(0, polls())
        // Polling begins only once its 5 s delay passes on the virtual clock. After that, and 300
        // ms more real time, exactly one poll must have been made, so the two flows share one
        // loop.
        main.scheduler.advanceTimeBy(5_001)
        until { polls().takeIf { it > 0 } }
        Thread.sleep(300)
        assertEquals(1, polls())

        // The authorised branch leads to performXtreamLogin: M3U without user and password.
        var done = 0
        // The URL carries the user and password itself with type m3u_plus, so empty credentials
        // send the login down the M3U path.
        vm.performXtreamLogin(ctx, "${panel.url}get.php?username=demo&password=demo&type=m3u_plus", "", "") { done++ }
        until { done.takeIf { it == 1 } }
        assertTrue(repo.m3uLoaded)
        fun error() = (vm.uiState.value as? DeviceEvent.Error)?.message
        // The same M3U form with unknown credentials fails to load the playlist.
        vm.performXtreamLogin(ctx, "${panel.url}get.php?username=x&password=y", null, null) { done++ }
        until { error()?.takeIf { it == "Falha ao carregar playlist M3U." } }
        // Xtream otherwise; no panel account passes the expiry check.
        vm.performXtreamLogin(ctx, panel.url, "demo", "demo") { done++ }
        until { error()?.takeIf { it.startsWith("Credenciais inválidas: Sua assinatura venceu em") } }
        vm.performXtreamLogin(ctx, panel.url, "x", "y") { done++ }
        until { error()?.takeIf { it == "Credenciais inválidas: Usuário ou senha inválidos." } }
        // Only the first login succeeded, so the success callback ran once and the failing logins
        // never called it.
        assertEquals(1, done)
    }

    @Test
    fun payment() {
        val vm = PaymentViewModel(repo)
        vm.loadData(ctx)
        // loadData fetches the plans, and SuccessState marks the end of that load.
        until { vm.screenState.value.takeIf { it == ScreenState.SuccessState } }
        assertEquals(listOf("Mensal" to 29.9, "Trimestral" to 79.9, "Anual" to 249.9), vm.plans.value.map { it.name to it.price })

        vm.generatePayment(ctx, vm.plans.value[0].id)
        // until returns the code once it is set, and only its fixed prefix is checked.
        assertTrue(until { vm.pixCode.value }.startsWith("000201"))
        assertTrue(vm.qrCodeImage.value!!.startsWith("data:image/png;base64,"))
        // single() proves that exactly one payment was created on the backend.
        val id = backend.payments.keys.single()
        vm.openPaymentPage(ctx)
        // Robolectric records the started activity instead of launching it, so its data URL can be
        // read: the backend's payment page for this id.
        assertEquals("${backend.url}pix/$id", shadowOf(ctx).nextStartedActivity.dataString)

        // Unpaid, the payment stays open through two confirm rounds.
        val confirms = { backend.calls.count { it.path == "api/device/confirm_payment" } }
        // Each round advances the virtual clock 500 ms, letting the confirm loop's delays pass
        // until at least two confirm requests have reached the backend.
        until(500) { confirms().takeIf { it >= 2 } }
        assertEquals(PaymentStatus.IdleStatus, vm.paymentStatus.value)
        assertEquals("pendente", backend.payments.getValue(id).status)

        backend.markPaid(id)
        // Once the backend marks the payment paid, the next confirm round turns the status into
        // Confirmed with the backend's status text.
        until(500) { vm.paymentStatus.value.takeIf { it == PaymentStatus.ConfirmedStatus("aprovado") } }

        vm.generatePayment(ctx, vm.plans.value[1].id)
        // This waits for the second payment to exist on the backend and for the view model to hold
        // its code before cancelling.
        until { backend.payments.size.takeIf { it == 2 && vm.pixCode.value != null } }
        vm.cancelPayment()
        // Cancelling clears the code and returns the status to idle at once.
        assertNull(vm.pixCode.value)
        assertEquals(PaymentStatus.IdleStatus, vm.paymentStatus.value)
    }
}
