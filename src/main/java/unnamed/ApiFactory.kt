package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorriza.player.lite.R
import com.lorriza.player.lite.UserAgentInterceptor
import com.lorriza.player.lite.network.BackendApiService
import com.lorriza.player.lite.network.FootballApiService
import com.lorriza.player.lite.network.XtreamApiService
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the Retrofit services of the backend, the providers' panels and the fixtures API on one
 * OkHttp client. The addresses come from the settings (res/values/strings.xml) through init.
 */
object ApiFactory {
    @Volatile private var defaultUrl = ""
    @Volatile private var fixturesUrl = ""
    @Volatile private var fixturesKey = ""
    @Volatile private var backendUrl: String? = null
    @Volatile private var securityCode = ""
    @Volatile private var deviceId = ""

    // Panels answer with loose JSON.
    private val gson: Gson = GsonBuilder().setLenient().create()

    // host:port of every backend a service was built for; only these get the device's credentials.
    private val backendHosts = ConcurrentHashMap.newKeySet<String>()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            if (hostKey(request.url) in backendHosts) {
                chain.proceed(
                    request.newBuilder()
                        .header("X-Security-Code", securityCode)
                        .header("X-Device-Id", deviceId)
                        .build()
                )
            } else {
                chain.proceed(request)
            }
        }
        .build()

    // The panel the app currently plays from, and its service, built once.
    @Volatile private var baseUrl: HttpUrl? = null
    @Volatile private var baseService: XtreamApiService? = null

    /** Reads the settings; PlayerApp calls it at start. */
    fun init(context: Context) {
        defaultUrl = context.getString(R.string.backend_url)
        fixturesUrl = context.getString(R.string.fixtures_api_url)
        fixturesKey = context.getString(R.string.fixtures_api_key)
    }

    fun gson(): Gson = gson

    fun getDefaultUrl(): String = defaultUrl

    fun setDeviceAuth(securityCode: String, deviceId: String) {
        this.securityCode = securityCode
        this.deviceId = deviceId
    }

    /** The backend that createBackendApi and backendService build for; the default until set. */
    fun setBackendUrl(url: String) {
        backendUrl = url
    }

    fun setBaseUrl(url: String) {
        val parsed = baseUrlOf(url)
        if (parsed != baseUrl) {
            baseUrl = parsed
            baseService = null
        }
    }

    fun buildBackendApi(url: String): BackendApiService {
        val base = requireBase(url)
        backendHosts += hostKey(base)
        return retrofit(base).create(BackendApiService::class.java)
    }

    fun createBackendApi(): BackendApiService = buildBackendApi(backendUrl ?: defaultUrl)

    fun backendService(): BackendApiService = createBackendApi()

    /** Throws IllegalArgumentException when url cannot address a panel. */
    fun createXtreamApi(url: String): XtreamApiService {
        val base = requireBase(url)
        if (base == baseUrl) {
            baseService?.let { return it }
        }
        val service = retrofit(base).create(XtreamApiService::class.java)
        if (base == baseUrl) baseService = service
        return service
    }

    /** Null when url cannot address a panel, e.g. when it is blank. */
    fun xtreamServiceFor(url: String): XtreamApiService? =
        if (baseUrlOf(url) == null) null else createXtreamApi(url)

    /** The fixtures API of the settings, or the one at url. */
    fun footballService(url: String = fixturesUrl): FootballApiService =
        retrofit(requireBase(url)).create(FootballApiService::class.java)

    fun footballKey(): String = fixturesKey

    /** The fixtures API's host name, which it also expects in the x-rapidapi-host header. */
    fun footballHost(): String = baseUrlOf(fixturesUrl)?.host.orEmpty()

    private fun retrofit(base: HttpUrl): Retrofit = Retrofit.Builder()
        .baseUrl(base)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    private fun requireBase(url: String): HttpUrl =
        baseUrlOf(url) ?: throw IllegalArgumentException("Endereço inválido: $url")

    /** Users type "host:port" as often as a full URL; Retrofit needs a scheme and a final "/". */
    private fun baseUrlOf(url: String): HttpUrl? {
        var value = url.trim()
        if (value.isEmpty()) return null
        if (!value.startsWith("http://", ignoreCase = true) && !value.startsWith("https://", ignoreCase = true)) {
            value = "http://$value"
        }
        if (!value.endsWith("/")) value += "/"
        return value.toHttpUrlOrNull()
    }

    private fun hostKey(url: HttpUrl) = "${url.host}:${url.port}"
}
