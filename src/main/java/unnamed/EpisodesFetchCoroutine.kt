/*
 * Fetches a series' episode data from the Xtream service and turns it into a map of episode lists
 * keyed by season. getEpisodes takes the "episodes" JSON (or the root) and detects one of three
 * shapes: season keys mapped to arrays, an object whose values are single episodes, or a flat
 * array. Each shape fills one shared map of season buckets, and episodes with no id get a
 * generated one from a single counter. finishSeasons then sorts each bucket by number, drops
 * repeated ids and orders the seasons numerically. Cancellation passes through unchanged; any
 * other failure is logged and rethrown with a mapped message.
 */
package unnamed

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException

/**
 * Reduces a season value to its digits without leading zeros, falling back to "1": "S02" gives
 * "2", while null, "Special" and "0" all give "1".
 */
private fun seasonKey(raw: CharSequence?): String = raw
    ?.filter { it.isDigit() }
    ?.toString()
    ?.trimStart('0')
    ?.ifEmpty { "1" }
    ?: "1"

// Ordena as chaves de temporada pelo número contido nelas; sem número em ambas, por texto
private fun compareByEpisodeNumber(a: String, b: String): Int {
    val aNumber = a.filter { it.isDigit() }.toIntOrNull()
    val bNumber = b.filter { it.isDigit() }.toIntOrNull()
    // Numeric order puts "2" before "10", which plain string order would reverse.
    if (aNumber != null && bNumber != null) {
        return compareValues(aNumber, bNumber)
    }
    return a.compareTo(b)
}

/**
 * Orders episodes by ascending num, so finishSeasons keeps the lowest-numbered episode when ids
 * repeat.
 */
private class EpisodeNumComparator : Comparator<EpisodeItem?> {
    override fun compare(a: EpisodeItem?, b: EpisodeItem?): Int {
        // A null item or a null number sorts after every numbered item, and two such are equal.
        val aNumber = a?.num ?: return if (b?.num == null) 0 else 1
        val bNumber = b?.num ?: return -1
        return aNumber - bNumber
    }
}

private fun finishSeasons(
    seasons: Map<String, MutableList<EpisodeItem>>,
    seriesId: Int
): TreeMap<String, List<EpisodeItem>> {
    // Because the TreeMap uses this comparator, keys whose digits give the same number, such as
    // "1" and "01", share one entry, and the later put replaces the earlier one.
    val result = TreeMap<String, List<EpisodeItem>>(
        Comparator { a, b -> compareByEpisodeNumber(a, b) }
    )

    seasons.forEach { (key, episodes) ->
        val unique = LinkedHashMap<String?, EpisodeItem>().apply {
            // Sorting before putIfAbsent keeps, for each id, the episode with the lowest num;
            // episodes sharing a null id also collapse into one.
            episodes
                .sortedWith(EpisodeNumComparator())
                .forEach { episode -> putIfAbsent(episode.id, episode) }
        }.values.toList()

        if (unique.isNotEmpty()) result[key] = unique
    }

    Log.d("ANDROMEDA_DEBUG", "Sucesso ID $seriesId: ${result.values.sumOf { it.size }} episódios em ${result.size} temporadas. Chaves: ${result.keys}")
    return result
}

suspend fun XtreamRepository.getEpisodes(
    seriesId: Int
): TreeMap<String, List<EpisodeItem>> {
    // Raw keys that normalize to the same season share one bucket here, and their merged episodes
    // are deduplicated later by finishSeasons.
    val seasons = LinkedHashMap<String, MutableList<EpisodeItem>>()
    try {
        Log.d("ANDROMEDA_DEBUG", "Buscando episódios para série ID: $seriesId")
        val service = xtreamService() ?: throw Exception("Servidor não configurado. Verifique o DNS.")
        val user = currentUsername()
        val pass = currentPassword()
        
        val seriesResponse: JsonElement = service.getSeriesInfo(
            username = user,
            password = pass,
            seriesId = seriesId
        )
        
        val root = seriesResponse
        // Aceitar tanto um campo "episodes" dentro de um objeto quanto a raiz sendo o mapa de temporadas
        var episodesElement: JsonElement? = if (root.isJsonObject && root.asJsonObject.has("episodes")) {
             root.asJsonObject.get("episodes")
        } else {
             root
        }

        Log.d("ANDROMEDA_DEBUG", "ID $seriesId: episodes element type = ${episodesElement?.javaClass?.simpleName}, isNull = ${episodesElement?.isJsonNull}")
        
        val gson = ApiFactory.gson()
        // One counter serves the whole call, so generated ids keep counting up across seasons
        // instead of restarting in each one.
        val fallbackId = Ref.IntRef()

        // A missing or JSON-null episodes value yields an empty map rather than an error.
        if (episodesElement == null || episodesElement.isJsonNull) {
            Log.w("ANDROMEDA_DEBUG", "ID $seriesId: episodes é null ou JsonNull.")
            return finishSeasons(seasons, seriesId)
        }

        if (episodesElement != null && episodesElement.isJsonObject) {
            Log.d("ANDROMEDA_DEBUG", "Analizando episódios em formato de Objeto")
            val root = episodesElement.asJsonObject
            Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Chaves do objeto: ${root.keySet()}")
            
            // Verificar se o objeto contém temporadas como chaves (formato Array por chave)
            val firstValue = root.entrySet().firstOrNull()?.value
            // The shape is judged from the first entry only; later entries that are not arrays are
            // skipped by the check inside the loop.
            val isStructuredBySeason = firstValue?.isJsonArray == true
            
            if (isStructuredBySeason) {
                Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato por Temporada (Array por chave)")
                for ((season, array) in root.entrySet()) {
                    if (array.isJsonArray) {
                        val listType = object : TypeToken<List<EpisodeItem?>?>() {
                        }.type
                        // A season that fails to parse is logged and contributes nothing, so the
                        // other seasons still load.
                        val parsedEpisodes: List<EpisodeItem> = try {
                            gson.fromJson(array, listType)
                        } catch (e: Exception) {
                            Log.e("ANDROMEDA_DEBUG", "Erro ao parsear temporada $season: ${e.message}")
                            emptyList()
                        }

                        val uniqueEpisodes = parsedEpisodes.map { ep ->
                            if (ep.id.isNullOrEmpty()) {
                                fallbackId.element++
                                ep.copy(id = "ep_${seriesId}_${ep.season ?: season}_${ep.num ?: fallbackId.element}")
                            } else {
                                ep
                            }
                        }.let { episodes ->
                            val seen = HashSet<String?>()
                            // HashSet.add returns false for an id already seen, so only the first
                            // episode with each id in this season is kept.
                            episodes.filter { episode -> seen.add(episode.id) }
                        }
                        
                        if (uniqueEpisodes.isNotEmpty()) {
                            // Sem dígitos na chave, a chave original é mantida
                            val key = season.filter { it.isDigit() }.trimStart('0').ifEmpty { season }
                            seasons.getOrPut(key) { ArrayList<EpisodeItem>() }.addAll(uniqueEpisodes)
                            Log.d("ANDROMEDA_DEBUG", "Temporada $key (original: $season): ${uniqueEpisodes.size} episódios")
                        }
                    }
                }
            } else {
                // Fallback: cada valor do objeto é um episódio individual
                Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato Objeto Direto (FallBack)")
                val type = object : TypeToken<EpisodeItem?>() {
                }.type
                for ((_, value) in root.entrySet()) {
                    // Each entry is parsed on its own, so one bad entry is logged and skipped
                    // without losing the rest.
                    try {
                        val episode = withEpisodeId(
                            fallbackId = fallbackId,
                            seriesId = seriesId,
                            episode = gson.fromJson(value, type),
                            defaultSeason = "1"
                        )
                        val key = seasonKey(episode.season)
                        seasons.getOrPut(key) { ArrayList() }.add(episode)
                    } catch (e: Exception) {
                        Log.e("ANDROMEDA_DEBUG", "Erro ao parsear episódio individual: ${e.message}")
                    }
                }
            }
        } else if (episodesElement != null && episodesElement.isJsonArray) {
            Log.d("ANDROMEDA_DEBUG", "ID $seriesId: Formato Lista Plana (Array)")
            val type = object : TypeToken<MutableList<EpisodeItem?>?>() {
            }.type
            // If the whole array fails to parse, the call returns an empty map.
            val flatEpisodes: MutableList<EpisodeItem> = try {
                gson.fromJson(episodesElement, type)
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao parsear lista plana: ${e.message}")
                mutableListOf()
            }

            for (original in flatEpisodes) {
                val episode = withEpisodeId(
                    fallbackId = fallbackId,
                    seriesId = seriesId,
                    episode = original,
                    defaultSeason = "1"
                )
                // Buckets come from each episode's season field, so "02" and "2" land together and
                // a missing season goes to "1".
                val season = seasonKey(episode.season)
                seasons.getOrPut(season) { ArrayList() }.add(episode)
            }
        } else {
            Log.w("ANDROMEDA_DEBUG", "ID $seriesId: Formato de episódios desconhecido: ${episodesElement?.javaClass?.simpleName}")
        }
            
        return finishSeasons(seasons, seriesId)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro catastrófico ao obter episódios para ID $seriesId: ${exception.message}", exception)
        // Every other failure, including an unconfigured server, reaches the caller as a plain
        // Exception carrying only the errorMessage text.
        throw Exception(loginErrorMessage(exception))
    }
}

// Gera um ID de fallback para episódios que chegam sem ID
private fun withEpisodeId(
    fallbackId: Ref.IntRef,
    seriesId: Int,
    episode: EpisodeItem,
    defaultSeason: String = "1"
): EpisodeItem {
    // An episode that already has a non-empty id is returned as is, and the counter does not
    // advance.
    if (!episode.id.isNullOrEmpty()) return episode
    fallbackId.element++
    val season = episode.season ?: defaultSeason
    // With no season and num 3 in series 10, the id is "ep_10_1_3"; with no num, the counter value
    // takes its place.
    return episode.copy(id = "ep_${seriesId}_${season}_${episode.num ?: fallbackId.element}")
}
