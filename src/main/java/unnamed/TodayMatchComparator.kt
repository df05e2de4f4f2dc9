/*
 * Sorts matches by league priority, highest first, using case-insensitive substring checks on the
 * league name.
 */
package unnamed

import java.util.Comparator

class TodayMatchComparator : Comparator<Match> {
    private val championships1 = listOf(
        "serie a", "série a", "brazil", "brasil", "copa do brasil"
    )
    private val championships2 = listOf(
        "champions league", "libertadores", "europa league",
        "sudamericana", "mundial"
    )

    override fun compare(a: Match, b: Match): Int {
        // Passing b before a reverses the order, so a rank 3000 league comes before a rank 2000
        // one.
        return compareValues(rankOf(b.league), rankOf(a.league))
    }

    private fun rankOf(league: String): Int {
        val championship = league.lowercase()
        // Checks run in order, so a league matching several lists takes the highest rank.
        return when {
            championship.contains("mineiro") -> 3000
            championships1.any { championship.contains(it) } -> 2000
            championships2.any { championship.contains(it) } -> 1000
            else -> 0
        }
    }
}
