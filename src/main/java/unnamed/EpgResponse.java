/*
 * Holds a list of EPG entries that Gson reads from the epg_listings key, and sends that list
 * between Android components as a Parcelable. writeToParcel writes the list size and then each
 * entry in order, and EpgResponseCreator reads the size and then that many entries, so both must
 * keep the same order. The extra constructor and copy$default use bit 0 of an int mask to choose a
 * default list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;

@StabilityInferred(parameters = 0)
@Parcelize
public final class EpgResponse implements Parcelable {
   /**
    * The no-argument constructor sets an empty list here, so a response built without data still
    * has a list to iterate.
    */
   @SerializedName(
      value = "epg_listings"
   )
   @qkc
   private final List<EpgEntry> listings;
   public static final int STABLE = 8;
   @qkc
   public static final Parcelable.Creator<EpgResponse> CREATOR = new EpgResponse.EpgResponseCreator();

   public EpgResponse(@qkc List<EpgEntry> listings) {
      this.listings = listings;
   }

   // Bit 0 of mask set means the listings default to an empty list
   public EpgResponse(List listings, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : listings);
   }

   public EpgResponse() {
      // Sets bit 0, so the listings come from CollectionsKt.emptyList() rather than from the null argument.
      this(null, 1, null);
   }

   @qkc
   public final List<EpgEntry> getListings() {
      return this.listings;
   }

   @qkc
   public final List<EpgEntry> component1() {
      return this.listings;
   }

   @qkc
   public final EpgResponse copy(@qkc List<EpgEntry> listings) {
      return new EpgResponse(listings);
   }

   // Bit 0 of mask set means the current listings are kept
   public static EpgResponse copy$default(EpgResponse response, List listings, int mask, Object marker) {
      // listings is the only property, so bit 0 is the only mask bit read and the marker is
      // ignored.
      if ((mask & 1) != 0) {
         listings = response.listings;
      }

      return response.copy(listings);
   }

   @qkc
   public String toString() {
      return "EpgResponse(listings=" + this.listings + ")";
   }

   public int hashCode() {
      return this.listings.hashCode();
   }

   public boolean equals(@apc Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpgResponse)) {
         return false;
      } else {
         EpgResponse response = (EpgResponse)other;
         // Intrinsics.areEqual returns true when both lists are null and otherwise calls
         // List.equals, which compares the entries pairwise in order.
         return Intrinsics.areEqual(this.listings, response.listings);
      }
   }

   public final void writeToParcel(@qkc Parcel out, int flags) {
      List $this$forEach$iv = this.listings;
      // The count goes first so the creator knows how many entries follow. An empty list writes
      // only 0.
      out.writeInt($this$forEach$iv.size());

      for(Object element$iv : $this$forEach$iv) {
         ((EpgEntry)element$iv).writeToParcel(out, flags);
      }

   }

   public final int describeContents() {
      // 0 means none of the flags defined by Parcelable, such as CONTENTS_FILE_DESCRIPTOR, are set
      // for this parcel.
      return 0;
   }

   public static final class EpgResponseCreator implements Parcelable.Creator<EpgResponse> {
      public final EpgResponse createFromParcel(Parcel in) {
         int size = in.readInt();
         // The list is pre-sized to the count that was read. A count of 0 skips the loop and gives
         // an empty list.
         ArrayList items = new ArrayList(size);

         for(int i = 0; i != size; ++i) {
            items.add(EpgEntry.CREATOR.createFromParcel(in));
         }

         return new EpgResponse(items);
      }

      public final EpgResponse[] newArray(int size) {
         return new EpgResponse[size];
      }
   }
}
