package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates shown to the user, in the Brazilian day/month/year form. */
object DateFormatter {
    /** [epochSeconds] is a Unix time in seconds, as the panels send expiry dates. */
    fun format(epochSeconds: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(epochSeconds * 1000))
}
