/*
 * Captures List<XtreamStream?> as a generic type so Gson can deserialize it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class RecordListTypeToken : TypeToken<List<XtreamStream?>?>()
