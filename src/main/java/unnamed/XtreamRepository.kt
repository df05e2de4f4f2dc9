package unnamed

import android.content.Context
import android.util.Log
import com.lorriza.player.lite.network.BackendApiService
import com.lorriza.player.lite.network.XtreamApiService
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.Normalizer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class XtreamRepository(
    private var xtreamApi: XtreamApiService,
    private var backendApi: BackendApiService,
    private val streamCache: ObjectUtils,
    private val deviceManager: ProviderSwitchHandler,
    private val localStore: LocalDataStore
) {

    /**
     * Realiza o login no servidor Xtream
     * Valida credenciais, status da assinatura e data de vencimento
     */
    suspend fun loginXtream(username: String, password: String): Result<XtreamLoginResponse> {
        // Any exception here, including one from the network call, becomes a failure whose message
        // comes from loginErrorMessage. The early returns below keep their own messages.
        return try {
            Log.d("ANDROMEDA_DEBUG", "Tentando login para usuário: $username")
            val service = xtreamService()
                ?: return Result.failure(Exception("Servidor não configurado. Verifique o DNS."))
            val response = service.login(username, password)
            val userInfo = response.userInfo

            if (userInfo != null) {
                // Validação de Status
                if (userInfo.status.equals("Expired", ignoreCase = true)) {
                    return Result.failure(Exception("Sua assinatura venceu. Entre em contato com seu revendedor para renovar."))
                }
                if (userInfo.status.equals("Banned", ignoreCase = true)) {
                    return Result.failure(Exception("Sua conta foi banida. Entre em contato com o suporte."))
                }

                // Validação de Data de Expiração
                val expDateStr = userInfo.expDate
                // An empty or "0" expDate means no expiry date, so the account passes this check.
                if (!expDateStr.isNullOrEmpty() && expDateStr != "0") {
                    try {
                        // expDate vem em segundos no formato Unix timestamp
                        val expDate = expDateStr.toLong()
                        // expDate is in Unix seconds, so the current milliseconds are divided by
                        // 1000. With expDate 1000 and now 2000, the login is refused.
                        val currentTime = System.currentTimeMillis() / 1000

                        if (expDate > 0 && expDate < currentTime) {
                            val formattedDate = DateFormatter.format(expDate)
                            return Result.failure(Exception("Sua assinatura venceu em $formattedDate. Renove para continuar assistindo."))
                        }
                    } catch (e: Exception) {
                        // A non-numeric expDate ends up here and is only logged. Login then
                        // continues as if no date were set.
                        Log.e("ANDROMEDA_DEBUG", "Erro ao validar data de expiração", e)
                    }
                }

                // Credentials and session are saved only after every status and date check has
                // passed.
                Log.d("ANDROMEDA_DEBUG", "Login bem-sucedido: ${userInfo.username}")

                // Salva as credenciais
                setCredentials(username, password)

                // Detecção Automática de URL de Reprodução
                response.serverInfo?.let { server ->
                    val protocol = server.scheme ?: "http"
                    val rawHost = server.host ?: ""
                    val host = rawHost.replace("http://", "").replace("https://", "").trim().removeSuffix("/")
                    val port = server.port

                    // With an empty host, the stream URL set earlier stays as it was.
                    if (host.isNotEmpty()) {
                        val detectedUrl = if (!port.isNullOrEmpty() && port != "80" && port != "443" && !host.contains(":")) {
                            "$protocol://$host:$port"
                        } else {
                            "$protocol://$host"
                        }
                        setStreamUrl(detectedUrl)
                        Log.d("ANDROMEDA_DEBUG", "URL de reprodução detectada e normalizada: ${streamUrl()}")
                    }
                }

                // This runs after URL detection, so streamBaseUrl holds any newly detected URL.
                // Without server_info it keeps the previous value.
                getProviderSwitchHandler().saveSession(
                    baseUrl = serverUrl(),
                    streamBaseUrl = streamUrl(),
                    username = username,
                    password = password,
                    providerName = selectedProvider().value,
                    providerId = providerCode().value,
                    token = providerToken().value,
                    m3uToStore = playlistType()
                )
                
                return Result.success(response)
            } else {
                // A missing user_info is read as rejected credentials, and nothing is saved.
                Log.w("ANDROMEDA_DEBUG", "Login falhou: user_info é null")
                return Result.failure(Exception("Usuário ou senha inválidos."))
            }
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Exceção durante login: ${e.message}", e)
            Result.failure(Exception(loginErrorMessage(e)))
        }
    }

    /**
     * Registra o dispositivo no backend e obtém a device key.
     */
    suspend fun registerDevice(context: Context): Result<RegisterResponse> {
        return try {
            // Gera o MAC virtual a partir do ANDROID_ID
            val pureAndroidId = DeviceStorage.pureAndroidId(context)
            val macAddress = DeviceStorage.virtualMac(pureAndroidId)

            Log.d("ANDROMEDA_DEBUG", "Registrando dispositivo Lite: mac=$macAddress")

            val request = DeviceRequest(
                mac = macAddress
            )

            // If this call throws, nothing is stored. The key and MAC are saved only after a
            // successful response.
            val response = backendService().registerDevice(request)
            Log.d("ANDROMEDA_DEBUG", "Dispositivo registrado. Status: ${response.status}")

            // Persiste a key e o MAC
            DeviceStorage.saveDeviceKey(context, response.key)
            DeviceStorage.saveMacAddress(context, macAddress)

            Result.success(response)
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao registrar dispositivo Lite", e)
            // The original exception is returned as is, unlike login, which replaces its message.
            Result.failure(e)
        }
    }

    suspend fun generateRenewalPix(
        context: Context,
        planId: Int?
    ): Result<PixResponse> {
        return try {
            // planId may be null and is sent unchanged. The request uses the stored device id and
            // the current session credentials.
            val request = PixRequest(
                deviceKey = DeviceStorage.getDeviceId(context),
                planId = planId,
                username = currentUsername(),
                password = currentPassword()
            )

            Result.success(backendService().generatePix(request))
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    /**
     * Any failure, including in loadProfiles, returns null, so the caller never sees the cause.
     */
    suspend fun saveProfile(providerId: Int?, name: String, password: String): Profile? {
        try {
            // Proteção: Se id é null, verifica se já existe um perfil com esse nome
            // para evitar duplicatas onerosas
            if (providerId == null) {
                // Only when no id is given, a profile whose name matches without regard to case is
                // returned without calling the backend.
                val existingProfiles = loadProfiles()
                val existing = existingProfiles.firstOrNull {
                    it.name.equals(name, ignoreCase = true)
                }
                if (existing != null) {
                    Log.d("ANDROMEDA_DEBUG", "Perfil '$name' já existe (id=${existing.id}), reutilizando")
                    return existing
                }
            }

            val finalServer = normalizeServer(serverUrl())
            val deviceIdCompat = DeviceStorage.getDeviceId(getProviderSwitchHandler().context())
            val provider = getProviderSwitchHandler().getActiveProvider()
            // An id of -1 is treated as no provider, so providerId is sent as null.
            val numericId = provider?.providerId?.takeIf { it != -1 }

            // Tabs are removed from the name and it is trimmed. The password is sent untrimmed.
            val request = SaveProfileRequest(
                user = currentUsername().trim(),
                serv = finalServer.trim(),
                name = name.replace("\t", "").trim(),
                pass = password,
                id = providerId,
                deviceId = deviceIdCompat,
                providerId = numericId
            )

            Log.d("ANDROMEDA_DEBUG", "DEBUG: Enviando save_profile p/ backend: user=${request.user} server=${request.serv} name='${request.name}' id=${request.id}")

            val response = backendService().saveProfile(request)
            Log.d("ANDROMEDA_DEBUG", "Perfil salvo com sucesso: ${response.name}")
            return response
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao salvar perfil: ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    /**
     * Busca a lista de provedores disponíveis para este dispositivo.
     */
    suspend fun getAvailableProviders(context: Context): Result<ProvidersResponse> {
        return try {
            var uuid = DeviceStorage.getSecurityCode(context) ?: ""
            // A missing or empty key is generated and stored before the request, so later calls
            // reuse it.
            if (uuid.isEmpty()) {
                uuid = DeviceStorage.generateDeviceKey(context)
                DeviceStorage.saveDeviceKey(context, uuid)
            }
            // A missing token is sent as an empty string.
            val lite = DeviceStorage.deviceToken(context) ?: ""

            val backend = backendService()
            Result.success(backend.getDeviceProviders(deviceId = uuid, lite = lite))

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var serverUrl = ""
    private var streamBaseUrl: String? = null
    private var username = ""
    private var password = ""
    private var logoUrl = ""
    private var secondaryColor = ProviderSwitchHandler.DEFAULT_SECONDARY
    private var official = false
    private val selectedProvider = MutableStateFlow<String?>(null)
    private val providerCode = MutableStateFlow<Int?>(null)
    private val providerToken = MutableStateFlow(DeviceStorage.deviceToken(deviceManager.context()))
    private val themeColor = MutableStateFlow(ProviderSwitchHandler.DEFAULT_PRIMARY)
    private val sortByName = MutableStateFlow(localStore.getBoolean(KEY_SORT_BY_NAME, false))
    private val providerContext = ProviderContext()

    /** Whether lists are shown by name; kept on the device. */
    val sortByNameFlow: StateFlow<Boolean> = sortByName

    /** The configuration URL of the last approved check. */
    val approvalStatus = MutableStateFlow<String?>(null)

    // A loaded M3U playlist replaces the panel as the source of channels and movies.
    var categories: List<Category> = emptyList()
    var streams: List<XtreamStream> = emptyList()
    var m3uLoaded = false
    var m3uUrl: String? = null

    // The catalogue in memory, by stream type (view models read it from several threads);
    // streamCache holds the copy on disk.
    private val categoryLists = ConcurrentHashMap<String, List<Category>>()
    private val streamLists = ConcurrentHashMap<String, List<XtreamStream>>()

    fun setCredentials(username: String, password: String) {
        this.username = username
        this.password = password
    }

    fun currentUsername(): String = username

    fun currentPassword(): String = password

    /** Points the repository at a panel; a new DNS forgets the stream URL found for the old one. */
    fun updateProvider(
        api: XtreamApiService,
        dns: String,
        name: String,
        logoUrl: String,
        primaryColor: String,
        secondaryColor: String,
        providerId: Int,
        isOfficial: Boolean
    ) {
        if (dns != serverUrl) streamBaseUrl = null
        xtreamApi = api
        serverUrl = dns
        this.logoUrl = logoUrl
        this.secondaryColor = secondaryColor
        official = isOfficial
        selectedProvider.value = name
        providerCode.value = providerId
        themeColor.value = primaryColor
        deviceManager.saveBranding(dns, logoUrl, primaryColor, secondaryColor, isOfficial)
    }

    fun setBackendApi(api: BackendApiService) {
        backendApi = api
    }

    fun themeColor(): StateFlow<String> = themeColor

    fun serverUrl(): String = serverUrl

    /** Where streams play from: the URL the login detected, else the panel's own. */
    fun streamUrl(): String = streamBaseUrl ?: serverUrl

    fun setStreamUrl(url: String) {
        streamBaseUrl = url
    }

    fun selectedProvider(): StateFlow<String?> = selectedProvider

    fun providerCode(): StateFlow<Int?> = providerCode

    fun providerToken(): StateFlow<String?> = providerToken

    /** The playlist URL the session keeps when an M3U playlist is the source; null for a panel. */
    fun playlistType(): String? = m3uUrl.takeIf { m3uLoaded }

    fun getProviderSwitchHandler(): ProviderSwitchHandler = deviceManager

    fun providerContext(): ProviderContext = providerContext

    /** The catalogue on disk, which a provider switch resets. */
    fun accountCache(): ObjectUtils = streamCache

    /** Null until a panel DNS is set. */
    fun xtreamService(): XtreamApiService? = xtreamApi.takeIf { serverUrl.isNotBlank() }

    fun backendService(): BackendApiService = backendApi

    /** "host:8080/" and "http://host:8080" both give "http://host:8080". */
    fun normalizeServer(url: String): String {
        val trimmed = url.trim().trimEnd('/')
        return if (trimmed.isEmpty() || trimmed.contains("://")) trimmed else "http://$trimmed"
    }

    /** The host and port alone, in lower case; null when blank. */
    fun normalizeDns(dns: String): String? =
        dns.trim().substringAfter("://").trimEnd('/').lowercase().takeIf { it.isNotEmpty() }

    /** Lower case without accents, spaces or signs, so "ESPN Brasil HD" gives "espnbrasilhd". */
    fun normalizeName(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
            .filter { it.isLetterOrDigit() }

    /** Null when the backend cannot be reached or answers with an error. */
    suspend fun validateLicense(domain: String): LicenseResponse? = try {
        backendApi.validateLicense(domain, DeviceStorage.getDeviceId(deviceManager.context()))
    } catch (e: Exception) {
        Log.w(TAG, "Falha ao validar licença de $domain: ${e.message}")
        null
    }

    private fun requireService(): XtreamApiService =
        xtreamService() ?: throw Exception("Servidor não configurado. Verifique o DNS.")

    // Memory first, then disk, then the panel; force goes to the panel. A playlist answers alone.
    private suspend fun categoriesOf(
        type: String,
        force: Boolean,
        fetch: suspend (XtreamApiService) -> List<Category>
    ): List<Category> {
        if (m3uLoaded) return categories.filter { c -> streams.any { it.streamType == type && it.categoryIdValue == c.categoryId } }
        if (!force) (categoryLists[type] ?: streamCache.categories(type))?.let { categoryLists[type] = it; return it }
        return fetch(requireService()).also { categoryLists[type] = it; streamCache.saveCategories(type, it) }
    }

    // The whole list is fetched and cached once; categories are filtered from it.
    private suspend fun streamsOf(
        type: String,
        categoryId: String?,
        force: Boolean,
        fetch: suspend (XtreamApiService) -> List<XtreamStream>
    ): List<XtreamStream> {
        val all = when {
            m3uLoaded -> streams.filter { it.streamType == type }
            !force -> (streamLists[type] ?: streamCache.streams(type))?.also { streamLists[type] = it }
            else -> null
        } ?: fetch(requireService()).also { streamLists[type] = it; streamCache.saveStreams(type, it) }
        return if (categoryId == null) all else all.filter { it.categoryIdValue == categoryId }
    }

    /** Live categories. */
    suspend fun loadCategories(force: Boolean): List<Category> =
        categoriesOf(LIVE, force) { it.getLiveCategories(username, password, XtreamApiDefaults.ACTION_LIVE_CATEGORIES) }

    /** Live channels of one category, or all of them for a null id. */
    suspend fun loadChannels(categoryId: String?, force: Boolean): List<XtreamStream> =
        streamsOf(LIVE, categoryId, force) { it.getLiveStreams(username, password, XtreamApiDefaults.ACTION_LIVE_STREAMS, null) }

    /** Movie categories. */
    suspend fun getCategories(force: Boolean): List<Category> =
        categoriesOf(MOVIE, force) { it.getMovieCategories(username, password, XtreamApiDefaults.ACTION_VOD_CATEGORIES) }

    suspend fun getMovies(categoryId: String?, force: Boolean): List<XtreamStream> =
        streamsOf(MOVIE, categoryId, force) { it.getMovies(username, password, XtreamApiDefaults.ACTION_VOD_STREAMS, null) }

    fun hasCachedCategories(): Boolean =
        m3uLoaded || categoryLists.containsKey(LIVE) || streamCache.categories(LIVE) != null

    fun hasCachedMovies(): Boolean =
        m3uLoaded || streamLists.containsKey(MOVIE) || streamCache.streams(MOVIE) != null

    /** Null on any failure. */
    suspend fun fetchMovieDetails(streamId: Int): XtreamMovieInfo? = try {
        requireService().getMovieInfo(username, password, XtreamApiDefaults.ACTION_VOD_INFO, streamId)
    } catch (e: Exception) {
        Log.w(TAG, "Falha ao buscar detalhes do filme $streamId: ${e.message}")
        null
    }

    /**
     * The channel's short EPG; empty on any failure, and while a playlist is the source, whose
     * numbers are places in the list, not a panel's ids.
     */
    suspend fun fetchEpgEntries(streamId: Int): List<EpgEntry> = if (m3uLoaded) emptyList() else try {
        requireService().getShortEpg(username, password, XtreamApiDefaults.ACTION_SHORT_EPG, streamId).listings ?: emptyList()
    } catch (e: Exception) {
        Log.w(TAG, "Falha ao buscar EPG do canal $streamId: ${e.message}")
        emptyList()
    }

    /** Warms the caches at start and brings the active profile's favourites and progress. */
    suspend fun preloadCache() {
        loadCategories(false)
        getCategories(false)
        val profileId = streamCache.activeProfileId() ?: return
        // Merged with what is here: an item saved while offline is not lost.
        val favorites = backendApi.getFavoritesSync(profileId).map { "${it.type}:${it.itemId}" }
        localStore.saveFavorites(profileId, localStore.favorites(profileId) + favorites)
        val history = (localStore.history(profileId) + backendApi.getProgressSync(profileId))
            .sortedByDescending { it.timestamp }
            .distinctBy { it.type to it.id }
        localStore.saveHistory(profileId, history)
    }

    /** Forgets the catalogue held in memory; the disk copy goes with accountCache().reset(). */
    fun clearCaches() {
        categoryLists.clear()
        streamLists.clear()
    }

    suspend fun loadM3uPlaylist(url: String): Boolean =
        withContext(Dispatchers.IO) { LoadM3uPlaylistCoroutine(url, this@XtreamRepository).invoke() }

    // Sync calls run in the background one after another, in the order made, since the backend
    // toggles favourites; a failure keeps the local copy and is only logged.
    private val syncQueue = Channel<suspend BackendApiService.() -> Unit>(Channel.UNLIMITED).also { queue ->
        scope.launch {
            for (call in queue) {
                try {
                    backendApi.call()
                } catch (e: Exception) {
                    Log.w(TAG, "Falha ao sincronizar com o backend: ${e.message}")
                }
            }
        }
    }

    private fun sync(call: suspend BackendApiService.() -> Unit) {
        syncQueue.trySend(call)
    }

    fun isFavoriteItem(type: String, id: String): Boolean =
        "$type:$id" in localStore.favorites(streamCache.activeProfileId())

    /** Returns whether the item is now a favourite. */
    fun toggleFavorite(type: String, id: String): Boolean {
        val profileId = streamCache.activeProfileId()
        val favorites = localStore.favorites(profileId).toMutableSet()
        val added = favorites.add("$type:$id")
        if (!added) favorites.remove("$type:$id")
        localStore.saveFavorites(profileId, favorites)
        if (profileId != null) sync { toggleFavoriteSync(FavoriteToggleRequest(profileId, id, type)) }
        return added
    }

    /** Newest first; an item watched again moves to the top instead of repeating. */
    fun addToHistory(item: HistoryItem) {
        val profileId = streamCache.activeProfileId()
        val others = localStore.history(profileId).filterNot { it.type == item.type && it.id == item.id }
        localStore.saveHistory(profileId, listOf(item) + others)
        if (profileId != null) {
            sync {
                saveProgressSync(
                    SaveProgressRequest(profileId, item.id, item.type, item.name, item.icon, item.categoryId, item.timestamp)
                )
            }
        }
    }

    /** Name, icon and category come from the cached lists when the stream is there. */
    fun addToHistory(type: String, id: String) {
        val stream = (streamLists.values.flatten() + streams).find { it.streamId?.toString() == id }
        addToHistory(
            HistoryItem(
                id = id,
                name = stream?.name.orEmpty(),
                icon = stream?.icon,
                type = type,
                timestamp = System.currentTimeMillis(),
                categoryId = stream?.categoryIdValue
            )
        )
    }

    fun getHistory(): WatchHistory = WatchHistory(localStore.history(streamCache.activeProfileId()))

    /** The channel watched last. */
    suspend fun getLastHistoryItem(): HistoryItem? =
        localStore.history(streamCache.activeProfileId()).firstOrNull { it.type == LIVE }

    /** A movie is on the watchlist once it was opened, as "Continuar Assistindo" shows. */
    fun isInWatchlistId(id: String): Boolean =
        localStore.history(streamCache.activeProfileId()).any { it.type == MOVIE && it.id == id }

    fun setSortByName(enabled: Boolean) {
        localStore.putBoolean(KEY_SORT_BY_NAME, enabled)
        sortByName.value = enabled
    }

    /** The viewer profiles of this account on this server. */
    suspend fun loadProfiles(): List<UserProfile> = backendApi.getProfiles(username, normalizeServer(serverUrl))

    /** Tells the backend which panel account this device now uses. */
    suspend fun syncXtreamPlaylist(context: Context, username: String, password: String, providerId: Int) {
        backendApi.syncUser(
            SyncUserRequest(username, password, normalizeServer(serverUrl), DeviceStorage.getSecurityCode(context))
        )
    }

    /** A message the user can act on; unknown failures keep their own. */
    fun loginErrorMessage(e: Exception): String = when (e) {
        is SocketTimeoutException -> "Tempo de conexão esgotado. Tente novamente."
        is UnknownHostException, is ConnectException -> "Não foi possível conectar ao servidor. Verifique o DNS."
        is HttpException -> if (e.code() == 401 || e.code() == 403) "Usuário ou senha inválidos." else "Erro do servidor (${e.code()})."
        else -> e.message ?: "Erro desconhecido."
    }

    /** Applies the provider the backend switched this device to. */
    inner class ProviderContext {
        fun handle(
            host: String,
            port: String?,
            protocol: String,
            providerName: String,
            providerUrl: String?,
            providerUsername: String?,
            providerPassword: String?,
            providerId: Int
        ) {
            val server = if (port.isNullOrEmpty() || port == "80" || port == "443") "$protocol://$host" else "$protocol://$host:$port"
            // The provider's own URL is the panel when it has one; streams play from the server given.
            val dns = providerUrl?.takeIf { it.isNotBlank() } ?: server
            updateProvider(ApiFactory.createXtreamApi(dns), dns, providerName, logoUrl, themeColor.value, secondaryColor, providerId, official)
            setCredentials(providerUsername.orEmpty(), providerPassword.orEmpty())
            setStreamUrl(server)
            deviceManager.saveSession(
                baseUrl = dns,
                streamBaseUrl = server,
                username = username,
                password = password,
                providerName = providerName,
                providerId = providerId,
                token = providerToken.value,
                m3uToStore = playlistType()
            )
        }
    }

    private companion object {
        const val TAG = "Player"
        const val LIVE = "live"
        const val MOVIE = "movie"
        const val KEY_SORT_BY_NAME = "sort_by_name"
    }
}
