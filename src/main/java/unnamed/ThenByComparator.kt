/*
 * Orders matches by the given comparator and breaks ties by time text, where a missing time counts
 * as "99:99" and sorts after typical HH:MM values.
 */
package unnamed

import java.util.Comparator

class ThenByComparator(val comparator: Comparator<Match>) : Comparator<Match> {
    override fun compare(a: Match, b: Match): Int {
        val comparatorDiff = comparator.compare(a, b)
        return if(comparatorDiff != 0) comparatorDiff
        else compareValues(a.time ?: "99:99", b.time ?: "99:99")
    }
}
