/*
 * Answers fixture queries from its own matches over three UTC days. It checks the key, then counts
 * the call against that key's daily total, and only then reads the zone and the date. Each match's
 * status comes from the minutes since kick-off, and its score comes from its id.
 */
package stubs

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/*
 * Stands for the football fixtures API (FootballApiService): GET fixtures?date=YYYY-MM-DD&timezone=Zone
 * with the x-apisports-key header. Its fixtures are its own data, laid out over yesterday, today
 * and tomorrow (UTC) when it starts; a date means that day in the time zone asked for, and times
 * come back in that zone. Like the real API it answers 200 with an "errors" object for a missing or
 * unknown key, a bad date or zone, and once a key has used its daily quota.
 */
class FixturesStub(port: Int = 0, private val keys: Set<String> = setOf("local-key"), private val dailyLimit: Int = 100) : StubServer(port) {
    class League(val id: Int, val name: String, val country: String)
    class Fixture(val id: Int, val league: League, val home: String, val away: String, val kickoff: ZonedDateTime)

    private val leagues = listOf(
        League(629, "Mineiro - 1", "Brazil"), League(71, "Serie A", "Brazil"), League(13, "CONMEBOL Libertadores", "World"),
        League(39, "Premier League", "England"), League(140, "La Liga", "Spain"),
    )
    private val pairs = listOf(
        Triple(0, "Atletico-MG", "Cruzeiro"), Triple(1, "Flamengo", "Palmeiras"), Triple(2, "Fluminense", "River Plate"),
        Triple(3, "Arsenal", "Chelsea"), Triple(4, "Real Madrid", "Barcelona"), Triple(1, "Corinthians", "Santos"),
    )
    // Kick-offs in UTC; the late ones fall on the previous day in Brazil.
    private val hours = listOf(12 to 0, 15 to 30, 18 to 0, 20 to 0, 22 to 30, 1 to 0)

    val fixtures: MutableList<Fixture> = LocalDate.now(ZoneOffset.UTC).let { today ->
        (-1..1).flatMap { offset ->
            pairs.mapIndexed { i, (league, home, away) ->
                val (h, m) = hours[i]
                Fixture(100_000 + (offset + 1) * 10 + i, leagues[league], home, away,
                    today.plusDays(offset.toLong()).atTime(h, m).atZone(ZoneOffset.UTC))
            }
        }.toMutableList()
    }

    private val used = mutableMapOf<Pair<String, LocalDate>, Int>()

    override fun route(call: Call): Reply {
        if (call.path != "fixtures") return notFound()
        val date = call.query["date"]
        val zoneName = call.query["timezone"] ?: "UTC"
        val parameters = call.query
        fun errors(vararg e: Pair<String, String>) = json(mapOf(
            "get" to "fixtures", "parameters" to parameters, "errors" to e.toMap(), "results" to 0, "response" to emptyList<Any>(),
        ))

        val key = call.header("x-apisports-key")
        // These error texts are in Portuguese, whereas API-Football words its errors in English.
        if (key.isNullOrBlank() || key !in keys) return errors("token" to "Chave de aplicação ausente ou inválida.")
        val count = used.merge(key to LocalDate.now(ZoneOffset.UTC), 1, Int::plus)!!
        if (count > dailyLimit) return errors("requests" to "Limite diário de requisições atingido.")
        val zone = try { ZoneId.of(zoneName) } catch (e: Exception) { return errors("timezone" to "Fuso horário inexistente.") }
        val day = try {
            date?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        } catch (e: DateTimeParseException) {
            return errors("date" to "Data inválida. Formato: YYYY-MM-DD")
        } ?: return errors("date" to "Informe a data.")

        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val list = fixtures.filter { it.kickoff.withZoneSameInstant(zone).toLocalDate() == day }
            .sortedBy { it.kickoff }
            .map { f -> fixtureJson(f, zone, now) }
        return json(mapOf(
            "get" to "fixtures", "parameters" to parameters, "errors" to emptyList<Any>(), "results" to list.size,
            "paging" to mapOf("current" to 1, "total" to 1), "response" to list,
        ))
    }

    private fun fixtureJson(f: Fixture, zone: ZoneId, now: ZonedDateTime): Map<String, Any?> {
        val minutes = java.time.Duration.between(f.kickoff, now).toMinutes()
        val (short, long, elapsed) = when {
            minutes < 0 -> Triple("NS", "Not Started", null)
            minutes < 45 -> Triple("1H", "First Half", minutes.toInt())
            minutes < 60 -> Triple("HT", "Halftime", 45)
            minutes < 105 -> Triple("2H", "Second Half", (minutes - 15).toInt())
            else -> Triple("FT", "Match Finished", 90)
        }
        // Goals follow from the id, so a match keeps its score; none before kick-off.
        val goals = if (short == "NS") null else (f.id % 4) to (f.id / 4 % 3)
        return mapOf(
            "fixture" to mapOf(
                "id" to f.id, "date" to f.kickoff.withZoneSameInstant(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "timestamp" to f.kickoff.toEpochSecond(), "timezone" to zone.id,
                "status" to mapOf("long" to long, "short" to short, "elapsed" to elapsed),
            ),
            "league" to mapOf("id" to f.league.id, "name" to f.league.name, "country" to f.league.country, "logo" to null),
            "teams" to mapOf("home" to team(f.home), "away" to team(f.away)),
            "goals" to mapOf("home" to goals?.first, "away" to goals?.second),
        )
    }

    /**
     * Team ids come from a hash of the name and logos are null here, whereas API-Football gives
     * fixed team ids and logo URLs.
     */
    private fun team(name: String) = mapOf("id" to (name.hashCode() and 0xFFFF), "name" to name, "logo" to null)

    companion object {
        /** Starts the stand-in on the port of the first argument (default 8082); further arguments are accepted keys. */
        @JvmStatic
        fun main(args: Array<String>) = serveForever(
            FixturesStub(portArg(args, 8082), args.drop(1).toSet().ifEmpty { setOf("local-key") }), "API de jogos",
        )
    }
}
