/*
 * Captures the generic type List<EpisodeItem> so Gson can deserialize episode lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class EpisodeListTypeToken : TypeToken<List<EpisodeItem>>()
