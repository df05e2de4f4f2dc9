/*
 * Downloads an M3U playlist. When it parses to at least one stream, it replaces the repository's
 * categories and streams and records the URL as loaded, returning true only in that case.
 */
package unnamed

import android.util.Log
import java.net.URL

class LoadM3uPlaylistCoroutine(private val url: String, private val repo: XtreamRepository) {


    suspend fun invoke(): Boolean {
        Log.d("ANDROMEDA_DEBUG", "Carregando playlist M3U: ${url.substringBefore('?')}")
        return try {
            val conn = URL(url).openConnection()
            conn.connectTimeout = 10_000
            conn.readTimeout = 30_000
            val stream = conn.inputStream
            // use closes the connection stream even if parsing throws.
            val (categories, streams) = stream.use { M3UParser.INSTANCE.parse(it) }
            if (streams.isNotEmpty()) {
                repo.categories = categories
                repo.streams = streams
                repo.m3uLoaded = true
                repo.m3uUrl = url
                Log.d("ANDROMEDA_DEBUG", "M3U carregado: ${streams.size} streams, ${categories.size} categorias")
                true
            } else false
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao carregar M3U remoto: ${e.message}")
            false
        }
    }
}
