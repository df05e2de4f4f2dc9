package unnamed

import com.google.gson.annotations.SerializedName

/** A panel category (get_*_categories); M3U groups become categories too. */
data class Category(
    @SerializedName("category_id") val categoryId: String = "",
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("parent_id") val parentId: Int = 0,
)
