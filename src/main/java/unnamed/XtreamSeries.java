/*
 * Describes one series entry that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. Gson maps each JSON key onto a field, using per-field adapters for
 * numbers and text and a raw JsonElement for the backdrop; every field is a nullable reference.
 * All construction reaches the fourteen-argument constructor, either directly or through the
 * masked constructor, copy or copy$default. writeToParcel and Companion.createFromParcel form a
 * pair whose field order and null encoding must match exactly, or every later field is read wrong.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;

@StabilityInferred(parameters = 0)
@Parcelize
public final class XtreamSeries implements Parcelable {
    @SerializedName("num")
    @JsonAdapter(IntTypeAdapter.class)
    @apc
    private final Integer num;
    @SerializedName("name")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String name;
    /**
     * Filled from series_id, or from id or stream_id when those keys appear instead. If several of
     * these keys are present, Gson keeps the value of the last one it reads.
     */
    @SerializedName(alternate = {"id", "stream_id"}, value = "series_id")
    @JsonAdapter(IntTypeAdapter.class)
    @apc
    private final Integer seriesId;
    /**
     * Uses the same scheme as seriesId: cover, stream_icon or movie_image all land in this field.
     */
    @SerializedName(alternate = {"stream_icon", "movie_image"}, value = "cover")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String cover;
    @SerializedName("plot")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String plot;
    @SerializedName("cast")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String cast;
    @SerializedName("director")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String director;
    @SerializedName("genre")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String genre;
    @SerializedName("releaseDate")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String releaseDate;
    @SerializedName("rating")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String rating;
    @SerializedName("category_id")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String categoryId;
    @SerializedName("tmdb_id")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String tmdbId;
    @SerializedName("last_modified")
    @JsonAdapter(StringTypeAdapter.class)
    @apc
    private final String lastModified;
    /**
     * Kept as a raw JsonElement with no adapter, so whatever shape backdrop_path has in the JSON,
     * such as a string or an array, is stored unparsed.
     */
    @SerializedName("backdrop_path")
    @apc
    private final JsonElement backdropPath;
    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel; here it is
     * a Companion instance.
     */
    @qkc
    public static final android.os.Parcelable.Creator<XtreamSeries> CREATOR;
    public static final int $stable;

    static {
        $stable = 8;
        CREATOR = new Companion();
    }

    // Each set bit in mask replaces the matching argument with the current value of this series.
    public static XtreamSeries copy$default(XtreamSeries series, Integer num, String name, Integer seriesId,
            String cover, String plot, String cast, String director, String genre, String releaseDate, String rating,
            String categoryId, String tmdbId, String lastModified, JsonElement backdropPath, int mask,
            Object marker) {
        // Example: a mask of 0x3FFD (16381) has every bit except 0x2 set, so the result keeps
        // every current field and takes only the new name. A mask of 0 uses all fourteen arguments
        // as given.
        return series.copy((mask & 1) != 0 ? series.num : num, (mask & 2) != 0 ? series.name : name,
                (mask & 4) != 0 ? series.seriesId : seriesId, (mask & 8) != 0 ? series.cover : cover,
                (mask & 0x10) != 0 ? series.plot : plot, (mask & 0x20) != 0 ? series.cast : cast,
                (mask & 0x40) != 0 ? series.director : director, (mask & 0x80) != 0 ? series.genre : genre,
                (mask & 0x100) != 0 ? series.releaseDate : releaseDate, (mask & 0x200) != 0 ? series.rating : rating,
                (mask & 0x400) != 0 ? series.categoryId : categoryId, (mask & 0x800) != 0 ? series.tmdbId : tmdbId,
                (mask & 0x1000) != 0 ? series.lastModified : lastModified,
                (mask & 0x2000) != 0 ? series.backdropPath : backdropPath);
    }

    /**
     * 16383 is 0x3FFF, with the fourteen low bits all set, so every field comes out null. This
     * gives Gson and callers a no-argument constructor that yields an empty instance.
     */
    public XtreamSeries() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    // Each set bit in mask replaces the matching argument with null.
    public XtreamSeries(Integer num, String name, Integer seriesId, String cover, String plot, String cast,
            String director, String genre, String releaseDate, String rating, String categoryId, String tmdbId,
            String lastModified, JsonElement backdropPath, int mask, DefaultConstructorMarker marker) {
        // The marker argument is never read. It only keeps this signature apart from the
        // fourteen-argument one.
        this((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : seriesId,
                (mask & 8) != 0 ? null : cover, (mask & 0x10) != 0 ? null : plot, (mask & 0x20) != 0 ? null : cast,
                (mask & 0x40) != 0 ? null : director, (mask & 0x80) != 0 ? null : genre,
                (mask & 0x100) != 0 ? null : releaseDate, (mask & 0x200) != 0 ? null : rating,
                (mask & 0x400) != 0 ? null : categoryId, (mask & 0x800) != 0 ? null : tmdbId,
                (mask & 0x1000) != 0 ? null : lastModified, (mask & 0x2000) != 0 ? null : backdropPath);
    }

    /**
     * Plain accessors: each returns its field unchanged, and the result may be null.
     */
    @apc
    public final Integer getSeriesId() {
        return seriesId;
    }

    @apc
    public final String getCover() {
        return cover;
    }

    @apc
    public final String getPlot() {
        return plot;
    }

    @apc
    public final String getDirector() {
        return director;
    }

    @apc
    public final String getReleaseDate() {
        return releaseDate;
    }

    @apc
    public final String getRating() {
        return rating;
    }

    @apc
    public final String getCategoryId() {
        return categoryId;
    }

    @apc
    public final String getLastModified() {
        return lastModified;
    }

    @apc
    public final JsonElement getBackdropPath() {
        return backdropPath;
    }
    
    /**
     * Stores each argument as given with no checks, so null, empty or repeated values pass
     * straight through.
     */
    public XtreamSeries(@apc
    Integer num, @apc
    String name, @apc
    Integer seriesId, @apc
    String cover, @apc
    String plot, @apc
    String cast, @apc
    String director, @apc
    String genre, @apc
    String releaseDate, @apc
    String rating, @apc
    String categoryId, @apc
    String tmdbId, @apc
    String lastModified, @apc
    JsonElement backdropPath) {
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.rating = rating;
        this.categoryId = categoryId;
        this.tmdbId = tmdbId;
        this.lastModified = lastModified;
        this.backdropPath = backdropPath;
    }
    
    /**
     * componentN returns the Nth constructor argument in declaration order, num first and
     * backdropPath fourteenth, which is what positional destructuring relies on.
     */
    @apc
    public final Integer component1() {
        return num;
    }
    
    @apc
    public final String component10() {
        return rating;
    }
    
    @apc
    public final String component11() {
        return categoryId;
    }
    
    @apc
    public final String component12() {
        return tmdbId;
    }
    
    @apc
    public final String component13() {
        return lastModified;
    }
    
    @apc
    public final JsonElement component14() {
        return backdropPath;
    }
    
    @apc
    public final String component2() {
        return name;
    }
    
    @apc
    public final Integer component3() {
        return seriesId;
    }
    
    @apc
    public final String component4() {
        return cover;
    }
    
    @apc
    public final String component5() {
        return plot;
    }
    
    @apc
    public final String component6() {
        return cast;
    }
    
    @apc
    public final String component7() {
        return director;
    }
    
    @apc
    public final String component8() {
        return genre;
    }
    
    @apc
    public final String component9() {
        return releaseDate;
    }
    
    /**
     * Builds a new instance from exactly the arguments passed. Fields are not taken from this
     * instance unless the caller passes them, which copy$default does by mask.
     */
    @qkc
    public final XtreamSeries copy(@apc
    Integer num, @apc
    String name, @apc
    Integer seriesId, @apc
    String cover, @apc
    String plot, @apc
    String cast, @apc
    String director, @apc
    String genre, @apc
    String releaseDate, @apc
    String rating, @apc
    String categoryId, @apc
    String tmdbId, @apc
    String lastModified, @apc
    JsonElement backdropPath) {
        return new XtreamSeries(num, name, seriesId, cover, plot, cast, director, genre, releaseDate, rating,
                categoryId, tmdbId, lastModified, backdropPath);
    }
    
    @qkc
    @Override
    public java.lang.String toString() {
        // Strings are printed without quotes and null fields print as null, so an empty name and a
        // missing one differ only as "name=," versus "name=null".
        return "XtreamSeries(num=" + num + ", name=" + name + ", seriesId=" + seriesId + ", cover=" + cover + ", plot="
                + plot + ", cast=" + cast + ", director=" + director + ", genre=" + genre + ", releaseDate="
                + releaseDate + ", rating=" + rating + ", categoryId=" + categoryId + ", tmdbId=" + tmdbId
                + ", lastModified=" + lastModified + ", backdropPath=" + backdropPath + ")";
    }
    
    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result times 31 plus each field's hash,
        // counting null as 0, so an instance whose fields are all null hashes to 0. equals
        // compares the same fourteen fields, so equal instances get equal hashes.
        int result = num == null ? 0 : num.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (seriesId == null ? 0 : seriesId.hashCode());
        result = result * 31 + (cover == null ? 0 : cover.hashCode());
        result = result * 31 + (plot == null ? 0 : plot.hashCode());
        result = result * 31 + (cast == null ? 0 : cast.hashCode());
        result = result * 31 + (director == null ? 0 : director.hashCode());
        result = result * 31 + (genre == null ? 0 : genre.hashCode());
        result = result * 31 + (releaseDate == null ? 0 : releaseDate.hashCode());
        result = result * 31 + (rating == null ? 0 : rating.hashCode());
        result = result * 31 + (categoryId == null ? 0 : categoryId.hashCode());
        result = result * 31 + (tmdbId == null ? 0 : tmdbId.hashCode());
        result = result * 31 + (lastModified == null ? 0 : lastModified.hashCode());
        result = result * 31 + (backdropPath == null ? 0 : backdropPath.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(@apc
    Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamSeries)) {
            return false;
        }
        XtreamSeries series = (XtreamSeries) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Two series
        // therefore match only when all fourteen fields match, the backdrop JsonElement included.
        return Intrinsics.areEqual(num, series.num)
                && Intrinsics.areEqual(name, series.name)
                && Intrinsics.areEqual(seriesId, series.seriesId)
                && Intrinsics.areEqual(cover, series.cover)
                && Intrinsics.areEqual(plot, series.plot)
                && Intrinsics.areEqual(cast, series.cast)
                && Intrinsics.areEqual(director, series.director)
                && Intrinsics.areEqual(genre, series.genre)
                && Intrinsics.areEqual(releaseDate, series.releaseDate)
                && Intrinsics.areEqual(rating, series.rating)
                && Intrinsics.areEqual(categoryId, series.categoryId)
                && Intrinsics.areEqual(tmdbId, series.tmdbId)
                && Intrinsics.areEqual(lastModified, series.lastModified)
                && Intrinsics.areEqual(backdropPath, series.backdropPath);
    }
    
    @Override
    public final void writeToParcel(@qkc
    Parcel parcel, int flags) {
        // Nullable integers are written as a presence flag followed by the value.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num);
        }
        // Parcel.writeString accepts null, so the String fields need no separate presence flag.
        parcel.writeString(name);
        if (seriesId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(seriesId);
        }
        parcel.writeString(cover);
        parcel.writeString(plot);
        parcel.writeString(cast);
        parcel.writeString(director);
        parcel.writeString(genre);
        parcel.writeString(releaseDate);
        parcel.writeString(rating);
        parcel.writeString(categoryId);
        parcel.writeString(tmdbId);
        parcel.writeString(lastModified);
        // The backdrop is written last through XtreamStream.writeJson, and the reader must call
        // the matching readJson at the same position.
        XtreamStream.writeJson(parcel, backdropPath);
    }
    
    @Override
    public final int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }
    
    @apc
    public final String getName() {
        return name;
    }
    
    @apc
    public final Integer getNum() {
        return num;
    }
    
    @apc
    public final String getTmdbId() {
        return tmdbId;
    }
    
    @apc
    public final String getCast() {
        return cast;
    }
    
    @apc
    public final String getGenre() {
        return genre;
    }
    
    public static final class Companion implements Parcelable.Creator<XtreamSeries> {
        @Override
        public final XtreamSeries createFromParcel(Parcel parcel) {
            // Reads in the same order as writeToParcel. A flag of 0 yields null without reading a
            // value; any other flag reads the int that follows.
            Integer num = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String name = parcel.readString();
            // Uses the same scheme with the test reversed: a nonzero flag reads the value, and
            // zero gives null.
            Integer seriesId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String cover = parcel.readString();
            String plot = parcel.readString();
            String cast = parcel.readString();
            String director = parcel.readString();
            String genre = parcel.readString();
            String releaseDate = parcel.readString();
            String rating = parcel.readString();
            String categoryId = parcel.readString();
            String tmdbId = parcel.readString();
            String lastModified = parcel.readString();
            // Written as JSON text and parsed back, as XtreamStream does.
            JsonElement backdropPath = XtreamStream.CREATOR1.readJson(parcel);
            // Rebuilds through the fourteen-argument constructor. A round trip gives an instance
            // equal to the one written, provided readJson returns an equal JsonElement.
            return new XtreamSeries(num, name, seriesId, cover, plot, cast, director, genre, releaseDate, rating,
                    categoryId, tmdbId, lastModified, backdropPath);
        }
        
        @Override
        public final XtreamSeries[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready for the Parcel
            // machinery to fill.
            return new XtreamSeries[size];
        }
    }
}
