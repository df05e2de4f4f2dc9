/*
 * Parses an M3U playlist from an input stream into a list of categories and a list of streams. The
 * first test traces one playlist that mixes grouped, ungrouped, unpaired and option lines, and
 * checks names, types, groups and the fields taken from each entry. The second test checks that a
 * read failure midway aborts the whole parse rather than returning the entries read so far.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.io.InputStream
import java.io.UncheckedIOException

class M3UParserTest {
    /**
     * Each test gets a pair back from parse and splits it into categories and streams.
     */
    private fun parse(input: InputStream) = M3UParser.INSTANCE.parse(input)

    @Test
    fun playlistGivesOneCategoryPerGroupAndOneStreamPerExtinf() {
        val playlist = """
            #EXTM3U
            #EXTINF:-1 tvg-name="Globo HD" tvg-logo="http://l/g.png" group-title="Abertos",Outro nome
            http://h/live/u/p/1.ts
            #EXTINF:-1 group-title="Filmes",  Matrix
            #EXTVLCOPT:http-user-agent=x
            http://h/u/p/2.mkv
            #EXTINF:-1 group-title="Abertos",Pelo caminho
            http://h/series/u/p/3.mp4
            #EXTINF:-1,Sem grupo
            http://h/x/4
            #EXTINF:-1 group-title="Séries Top",Dark
            http://h/x/5
            #EXTINF:-1 group-title="Filmes",Sem URL
            #EXTINF:-1 group-title="Filmes",Último
            http://h/x/6.avi
            http://h/x/7.ts
        """.trimIndent()
        // Tracing the input: the #EXTVLCOPT line after Matrix is skipped. "Sem URL" is followed by
        // another #EXTINF and is dropped, so "Último" pairs with 6.avi. 7.ts has no #EXTINF of its
        // own.
        val (categories, streams) = parse(playlist.byteInputStream())

        // First-seen order, the group as both id and name, the fallback group included.
        assertEquals(listOf("Abertos", "Filmes", "Uncategorized", "Séries Top"), categories.map { it.categoryId })
        assertEquals(categories.map { it.categoryId }, categories.map { it.categoryName })
        // tvg-name wins over the comma title; an #EXTINF without URL and a URL without #EXTINF drop out.
        assertEquals(listOf("Globo HD", "Matrix", "Pelo caminho", "Sem grupo", "Dark", "Último"), streams.map { it.name })
        // Path first (/series/ beats .mp4), then extension, then group words, else live.
        assertEquals(listOf("live", "movie", "series", "live", "series", "movie"), streams.map { it.streamType })
        // The entry without a group-title lands in Uncategorized, the same fallback that appears
        // in the category list.
        assertEquals(listOf("Abertos", "Filmes", "Abertos", "Uncategorized", "Séries Top", "Filmes"), streams.map { it.categoryIdValue })
        assertEquals("http://l/g.png", streams[0].icon)
        // For the last entry, plot holds the stream URL.
        assertEquals("http://h/x/6.avi", streams[5].plot)
    }

    @Test
    fun readErrorFailsTheWholeParse() {
        val bytes = "#EXTINF:-1 group-title=\"A\",Um\nhttp://h/1.ts\n#EXTINF:-1,Dois\n".toByteArray()
        val failing = object : InputStream() {
            var at = 0
            // The stream hands out bytes one at a time. At the end it throws instead of returning
            // -1, so the failure comes after one complete entry and an unpaired #EXTINF.
            override fun read(): Int = if (at < bytes.size) bytes[at++].toInt() else throw IOException("rede caiu")
        }
        // A playlist cut short must not pass for a whole one.
        assertThrows(UncheckedIOException::class.java) { parse(failing) }
    }
}
