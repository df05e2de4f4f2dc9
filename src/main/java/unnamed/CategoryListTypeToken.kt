/*
 * Captures the generic type List<Category> so Gson can deserialize category lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class CategoryListTypeToken : TypeToken<List<Category>>()
