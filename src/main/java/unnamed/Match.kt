package unnamed

/** A football match as the comparators see it; time is the kick-off as "HH:mm", if known. */
data class Match(
    val league: String = "",
    val time: String? = null,
)
