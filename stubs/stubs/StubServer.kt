/*
 * Decodes each exchange into a Call, logs it, and routes it under the instance lock. An
 * IllegalArgumentException becomes a 400 reply and any other exception a 500 reply, each with a
 * JSON message.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * What the three stand-ins share: an HTTP server on localhost (port 0 takes a free one), JSON in
 * and out with Gson, and a log of the calls received so tests can see what the app sent.
 * Handlers run one at a time, so each stand-in's data needs no other locking.
 */
abstract class StubServer(port: Int) {
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        fun header(name: String): String? = headers[name.lowercase()]
    }

    class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    protected val gson: Gson = GsonBuilder().serializeNulls().create()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** Every call received, oldest first. */
    val calls = CopyOnWriteArrayList<Call>()

    val port: Int get() = server.address.port
    val url: String get() = "http://localhost:$port/"

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = executor
    }

    fun start(): StubServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** Answers one call; the path has no leading "/". */
    protected abstract fun route(call: Call): Reply

    protected fun json(body: Any?, status: Int = 200) = Reply(status, gson.toJson(body))

    protected fun notFound() = json(mapOf("success" to false, "message" to "Não encontrado"), 404)

    /** The JSON object the call carries; anything else is a bad request. */
    protected fun Call.jsonBody(): JsonObject = try {
        JsonParser.parseString(body).asJsonObject
    } catch (e: Exception) {
        throw IllegalArgumentException("Corpo JSON inválido")
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val call = Call(
                exchange.requestMethod,
                exchange.requestURI.path.trimStart('/'),
                parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            )
            calls += call
            synchronized(this) { route(call) }
        } catch (e: IllegalArgumentException) {
            json(mapOf("success" to false, "message" to e.message), 400)
        } catch (e: Exception) {
            json(mapOf("success" to false, "message" to e.toString()), 500)
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

internal fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.int(name: String): Int? = str(name)?.toIntOrNull()

/** The port from the first argument, or the given one. */
internal fun portArg(args: Array<String>, default: Int): Int = args.getOrNull(0)?.toIntOrNull() ?: default

/** Keeps a stand-in started from main() in the foreground until the process is stopped. */
internal fun serveForever(server: StubServer, name: String) {
    server.start()
    println("$name em ${server.url}")
    Thread.currentThread().join()
}
