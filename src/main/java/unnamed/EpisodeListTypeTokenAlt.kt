/*
 * A second Gson type token for List<EpisodeItem>, built the same way as EpisodeListTypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class EpisodeListTypeTokenAlt : TypeToken<List<EpisodeItem>>()
