/*
 * Checks two comparators. One orders football matches by league rank and then by kick-off time,
 * putting matches with no time last within their league. The other orders episodes by the digits
 * in their number.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderingTest {
    @Test
    fun footballByLeagueRankThenKickOffWithMissingTimesLast() {
        val matches = listOf(
            Match("Premier League", "12:00"),
            Match("Copa Libertadores", "21:30"),
            Match("Campeonato Mineiro", null),
            Match("Brasileirão Série A", "16:00"),
            Match("Campeonato Mineiro", "18:00"),
            Match("UEFA Champions League", "16:00"),
            Match("Copa do Brasil", "19:00"),
        )
        // Rank decides first: both matches of the top-ranked league lead the list. Within that
        // league, the match with a time comes before the one without, though the input lists them
        // the other way round.
        val sorted = matches.sortedWith(ThenByComparator(TodayMatchComparator()))
        assertEquals(
            listOf(
                "Campeonato Mineiro 18:00", "Campeonato Mineiro null", "Brasileirão Série A 16:00",
                "Copa do Brasil 19:00", "UEFA Champions League 16:00", "Copa Libertadores 21:30",
                "Premier League 12:00",
            ),
            sorted.map { "${it.league} ${it.time}" },
        )
    }

    @Test
    fun episodesByTheDigitsOfTheirNumber() {
        val json = """[{"id":"a","episode_num":"S01E10"},{"id":"b","episode_num":2},{"id":"c"},{"id":"d","episode_num":"E03"}]"""
        // EpisodeListTypeToken supplies the generic list type Gson needs. episode_num arrives as a
        // string, as a number, or not at all, and "E03" counts as 3, so the keys 0, 2, 3 and 110
        // give c, b, d, a.
        val episodes: List<EpisodeItem> = Gson().fromJson(json, EpisodeListTypeToken().type)
        // "S01E10" counts as 110; no number counts as 0.
        assertEquals(listOf("c", "b", "d", "a"), episodes.sortedWith(EpisodeNumberComparator).map { it.id })
    }
}
