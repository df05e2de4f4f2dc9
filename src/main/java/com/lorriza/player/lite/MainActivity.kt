/*
 * Hosts the player's Compose activity. It sets up the window, the shared image loader, the
 * notification channel and the Play update checks, builds an XtreamRepository from the saved
 * active provider, and publishes a PlayerState that the composables below read to pick the
 * loading, error or main screen. repoState is snapshot state, so any setRepoState call recomposes
 * RootContent. Inner task classes run on lifecycleScope: one preloads the cache, registers the
 * device and checks approval, one validates a license and swaps the backend API, and one applies
 * DNS changes requested through updateXtreamDns. Immersive mode is reapplied on resume, on focus,
 * on leaving PiP and on every navigation change.
 */
package com.lorriza.player.lite

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import coil.Coil
import coil.ImageLoader
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import unnamed.ApiFactory
import unnamed.AppNavigation
import unnamed.CheckApprovalCoroutine
import unnamed.DeviceStorage
import unnamed.ErrorView
import unnamed.LoadingView
import unnamed.LocalDataStore
import unnamed.ObjectUtils
import unnamed.PlayerTheme
import unnamed.ProviderSwitchHandler
import unnamed.XtreamRepository

class MainActivity : ComponentActivity() {
    /**
     * Null until initializeServices finishes. If setup throws, it stays null, and RootContent and
     * the tasks then take their null branches.
     */
    private var repository: XtreamRepository? = null
    /**
     * Used only as the request code passed to startUpdateFlowForResult in both update checks.
     */
    private val port = 8888
    /**
     * Starts at Loading. onCreate moves it to Idle or Error before setContent, and composables
     * that read it through getRepoState recompose on every later setRepoState.
     */
    private val repoState = mutableStateOf<PlayerState>(PlayerState.Loading.INSTANCE)

    /**
     * Starts false and changes only through setPipEnabled, so leaving the app does not enter
     * picture-in-picture until some caller turns this on.
     */
    private var pipEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Runs before super.onCreate. A failure is only logged, and the activity continues
            // with default insets.
            enableEdgeToEdge()
        } catch (e: Exception) {
            Log.w("ANDROMEDA_DEBUG", "EdgeToEdge não suportado neste dispositivo")
        }
        
        super.onCreate(savedInstanceState)

        // Starts an asynchronous query. Its listener may launch the immediate update flow later,
        // independently of the rest of onCreate.
        checkPlayStoreUpdate()
        // showExpirationNotification posts to EXPIRATION_ALERTS, so on Android 8+ the channel is
        // created here on every start.
        createExpirationChannel()
        
        // Modo imersivo inicial
        try {
            enterImmersiveMode()
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro inicial crítico ao esconder barras", e)
        }
        
        Log.d("ANDROMEDA_DEBUG", "Iniciando App em modo imersivo horizontal")
        
        try {
            // ImageLoader do Coil com cliente HTTP que envia o User-Agent do player
            val imageLoader = ImageLoader.Builder(this)
                .okHttpClient { OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build() }
                .build()
            // Replaces Coil's process-wide default loader, so every image request made through
            // Coil carries the UserAgentInterceptor header. If this throws, Coil keeps its own
            // default loader.
            Coil.setImageLoader(imageLoader)
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao configurar Coil", e)
        }
        
        // Solicitar permissão de notificação (Android 13+)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The result is not awaited here. showExpirationNotification checks the grant itself
            // before posting.
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 101)
        }

        try {
            // Any Throwable from setup, not only exceptions, ends in an Error state carrying its
            // message, so the UI shows ErrorView instead of the process dying.
            initializeServices()
            // Idle is set only after the repository exists, and that is what lets
            // ConnectionStateContent show MainScreen.
            repoState.value = PlayerState.Idle.INSTANCE

            // Launched after the state is already Idle, so the UI appears while preload,
            // registration and approval run in the background.
            lifecycleScope.launch { BackgroundRegistrationTask(this@MainActivity).run() }
        } catch (t: Throwable) {
            Log.e("ANDROMEDA_DEBUG", "Erro crítico na inicialização", t)
            repoState.value = PlayerState.Error("Erro fatal: ${t.localizedMessage}")
        }

        // Composition starts with whatever the try block left: Idle with a repository, or Error.
        setContent { RootContent(this@MainActivity) }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Only the exit path reapplies immersive mode. While in PiP the bars are left alone, which
        // matches the check in onWindowFocusChanged.
        if (isInPictureInPictureMode) {
            Log.d("ANDROMEDA_DEBUG", "Entrou em modo PIP")
        } else {
            Log.d("ANDROMEDA_DEBUG", "Saiu de modo PIP")
            // Reaplica o modo imersivo ao sair do PIP
            enterImmersiveMode()
        }
    }

    override fun onPostResume() {
        // Together with onResume and onWindowFocusChanged, this hides the bars several times on
        // each return to the foreground. Repeating the call only hides them again.
        super.onPostResume()
        // Reaplica o modo imersivo
        enterImmersiveMode()
    }

    override fun onResume() {
        super.onResume()
        // Re-aplica o modo imersivo ao voltar para o foco
        enterImmersiveMode()
        // Only resumes an immediate update that is already in progress. New updates are offered
        // once per creation, from onCreate.
        checkInAppUpdate()
    }

    override fun onUserLeaveHint() {
        // Called when the user leaves through Home or Recents. Without the flag, the activity
        // simply goes to the background.
        if (pipEnabled) {
            enterPictureInPicture()
        }
    }

    fun setPipEnabled(enabled: Boolean) {
        pipEnabled = enabled
    }

    private fun enterPictureInPicture() {
        // On TV devices PiP is never entered from here, whatever pipEnabled says.
        if (DeviceStorage.isTvDevice(this)) return
        // Below Android 8 nothing happens, because PictureInPictureParams exists only from that
        // level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val builder = android.app.PictureInPictureParams.Builder()
                .setAspectRatio(android.util.Rational(16, 9))
            
            // Seamless resize needs Android 12, and the title and subtitle need Android 13. Older
            // versions still get the 16:9 aspect ratio.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                builder.setSeamlessResizeEnabled(true)
                // Título e subtítulo só existem a partir do Android 13
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    builder.setTitle("Andrômeda Player")
                    builder.setSubtitle("Reproduzindo conteúdo")
                }
            }
            
            try {
                // A failure is logged, and the activity stays in normal mode.
                enterPictureInPictureMode(builder.build())
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao entrar em PiP: ${e.message}")
            }
        }
    }

    /**
     * Public so that navigation listeners can call it. Hides both system bars, and a swipe reveals
     * them only temporarily. Any failure is logged, not thrown.
     */
    fun enterImmersiveMode() {
        try {
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

            // Below Android 11 the legacy visibility flags are also set, keeping the layout
            // fullscreen and stable behind the hidden bars.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            }
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao configurar modo imersivo", e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Skipped in PiP so the small window is not changed. Otherwise, whenever focus comes back,
        // for example after a dialog, the bars are hidden again.
        if (hasFocus && !isInPictureInPictureMode) {
            enterImmersiveMode()
        }
    }

    /**
     * Accessors used by the composables and inner tasks. setRepoState lets other code switch the
     * UI between Loading, Idle and Error.
     */
    fun getRepository() = repository
    fun getRepoState(): PlayerState = repoState.value
    fun setRepoState(state: PlayerState) { repoState.value = state }

    private fun checkPlayStoreUpdate() {
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            // Acts only when an update is available and the immediate type is allowed. Updates
            // that permit only the flexible type are ignored.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this@MainActivity, port)
                }
            }
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao verificar atualizacao Play Store", e)
        }
    }

    /**
     * Called from onResume, so an interrupted immediate update is started again each time the
     * activity returns.
     */
    private fun checkInAppUpdate() {
        try {
            // Retoma uma atualização imediata que já estava em andamento
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this@MainActivity, port)
                }
            }
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro no onResume InAppUpdate", e)
        }
    }

    private fun createExpirationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Avisos de Vencimento"
            val descriptionText = "Notificações sobre o vencimento da sua assinatura"
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel with an existing id only updates its name and description, so
            // repeating this on every onCreate still leaves one channel.
            val channel = android.app.NotificationChannel("EXPIRATION_ALERTS", name, importance).apply {
                description = descriptionText
            }
            val notificationManager: android.app.NotificationManager =
                getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Order matters. The profile id and device auth go into the cache and ApiFactory first, and
     * the base URL is set before the first Xtream API is built from it.
     */
    private fun initializeServices() {
        val backendApi = ApiFactory.createBackendApi()
        val deviceManager = ProviderSwitchHandler(this)
        val streamCache = ObjectUtils(this)
        val localStore = LocalDataStore(this)
        val storage = DeviceStorage
        
        streamCache.setActiveProfileId(deviceManager.getActiveProfile()?.getId())
        ApiFactory.setDeviceAuth(storage.getSecurityCode(this) ?: "", storage.getDeviceId(this) ?: "")
        
        // ACESSO DIRETO: Valida provedor em background mas entra na hora
        val activeProvider = deviceManager.getActiveProvider()
        // Usa a DNS do provedor salvo ou a URL padrão
        val initialBackendUrl = activeProvider?.getDns() ?: ApiFactory.getDefaultUrl()
        // With no saved provider, the repository starts on ApiFactory's default URL and no
        // credentials are set.
        ApiFactory.setBaseUrl(initialBackendUrl)
        val initialApi = ApiFactory.createXtreamApi(initialBackendUrl)

        // Built with the initial API. For a saved provider, updateProvider below replaces that API
        // with one built from the provider's DNS, together with its branding.
        repository = XtreamRepository(initialApi, backendApi, streamCache, deviceManager, localStore)

        activeProvider?.let { provider ->
            repository?.setCredentials(provider.getUsername(), provider.getPassword())
            // Official status needs both the stored flag and a DNS containing andromeda or player.
            // For example, an official provider on tv.example.org is passed as not official.
            val isOfficial = provider.isOfficial() &&
                (provider.getDns().contains("andromeda") || provider.getDns().contains("player."))
            repository?.updateProvider(
                ApiFactory.createXtreamApi(provider.getDns()),
                provider.getDns(),
                provider.getName(),
                provider.getLogoUrl(),
                provider.getPrimaryColor(),
                provider.getSecondaryColor(),
                provider.getProviderId(),
                isOfficial
            )

            // Dispara validação de licença em background apenas para provedores oficiais
            if (provider.isOfficial() && provider.getDns().isNotBlank()) {
                val url = if (provider.getDns().startsWith("http")) provider.getDns() else "http://${provider.getDns()}"
                val host = android.net.Uri.parse(url).host
                    ?: provider.getDns().replace("http://", "").replace("https://", "").split("/")[0].split(":")[0]

                if (host.isNotBlank()) {
                    Log.d("ANDROMEDA_DEBUG", "Validando licença no início: $host")
                    // Validation does not block startup. The repository keeps its current backend
                    // until LicenseValidationTask swaps it.
                    lifecycleScope.launch {
                        LicenseValidationTask(host).run()
                    }
                }
            }
        }
    }
    
    // Centralized DNS update logic
     fun updateXtreamDns(url: String, usr: String = "", pwd: String = "", epg: String = "", domainToValidate: String = "", finalIsNative: Int = -1, clearCache: Boolean = true) {
        // Passed to AppNavigation as a callback. The arguments reach the task constructor by
        // position, and clearCache becomes its cleanDns flag, which alone chooses between the
        // generic flow and the official flow.
        lifecycleScope.launch {
            UpdateXtreamDnsTask(
                url, clearCache, this@MainActivity, usr, pwd, epg, domainToValidate, finalIsNative
            ).run()
        }
    }
    fun showExpirationNotification(days: Long) {
        // Only 0 and 1 get special wording. Any other value, negatives included, uses the count
        // form; for example, 5 gives "vence em 5 dias".
        val message = when (days) {
            0L -> "Sua assinatura vence HOJE!"
            1L -> "Sua assinatura vence AMANHÃ!"
            else -> "Sua assinatura vence em $days dias!"
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            // Tapping the notification starts a fresh task for this activity and clears any
            // existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 and the same intent mean repeated calls reuse one PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12+.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "EXPIRATION_ALERTS")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("AVISO DE VENCIMENTO")
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        // Without the grant, nothing is posted and nothing is reported.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The fixed id 1001 makes a newer warning replace the previous one instead of
            // stacking.
            notificationManager.notify(1001, builder.build())
        }
    }

    /**
     * Cache preload runs only when a provider is active, and its failure is ignored. Registration
     * runs only while no security code is stored, so it happens once per device until the code is
     * cleared. The approval check follows at every start; without a stored code it makes no call.
     */
    private inner class BackgroundRegistrationTask(private val activity: MainActivity) {
        suspend fun run() {
            val repo = activity.getRepository()
            if (repo != null && repo.getProviderSwitchHandler().getActiveProvider() != null) {
                try {
                    repo.preloadCache()
                } catch (e: Exception) {
                    Log.w("ANDROMEDA_DEBUG", "Falha silenciosa no cache inicial")
                }
            }
            // When repo is null, registration and approval are skipped as well as the preload.
            if (repo == null) return
            
            try {
                val existingCode = DeviceStorage.getSecurityCode(activity)
                // A registration exception is logged, and the approval check below still runs.
                if (existingCode.isNullOrBlank()) repo.registerDevice(activity)
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro no registro background", e)
            }
            CheckApprovalCoroutine(activity, repo).invoke()
        }
    }

    /**
     * Used at startup for official providers. With an active license that has a backend URL, it
     * points ApiFactory and the repository at that backend. In every other case it only logs and
     * leaves the current backend in place.
     */
    private inner class LicenseValidationTask(private val url: String) {
        suspend fun run() {
            val response = repository?.validateLicense(url)
            if (response != null && response.isSuccess() && response.isActive()) {
                val uuid = response.getLicense()?.getBackendUrl()
                // A null or empty backend URL keeps the backend already in use.
                if (!uuid.isNullOrEmpty()) {
                    ApiFactory.setBackendUrl(uuid)
                    repository?.setBackendApi(ApiFactory.buildBackendApi(uuid))
                }
            } else {
                Log.w("ANDROMEDA_DEBUG", "Aviso: Licença deste provedor não validada ou desativada, mas permitindo acesso.")
            }
        }
    }

    /**
     * Applies a provider URL change. The generic flow only swaps the Xtream API and uses fixed
     * generic branding. The official flow first validates the host's license and sets the backend
     * to the license URL or the default, and then swaps the API.
     */
    private inner class UpdateXtreamDnsTask(
        private val url: String,
        private val cleanDns: Boolean,
        private val activity: MainActivity,
        private val finalUrl: String,
        private val domain: String,
        private val domainToValidate: String,
        private val finalIsNative: String,
        private val label: Int
    ) {
        suspend fun run() {
            try {
                var cleanUrl = url.trim()
                if (!cleanUrl.startsWith("http")) cleanUrl = "http://$cleanUrl"
                if (!cleanUrl.endsWith("/")) cleanUrl += "/"
                
                // SEGURANÇA: Detecção de domínio oficial via Host
                val host = android.net.Uri.parse(cleanUrl).host ?: cleanUrl
                // isNative needs the official flow and a host containing andromeda or player. The
                // path is not examined.
                val isNative = cleanDns && (host.contains("andromeda") || host.contains("player."))
                
                Log.d("ANDROMEDA_DEBUG", "------------------------------------------")
                Log.d("ANDROMEDA_DEBUG", ">>>> TRAVA DE SEGURANÇA ATIVADA <<<<")
                Log.d("ANDROMEDA_DEBUG", "DNS: $cleanUrl | Nativo: $isNative")
                Log.d("ANDROMEDA_DEBUG", "------------------------------------------")

                if (!cleanDns) {
                    // FLUXO GENÉRICO: Não valida licença, não troca backend
                    val api = ApiFactory.createXtreamApi(cleanUrl)
                    // Fixed generic branding is applied, with provider id -1 and the official flag
                    // false.
                    activity.getRepository()?.updateProvider(
                        api,
                        cleanUrl,
                        "Player Genérico",
                        "",
                        "#2196F3",
                        "#1E1E1E",
                        -1,
                        false
                    )
                    // The generic flow ends here. The backend URL and the backend API stay as they
                    // were.
                    return
                }

                // FLUXO OFICIAL
                val domainToCheck = android.net.Uri.parse(cleanUrl).host 
                    ?: url.trim().replace("http://","").replace("https://","").split("/")[0].split(":")[0]
                
                // domainToCheck is the host of the normalized URL. When parsing fails, the same
                // manual cut as in initializeServices is used.
                Log.d("ANDROMEDA_DEBUG", "Validando licença para domínio: $domainToCheck")
                val repo = activity.getRepository()
                val response = repo?.validateLicense(domainToCheck)
                
                // Unlike LicenseValidationTask, every completed branch here sets a backend: the
                // license's URL if present, otherwise the default. A switch therefore does not
                // keep the previous provider's backend unless an exception interrupts it.
                if (response != null && response.isSuccess() && response.isActive()) {
                    val uuid = response.getLicense()?.getBackendUrl()
                    if (!uuid.isNullOrEmpty()) {
                        ApiFactory.setBackendUrl(uuid)
                        activity.getRepository()?.setBackendApi(ApiFactory.buildBackendApi(uuid))
                    } else {
                        ApiFactory.setBackendUrl(ApiFactory.getDefaultUrl())
                        activity.getRepository()?.setBackendApi(ApiFactory.buildBackendApi(ApiFactory.getDefaultUrl()))
                    }
                } else {
                    Log.w("ANDROMEDA_DEBUG", "Licença não validada na central para $domainToCheck, continuando com backend padrão.")
                    // Sem licença válida, usa o backend padrão
                    ApiFactory.setBackendUrl(ApiFactory.getDefaultUrl())
                    activity.getRepository()?.setBackendApi(ApiFactory.buildBackendApi(ApiFactory.getDefaultUrl()))
                }
                
                // The API is built only after the backend is settled. The constructor arguments
                // are forwarded to updateProvider in the same order they were received.
                val api = ApiFactory.createXtreamApi(cleanUrl)
                activity.getRepository()?.updateProvider(
                    api,
                    cleanUrl,
                    finalUrl,
                    domain,
                    domainToValidate,
                    finalIsNative,
                    label,
                    isNative
                )
            } catch (e: Exception) {
                // Any exception, including one thrown by validateLicense, is logged, and the
                // remaining steps are left undone.
                Log.e("ANDROMEDA_DEBUG", "Erro ao processar troca de provedor", e)
            }
        }
    }
}

/**
 * Reads repoState through getRepoState, so every setRepoState recomposes this tree. The theme
 * color follows the repository's themeColor flow only in Idle.
 */
@Composable
private fun RootContent(activity: MainActivity) {
    val state = activity.getRepoState()
    val repo = activity.getRepository()
    
    // Coleta a cor do tema do repositório, com padrão quando não há repositório
    val welcomeColorFlow: StateFlow<String> = repo?.themeColor() ?: MutableStateFlow("#2196F3")
    val welcomeColorHex by welcomeColorFlow.collectAsState()

    // Keyed on the hex string and the state, so parsing reruns only when either one changes.
    val backgroundColor = remember(welcomeColorHex, state) {
        if (state is PlayerState.Idle) {
            try {
                androidx.compose.ui.graphics.Color(
                    android.graphics.Color.parseColor(
                        if (welcomeColorHex.startsWith("#")) welcomeColorHex else "#$welcomeColorHex"
                    )
                )
            } catch (_: Exception) {
                // An unparsable color falls back to the same blue used for Loading and Error.
                androidx.compose.ui.graphics.Color(0xFF0066FF)
            }
        } else {
            // Cor padrão azul para carregamento e erros
            androidx.compose.ui.graphics.Color(0xFF0066FF)
        }
    }

    PlayerTheme(primaryColor = backgroundColor) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            ConnectionStateContent(state, repo, activity)
        }
    }
}

@Composable
private fun ConnectionStateContent(
    state: PlayerState,
    repo: XtreamRepository?,
    activity: MainActivity
) {
    // Idle with a null repository is shown as an error, because MainScreen requires a repository.
    when (state) {
        is PlayerState.Loading -> LoadingView(repo)
        is PlayerState.Idle -> {
            if (repo != null) {
                // Text and icons inside MainScreen default to white.
                CompositionLocalProvider(LocalContentColor provides androidx.compose.ui.graphics.Color.White) {
                    MainScreen(activity, repo)
                }
            } else ErrorView("Erro: Falha na inicialização do Repositório.")
        }
        is PlayerState.Error -> ErrorView(state.message)
    }
}

@Composable
private fun MainScreen(activity: MainActivity, repo: XtreamRepository) {
    val navController = rememberNavController()

    // Keyed on navController, so the listener is added once per controller. It fires on every
    // destination change, including the current one when it is registered.
    LaunchedEffect(navController) {
        // Reaplica o modo imersivo a cada troca de tela
        navController.addOnDestinationChangedListener { _, _, _ ->
            try {
                activity.enterImmersiveMode()
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao ajustar barras", e)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // updateXtreamDns is passed as a function reference, so navigation screens can trigger
        // provider switches through this activity.
        AppNavigation(repo, activity::updateXtreamDns, navController)
    }
}
