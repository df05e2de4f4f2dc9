/*
 * Captures List<Category?> as a generic type so Gson can deserialize it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class ItemListTypeToken : TypeToken<List<Category?>?>()
