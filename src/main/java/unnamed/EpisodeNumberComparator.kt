/*
 * Orders episodes by the digits in their episodeNum, lowest first.
 */
package unnamed

import java.util.Comparator

object EpisodeNumberComparator : Comparator<EpisodeItem> {
    override fun compare(o1: EpisodeItem, o2: EpisodeItem): Int {
        // Non-digits are dropped, so "S01E02" gives 102; null, digitless or overflowing values
        // count as 0.
        val n1 = o1.episodeNum
            ?.filter { it.isDigit() }
            ?.toIntOrNull() ?: 0
        val n2 = o2.episodeNum
            ?.filter { it.isDigit() }
            ?.toIntOrNull() ?: 0
        return n1.compareTo(n2)
    }
}
