/*
 * Gson type token for deserializing a single EpisodeItem.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class EpisodeTypeToken : TypeToken<EpisodeItem>()
