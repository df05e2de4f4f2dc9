/*
 * Serves the backend's endpoints from in-memory collections: route picks a handler by request
 * path, and for the favourites, progress and profiles paths also by HTTP method, and each handler
 * reads or changes the shared devices, providers, plans, payments, profiles, accounts and notices.
 * Devices are stored under their MAC in upper case, so register and auth find the same device
 * whatever case the MAC is sent in. Private providers are listed, with their username and password
 * filled in, only for a device token that has an entry in assigned. One nextId counter numbers
 * both PIX payments and profiles, so their ids interleave. A missing or malformed required
 * parameter, or an unknown profile id, ends in IllegalArgumentException, while an unknown plan,
 * payment id or account login gets a success=false JSON reply; tests change state from outside
 * through markPaid and notify, which take the stub's lock.
 */
package stubs

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO

/*
 * Stands for the app's own backend (BackendApiService): devices (register, auth, check_approval,
 * notifications, providers, switch-provider), the licence check, plans, PIX payments, football
 * broadcasts, viewer profiles with their favourites and progress, account details, user sync and
 * password change. All data is its own, in memory. The checks stay in force: the licence check,
 * device authorisation and approval always refuse, and a PIX payment stays "pendente" until a
 * test calls markPaid. The providers point at the panel stand-in's address.
 */
class BackendStub(port: Int = 0, panelUrl: String = "http://localhost:8081/") : StubServer(port) {
    class Device(val mac: String, val model: String?, val key: String, val token: String) {
        var providerId: Int? = null
    }
    class ProviderRow(
        val id: Int, val name: String, val dns: String, val username: String, val password: String,
        val primaryColor: String, val secondaryColor: String, val public: Boolean,
    )
    class PlanRow(val id: Int, val name: String, val screens: Int, val price: Double, val providerId: Int?)
    class Payment(val id: String, val planId: Int, val amount: Double, val code: String) {
        var status = "pendente"
    }
    class ProfileRow(val id: Int, var name: String, val username: String, val server: String, var pass: String, var providerId: Int?) {
        val favorites = LinkedHashMap<String, Map<String, Any?>>()
        val progress = LinkedHashMap<String, Map<String, Any?>>()
    }
    class AccountRow(val username: String, var password: String, var server: String, val plan: String?, val status: String, val expDate: Long?)
    class Notice(val id: Int, val mac: String?, val title: String, val message: String, val type: String, val daysLeft: Long?)
    class Broadcast(val home: String, val away: String, val league: String, val time: String, val channel: String, val channelId: String, val providerId: Int)

    private val now = System.currentTimeMillis() / 1000
    private var nextId = 1

    val devices = LinkedHashMap<String, Device>()
    val providers = mutableListOf(
        ProviderRow(1, "Provedor Local", panelUrl, "demo", "demo", "#2196F3", "#1E1E1E", true),
        ProviderRow(2, "Provedor Reserva", panelUrl, "expirado", "expirado", "#E91E63", "#121212", true),
    )
    /** Private providers listed only for the device keys given here. */
    val assigned = mutableMapOf<String, MutableSet<Int>>()
    val plans = mutableListOf(
        PlanRow(1, "Mensal", 1, 29.9, null),
        PlanRow(2, "Trimestral", 2, 79.9, null),
        PlanRow(3, "Anual", 3, 249.9, null),
        PlanRow(4, "Mensal Local", 2, 24.9, 1),
    )
    val payments = LinkedHashMap<String, Payment>()
    val profiles = LinkedHashMap<Int, ProfileRow>()
    val accounts = mutableListOf(AccountRow("demo", "demo", panelUrl, "Mensal", "Expired", now - 15 * 86_400L))
    val notices = mutableListOf(Notice(1, null, "Bem-vindo", "Novos canais de esportes disponíveis.", "info", null))
    val broadcasts = mutableListOf(
        Broadcast("Flamengo", "Palmeiras", "Brasileirão Série A", "16:00", "SporTV", "sportv.br", 1),
        Broadcast("Atlético-MG", "Cruzeiro", "Campeonato Mineiro", "18:30", "Premiere", "premiere.br", 1),
        Broadcast("Real Madrid", "Barcelona", "La Liga", "17:00", "ESPN", "espn.br", 2),
    )

    /** A test's own call: the payment is received. */
    fun markPaid(paymentId: String) {
        synchronized(this) { payments.getValue(paymentId).status = "aprovado" }
    }

    /** A notice for one device (by MAC) or for all (null). */
    fun notify(mac: String?, title: String, message: String, type: String = "info", daysLeft: Long? = null) {
        synchronized(this) { notices += Notice(notices.size + 1, mac, title, message, type, daysLeft) }
    }

    override fun route(call: Call): Reply {
        val p = call.path
        return when {
            p == "api/providers" -> json(mapOf("success" to true, "providers" to providers.filter { it.public }.map { provider(it, false) }))
            p == "api/device/providers" -> deviceProviders(call)
            p == "api/device/register" -> register(call)
            p == "api/device/auth" -> auth(call)
            p == "api/device/check_approval" ->
                json(mapOf("approved" to false, "message" to "Dispositivo aguardando aprovação.", "config" to null))
            p == "api/license/check" ->
                json(mapOf("success" to false, "active" to false, "message" to "Nenhuma licença ativa para ${call.query["domain"]}."))
            p == "api/device/plans" -> plans(call)
            p == "api/device/generate_pix" -> generatePix(call)
            p == "api/device/confirm_payment" -> confirmPayment(call)
            p.startsWith("pix/") -> payments[p.removePrefix("pix/")]?.let {
                Reply(200, "<html><body><h1>PIX R$ ${money(it.amount)}</h1><p>${it.code}</p><p>${it.status}</p></body></html>", "text/html; charset=utf-8")
            } ?: notFound()
            p == "api/device/notifications" -> {
                val mac = call.query["mac_address"] ?: throw IllegalArgumentException("mac_address obrigatório")
                json(mapOf("success" to true, "notifications" to notices.filter { it.mac == null || it.mac.equals(mac, true) }.map {
                    mapOf("id" to it.id, "title" to it.title, "message" to it.message, "type" to it.type, "days_left" to it.daysLeft)
                }))
            }
            p == "api/football/matches" -> {
                val providerId = intParam(call, "provider_id")
                json(mapOf("success" to true, "matches" to broadcasts.filter { providerId == null || it.providerId == providerId }.map {
                    mapOf("home" to it.home, "away" to it.away, "league" to it.league, "time" to it.time,
                        "channel_name" to it.channel, "channel_id" to it.channelId)
                }))
            }
            p == "api/v1/sync/favorites" && call.method == "POST" -> toggleFavorite(call)
            p == "api/v1/sync/favorites" -> json(profile(call.query["profile_id"]).favorites.values.reversed())
            p == "api/v1/sync/progress" && call.method == "POST" -> saveProgress(call)
            p == "api/v1/sync/progress" -> json(profile(call.query["profile_id"]).progress.values.sortedByDescending { it["timestamp"] as Long })
            p == "api/device/switch-provider" -> switchProvider(call)
            p == "api/v1/profiles" && call.method == "POST" -> saveProfile(call)
            p == "api/v1/profiles" -> json(profiles.values.filter {
                it.username == call.query["username"] && it.server == call.query["server"]
            }.map(::profileJson))
            p.startsWith("api/v1/profiles/") && call.method == "DELETE" ->
                if (profiles.remove(p.substringAfterLast('/').toIntOrNull()) != null) json(mapOf("success" to true, "message" to "Perfil removido"))
                else notFound()
            p == "api/device/profile_details" -> profileDetails(call)
            p == "api/device/sync_user" -> syncUser(call)
            p == "api/device/update_password" -> updatePassword(call)
            else -> notFound()
        }
    }

    private fun intParam(call: Call, name: String): Int? =
        call.query[name]?.let { it.toIntOrNull() ?: throw IllegalArgumentException("$name inválido: '$it'") }

    private fun provider(row: ProviderRow, withAccount: Boolean) = mapOf(
        "provider_id" to row.id, "name" to row.name, "dns" to row.dns, "logo_url" to "",
        "primary_color" to row.primaryColor, "secondary_color" to row.secondaryColor, "is_official" to false,
        "username" to if (withAccount) row.username else "", "password" to if (withAccount) row.password else "",
    )

    private fun deviceProviders(call: Call): Reply {
        val key = call.query["device_token"]?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("device_token obrigatório")
        val mine = assigned[key].orEmpty()
        val list = providers.filter { it.public || it.id in mine }.map { provider(it, it.id in mine) }
        return json(mapOf("success" to true, "providers" to list))
    }

    private fun register(call: Call): Reply {
        val body = call.jsonBody()
        val mac = body.str("mac")?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("mac obrigatório")
        val known = devices[mac.uppercase()]
        val device = known ?: Device(mac.uppercase(), body.str("model"), newKey(), UUID.randomUUID().toString()).also { devices[it.mac] = it }
        return json(mapOf("status" to if (known == null) "registered" else "already_registered", "key" to device.key, "token" to device.token))
    }

    private fun newKey(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val key = (1..8).map { chars.random() }.joinToString("")
            if (devices.values.none { it.key == key }) return key
        }
    }

    private fun auth(call: Call): Reply {
        val mac = call.jsonBody().str("mac").orEmpty().uppercase()
        val message = if (mac in devices) "Dispositivo aguardando ativação." else "Dispositivo não registrado."
        return json(mapOf("is_authorized" to false, "message" to message))
    }

    private fun plans(call: Call): Reply {
        val providerId = intParam(call, "provider_id")
        val current = intParam(call, "current_plan_id")
        // A provider with plans of its own sees only those; otherwise the general ones.
        val own = plans.filter { providerId != null && it.providerId == providerId }
        val list = own.ifEmpty { plans.filter { it.providerId == null } }
        return json(mapOf("success" to true, "plans" to list.sortedBy { it.price }.map {
            mapOf("id" to it.id, "name" to it.name, "screens" to it.screens, "price" to it.price, "current" to (it.id == current))
        }))
    }

    private fun generatePix(call: Call): Reply {
        val body = call.jsonBody()
        val plan = plans.firstOrNull { it.id == body.int("plan_id") }
            ?: return json(mapOf("success" to false, "message" to "Plano inválido."))
        val id = "PIX%06d".format(nextId++)
        val code = pixCode(plan.price, id)
        val payment = Payment(id, plan.id, plan.price, code).also { payments[id] = it }
        return json(mapOf(
            "success" to true, "payment_id" to id, "amount" to payment.amount, "pix_code" to code,
            "qr_code_image" to "data:image/png;base64," + qrPng(code), "payment_url" to "${url}pix/$id",
        ))
    }

    private fun confirmPayment(call: Call): Reply {
        val payment = payments[call.jsonBody().str("payment_id")]
            ?: return json(mapOf("success" to false, "status" to "", "message" to "Pagamento não encontrado."))
        return json(mapOf("success" to true, "status" to payment.status))
    }

    private fun profile(id: String?): ProfileRow =
        profiles[id?.toIntOrNull()] ?: throw IllegalArgumentException("Perfil desconhecido: $id")

    private fun toggleFavorite(call: Call): Reply {
        val body = call.jsonBody()
        val profile = profile(body.str("profile_id"))
        val key = "${body.str("type")}:${body.str("item_id")}"
        val removed = profile.favorites.remove(key) != null
        if (!removed) {
            profile.favorites[key] = mapOf("item_id" to body.str("item_id"), "type" to body.str("type"),
                "name" to body.str("name"), "icon" to body.str("icon"), "added_at" to System.currentTimeMillis())
        }
        return json(mapOf("success" to true, "message" to if (removed) "removido" else "adicionado"))
    }

    private fun saveProgress(call: Call): Reply {
        val body = call.jsonBody()
        val profile = profile(body.str("profile_id"))
        val key = "${body.str("type")}:${body.str("item_id")}"
        // The latest entry for an item replaces the earlier one.
        profile.progress.remove(key)
        profile.progress[key] = mapOf("item_id" to body.str("item_id"), "type" to body.str("type"), "name" to body.str("name"),
            "icon" to body.str("icon"), "category_id" to body.str("category_id"),
            "timestamp" to (body.str("timestamp")?.toLongOrNull() ?: System.currentTimeMillis()))
        return json(mapOf("success" to true))
    }

    private fun switchProvider(call: Call): Reply {
        val body = call.jsonBody()
        val token = body.str("device_token")
        if (token.isNullOrBlank()) return json(mapOf("success" to false, "message" to "Dispositivo sem token."))
        val row = providers.firstOrNull { it.id == body.int("provider_id") && (it.public || it.id in assigned[token].orEmpty()) }
            ?: return json(mapOf("success" to false, "message" to "Provedor não encontrado."))
        devices.values.firstOrNull { it.token == token }?.providerId = row.id
        val dns = java.net.URI(row.dns)
        return json(mapOf(
            "success" to true,
            "data" to mapOf("host" to dns.host, "port" to dns.port.takeIf { it > 0 }?.toString(), "protocol" to dns.scheme),
            "provider" to mapOf("name" to row.name, "url" to row.dns, "username" to row.username, "password" to row.password),
        ))
    }

    private fun profileJson(p: ProfileRow) =
        mapOf("id" to p.id, "name" to p.name, "username" to p.username, "server" to p.server, "provider_id" to p.providerId)

    private fun saveProfile(call: Call): Reply {
        val body = call.jsonBody()
        val name = body.str("name")?.trim().orEmpty()
        if (name.isEmpty()) throw IllegalArgumentException("Nome do perfil obrigatório")
        val id = body.int("id")
        val row = if (id == null) {
            ProfileRow(nextId++, name, body.str("username").orEmpty(), body.str("server").orEmpty(), body.str("pass").orEmpty(), body.int("provider_id"))
                .also { profiles[it.id] = it }
        } else {
            (profiles[id] ?: return notFound()).apply {
                this.name = name
                pass = body.str("pass").orEmpty()
                providerId = body.int("provider_id")
            }
        }
        return json(profileJson(row))
    }

    private fun profileDetails(call: Call): Reply {
        val body = call.jsonBody()
        val account = accounts.firstOrNull { it.username == body.str("username") && it.password == body.str("password") }
            ?: return json(mapOf("success" to false, "message" to "Usuário ou senha inválidos."))
        return json(mapOf("success" to true, "username" to account.username, "server" to account.server, "plan" to account.plan,
            "status" to account.status, "exp_date" to account.expDate, "max_connections" to 1))
    }

    private fun syncUser(call: Call): Reply {
        val body = call.jsonBody()
        val username = body.str("username")?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("username obrigatório")
        val account = accounts.firstOrNull { it.username == username }
        if (account == null) {
            accounts += AccountRow(username, body.str("password").orEmpty(), body.str("server").orEmpty(), null, "Unknown", null)
        } else {
            account.password = body.str("password").orEmpty()
            account.server = body.str("server") ?: account.server
        }
        return json(mapOf("success" to true, "message" to if (account == null) "Usuário criado" else "Usuário atualizado"))
    }

    private fun updatePassword(call: Call): Reply {
        val body = call.jsonBody()
        val account = accounts.firstOrNull { it.username == body.str("username") }
        val next = body.str("new_password").orEmpty()
        return when {
            account == null || account.password != body.str("current_password") ->
                json(mapOf("success" to false, "message" to "Senha atual incorreta."))
            next.length < 4 -> json(mapOf("success" to false, "message" to "A nova senha precisa de ao menos 4 caracteres."))
            else -> {
                account.password = next
                json(mapOf("success" to true, "message" to "Senha alterada."))
            }
        }
    }

    private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

    /** A static PIX "copia e cola" (EMV BR Code) for the amount, ending in its CRC16. */
    private fun pixCode(amount: Double, txid: String): String {
        fun field(id: String, value: String) = id + value.length.toString().padStart(2, '0') + value
        val payload = field("00", "01") +
            field("26", field("00", "br.gov.bcb.pix") + field("01", "pagamentos@exemplo.com")) +
            field("52", "0000") + field("53", "986") + field("54", money(amount)) + field("58", "BR") +
            field("59", "PLAYER TV") + field("60", "BELO HORIZONTE") + field("62", field("05", txid)) + "6304"
        var crc = 0xFFFF
        for (byte in payload.toByteArray()) {
            crc = crc xor ((byte.toInt() and 0xFF) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        }
        return payload + "%04X".format(crc and 0xFFFF)
    }

    private fun qrPng(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    companion object {
        /** Starts the stand-in on the port of the first argument (default 8080), with the panel at the second. */
        @JvmStatic
        fun main(args: Array<String>) =
            serveForever(BackendStub(portArg(args, 8080), args.getOrNull(1) ?: "http://localhost:8081/"), "Backend")
    }
}
