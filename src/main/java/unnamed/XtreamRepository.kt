package unnamed

import android.content.Context
import android.util.Log

class XtreamRepository {

    /**
     * Realiza o login no servidor Xtream
     * Valida credenciais, status da assinatura e data de vencimento
     */
    suspend fun login(username: String, password: String): Result<LoginResponse> {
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
                saveCredentials(username, password)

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
                providerSwitchHandler().saveSession(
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
            val pureAndroidId = PlayerPreferences.pureAndroidId(context)
            val macAddress = PlayerPreferences.virtualMac(pureAndroidId)

            Log.d("ANDROMEDA_DEBUG", "Registrando dispositivo Lite: mac=$macAddress")

            val request = DeviceRequest(
                mac = macAddress
            )

            // If this call throws, nothing is stored. The key and MAC are saved only after a
            // successful response.
            val response = backendService().registerDevice(request)
            Log.d("ANDROMEDA_DEBUG", "Dispositivo registrado. Status: ${response.status}")

            // Persiste a key e o MAC
            PlayerPreferences.saveDeviceKey(context, response.key)
            PlayerPreferences.saveVirtualMac(context, macAddress)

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
                deviceKey = PlayerPreferences.deviceId(context),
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
            val deviceIdCompat = PlayerPreferences.deviceId(providerSwitchHandler().context())
            val provider = providerSwitchHandler().activeProvider()
            // An id of -1 is treated as no provider, so providerId is sent as null.
            val numericId = provider?.id()?.takeIf { it != -1 }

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
            var uuid = PlayerPreferences.storedDeviceKey(context) ?: ""
            // A missing or empty key is generated and stored before the request, so later calls
            // reuse it.
            if (uuid.isEmpty()) {
                uuid = PlayerPreferences.generateDeviceKey(context)
                PlayerPreferences.storeDeviceKey(context, uuid)
            }
            // A missing token is sent as an empty string.
            val lite = PlayerPreferences.storedToken(context) ?: ""

            val backend = backendService()
            Result.success(backend.getDeviceProviders(deviceId = uuid, lite = lite))

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
