package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One programme of the short EPG; start and end are epoch seconds, as text. */
data class EpgEntry(
    @SerializedName("start_timestamp") val start: String? = null,
    @SerializedName("stop_timestamp") val end: String? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // EpgResponse writes its entries one after another, so the order here is the wire format.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpgEntry> = object : Parcelable.Creator<EpgEntry> {
            override fun createFromParcel(source: Parcel): EpgEntry =
                EpgEntry(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<EpgEntry?> = arrayOfNulls(size)
        }
    }
}
