/*
 * Holds one stream or catalogue entry as Gson reads it from a JSON object. Number and text keys
 * pass through IntTypeAdapter and StringTypeAdapter, and three keys stay as raw JsonElement trees.
 * The same values move between Android components as a Parcelable: writeToParcel writes them in a
 * fixed order, and CREATOR1.createFromParcel reads them back in that order, with the JSON trees
 * carried as text through writeJson and readJson. The componentN accessors, copy, copy$default,
 * equals, hashCode and toString all cover the same 22 fields. Only programTitle can change after
 * construction; it is transient, so Gson skips it, but parcels, equality and getEpgTitleValue use
 * it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
@Parcelize
public final class XtreamStream implements Parcelable
{
  /**
   * Filled from the JSON key num; how the JSON value becomes an Integer is left to IntTypeAdapter,
   * so that adapter's rules for unusual input apply here.
   */
  @SerializedName(value = "num")
  @JsonAdapter(value = IntTypeAdapter.class)
  @CanBeNull
  private final Integer num;
  /**
   * Like most text fields, this one is read through StringTypeAdapter rather than Gson's built-in
   * String handling.
   */
  @SerializedName(value = "name")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String name;
  @SerializedName(value = "stream_type")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String streamType;
  /**
   * Gson fills this from stream_id or from either alternate key, id or vod_id, so one field serves
   * entries that name their identifier differently.
   */
  @SerializedName(alternate = {"id", "vod_id"}, value = "stream_id")
  @JsonAdapter(value = IntTypeAdapter.class)
  @CanBeNull
  private final Integer streamId;
  /**
   * Read from stream_icon or any of the alternates icon, movie_image and v_banner, then passed
   * through StringTypeAdapter like the other text fields.
   */
  @SerializedName(alternate = {"icon", "movie_image", "v_banner"}, value = "stream_icon")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String icon;
  @SerializedName(value = "category_id")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String categoryId;
  @SerializedName(value = "added")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String added;
  @SerializedName(value = "rating")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String rating;
  /**
   * Gson builds instances through the public no-argument constructor, so this field starts as ts
   * and keeps that value when container_extension is absent from the JSON.
   */
  @SerializedName(value = "container_extension")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String extension;
  @SerializedName(value = "epg_channel_id")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String epgChannelId;
  @SerializedName(value = "plot")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String plot;
  @SerializedName(value = "cast")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String cast;
  @SerializedName(value = "director")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String director;
  @SerializedName(value = "genre")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String genre;
  /**
   * The JSON key is the camel-case releaseDate, unlike the snake_case keys around it.
   */
  @SerializedName(value = "releaseDate")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String releaseDate;
  /**
   * Kept as text through StringTypeAdapter, not as a number, so it has no numeric range limit.
   */
  @SerializedName(value = "tmdb_id")
  @JsonAdapter(value = StringTypeAdapter.class)
  @CanBeNull
  private final String tmdbId;
  /**
   * Kept as a raw JsonElement with no adapter, so any JSON shape (string, number, array, object or
   * null) is accepted and stored unchanged.
   */
  @SerializedName(value = "backdrop_path")
  @CanBeNull
  private final JsonElement backdropPath;
  /**
   * This raw EPG title becomes text in getEpgTitleValue, and only when it is a primitive; the
   * next-title field below gets no such conversion.
   */
  @SerializedName(value = "epg_title")
  @CanBeNull
  private final JsonElement epgTitleRaw;
  @SerializedName(value = "epg_next_title")
  @CanBeNull
  private final JsonElement epgNextTitleRaw;
  /**
   * Unlike the other text fields, epgStart and epgEnd carry no JsonAdapter, so Gson's built-in
   * String handling reads them.
   */
  @SerializedName(value = "epg_start")
  @CanBeNull
  private final String epgStart;
  @SerializedName(value = "epg_stop")
  @CanBeNull
  private final String epgEnd;
  /**
   * Transient, so Gson neither reads nor writes it, yet it is parceled, compared in equals and
   * hashCode, and takes priority in getEpgTitleValue. It is public and non-final, so it can be
   * assigned directly as well as through setProgramTitle.
   */
  @CanBeNull
  public transient String programTitle;
  public static final int CLASSVER = 8;
  /**
   * Android finds this static field by the name CREATOR when it unparcels, so it must stay public,
   * static and named CREATOR.
   */
  @NotNull
  public static final Parcelable.Creator<XtreamStream> CREATOR = new CREATOR1();

  // Bit n of mask replaces parameter n with its default value.
  public XtreamStream(Integer num, String name, String stream_type, Integer stream_id, String icon,
      String category_id, String added, String rating, String container_extension, String epg_channel_id,
      String plot, String cast, String director, String genre, String releaseDate, String tmdb_id,
      JsonElement backdrop_path, JsonElement epg_title, JsonElement epg_next_title, String epg_start,
      String epg_end, String programTitle, int mask, DefaultConstructorMarker marker) {
    // Every default is null except container_extension, whose default is ts, and the marker is
    // never read. Example: mask 0x102 ignores the given name and container_extension, which gives
    // a null name and extension ts, while the other 20 arguments pass through.
    this((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : stream_type,
        (mask & 8) != 0 ? null : stream_id, (mask & 0x10) != 0 ? null : icon,
        (mask & 0x20) != 0 ? null : category_id, (mask & 0x40) != 0 ? null : added,
        (mask & 0x80) != 0 ? null : rating, (mask & 0x100) != 0 ? "ts" : container_extension,
        (mask & 0x200) != 0 ? null : epg_channel_id, (mask & 0x400) != 0 ? null : plot,
        (mask & 0x800) != 0 ? null : cast, (mask & 0x1000) != 0 ? null : director,
        (mask & 0x2000) != 0 ? null : genre, (mask & 0x4000) != 0 ? null : releaseDate,
        (mask & 0x8000) != 0 ? null : tmdb_id, (mask & 0x10000) != 0 ? null : backdrop_path,
        (mask & 0x20000) != 0 ? null : epg_title, (mask & 0x40000) != 0 ? null : epg_next_title,
        (mask & 0x80000) != 0 ? null : epg_start, (mask & 0x100000) != 0 ? null : epg_end,
        (mask & 0x200000) != 0 ? null : programTitle);
  }

  /**
   * Stores each argument unchanged, without checks. It is the one place that assigns all 22
   * fields, and copy, createFromParcel and both other constructors go through it.
   */
  public XtreamStream(@CanBeNull()
  Integer num, @CanBeNull()
  String name, @CanBeNull()
  String stream_type, @CanBeNull()
  Integer stream_id, @CanBeNull()
  String icon, @CanBeNull()
  String category_id, @CanBeNull()
  String added, @CanBeNull()
  String rating, @CanBeNull()
  String container_extension, @CanBeNull()
  String epg_channel_id, @CanBeNull()
  String plot, @CanBeNull()
  String cast, @CanBeNull()
  String director, @CanBeNull()
  String genre, @CanBeNull()
  String releaseDate, @CanBeNull()
  String tmdb_id, @CanBeNull()
  JsonElement backdrop_path, @CanBeNull()
  JsonElement epg_title, @CanBeNull()
  JsonElement epg_next_title, @CanBeNull()
  String epg_start, @CanBeNull()
  String epg_end, @CanBeNull()
  String programTitle) {
    super();
    this.num = num;
    this.name = name;
    this.streamType = stream_type;
    this.streamId = stream_id;
    this.icon = icon;
    this.categoryId = category_id;
    this.added = added;
    this.rating = rating;
    this.extension = container_extension;
    this.epgChannelId = epg_channel_id;
    this.plot = plot;
    this.cast = cast;
    this.director = director;
    this.genre = genre;
    this.releaseDate = releaseDate;
    this.tmdbId = tmdb_id;
    this.backdropPath = backdrop_path;
    this.epgTitleRaw = epg_title;
    this.epgNextTitleRaw = epg_next_title;
    this.epgStart = epg_start;
    this.epgEnd = epg_end;
    this.programTitle = programTitle;
  }

  /**
   * 4194303 is 0x3FFFFF, with all 22 mask bits set, so every field takes its default: null
   * everywhere except extension, which becomes ts.
   */
  public XtreamStream() {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, 4194303, null);
  }

  @CanBeNull()
  public final Integer getNum() {
    return num;
  }

  @CanBeNull()
  public final String getName() {
    return name;
  }

  @CanBeNull()
  public final String getStreamType() {
    return streamType;
  }

  @CanBeNull()
  public final Integer getStreamId() {
    return streamId;
  }

  /**
   * getCat_id and getCategoryIdValue both return the same categoryId field.
   */
  @CanBeNull
  public final String getCat_id() {
    return categoryId;
  }

  @CanBeNull
  public final String getCategoryIdValue() {
    return categoryId;
  }

  @CanBeNull
  public final String getAdded() {
    return added;
  }

  @CanBeNull
  public final String getRating() {
    return rating;
  }

  @CanBeNull
  public final String getContainerExtension() {
    return extension;
  }

  @CanBeNull()
  public final String getPlot() {
    return plot;
  }

  @CanBeNull()
  public final String getCast() {
    return cast;
  }

  @CanBeNull()
  public final String getReleaseDate() {
    return releaseDate;
  }

  @CanBeNull()
  public final String getGenre() {
    return genre;
  }

  @CanBeNull()
  public final String getTmdb() {
    return tmdbId;
  }

  @CanBeNull()
  public final String getDirector() {
    return director;
  }

  @CanBeNull()
  public final JsonElement getBackdropPath() {
    return backdropPath;
  }

  @CanBeNull()
  public final JsonElement getEpgNextTitle() {
    // Returns the raw tree; unlike the current title, there is no text conversion or explicit
    // override for the next title.
    return epgNextTitleRaw;
  }

  @CanBeNull()
  public final String getEpgChannelId() {
    return epgChannelId;
  }

  @CanBeNull()
  public final String getEpgStart() {
    return epgStart;
  }

  @CanBeNull()
  public final String getEpgEnd() {
    return epgEnd;
  }

  @CanBeNull()
  public final JsonElement getEpgTitle() {
    return epgTitleRaw;
  }

  // Prefers the explicitly set title, else the raw EPG title when it is a JSON primitive.
  @CanBeNull()
  public final String getEpgTitleValue() {
    // The public field is read once into a local, so the null test and the return use the same
    // value.
    String programTitle = this.programTitle;
    if (programTitle != null) {
      return programTitle;
    }
    // Stays null unless the conversion below succeeds.
    String title = null;
    try {
      JsonElement epgTitleRaw = this.epgTitleRaw;
      // isJsonPrimitive excludes objects and arrays. A title given as JSON text yields that text,
      // a number such as 5 yields the string 5, and an object, array or JSON null yields null.
      if (epgTitleRaw != null && !epgTitleRaw.isJsonNull() && this.epgTitleRaw.isJsonPrimitive()) {
        title = this.epgTitleRaw.getAsString();
      }
    } catch (Exception ignored) {
    }
    // Any exception during the conversion is swallowed, and the method returns null.
    return title;
  }

  @CanBeNull()
  public final String getProgramTitle() {
    // Returns only the explicitly set value, without the fallback to the raw EPG title that
    // getEpgTitleValue applies.
    return programTitle;
  }

  /**
   * Because equals and hashCode read programTitle, setting it changes both, so an instance already
   * held as a key in a hash-based collection is no longer found under its old hash.
   */
  public final void setProgramTitle(@CanBeNull()
  String programTitle) {
    this.programTitle = programTitle;
  }

  @CanBeNull()
  public final String getIcon() {
    return icon;
  }

  @java.lang.Override()
  public final int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  @java.lang.Override()
  public final void writeToParcel(@NotNull()
  Parcel dest, int flags) {
    // A nullable Integer is written as a presence flag: 0 for null, or 1 followed by the value.
    // createFromParcel reads the flag first to learn whether a second int follows.
    Integer num = this.num;
    if (num == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      dest.writeInt(num);
    }
    // writeString accepts null and readString returns it as null, so nullable text needs no
    // separate flag.
    dest.writeString(name);
    dest.writeString(streamType);
    Integer streamId = this.streamId;
    if (streamId == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      dest.writeInt(streamId);
    }
    dest.writeString(icon);
    dest.writeString(categoryId);
    dest.writeString(added);
    dest.writeString(rating);
    dest.writeString(extension);
    dest.writeString(epgChannelId);
    dest.writeString(plot);
    dest.writeString(cast);
    dest.writeString(director);
    dest.writeString(genre);
    dest.writeString(releaseDate);
    dest.writeString(tmdbId);
    // The three JSON elements are written as their JSON text by writeJson and parsed back by
    // readJson, so their positions must stay aligned with the reader.
    writeJson(dest, backdropPath);
    writeJson(dest, epgTitleRaw);
    writeJson(dest, epgNextTitleRaw);
    dest.writeString(epgStart);
    dest.writeString(epgEnd);
    // programTitle is parceled even though Gson skips it, so a title set on one side survives the
    // trip to another component.
    dest.writeString(programTitle);
  }

  /**
   * component1 through component22 return the fields in declaration order, which matches the
   * argument order of the constructor and of copy.
   */
  @CanBeNull()
  public final Integer component1() {
    return num;
  }

  @CanBeNull()
  public final String component2() {
    return name;
  }

  @CanBeNull()
  public final String component3() {
    return streamType;
  }

  @CanBeNull()
  public final Integer component4() {
    return streamId;
  }

  @CanBeNull()
  public final String component5() {
    return icon;
  }

  @CanBeNull()
  public final String component6() {
    return categoryId;
  }

  @CanBeNull()
  public final String component7() {
    return added;
  }

  @CanBeNull()
  public final String component8() {
    return rating;
  }

  @CanBeNull()
  public final String component9() {
    return extension;
  }

  @CanBeNull()
  public final String component10() {
    return epgChannelId;
  }

  @CanBeNull()
  public final String component11() {
    return plot;
  }

  @CanBeNull()
  public final String component12() {
    return cast;
  }

  @CanBeNull()
  public final String component13() {
    return director;
  }

  @CanBeNull()
  public final String component14() {
    return genre;
  }

  @CanBeNull()
  public final String component15() {
    return releaseDate;
  }

  @CanBeNull()
  public final String component16() {
    return tmdbId;
  }

  @CanBeNull()
  public final JsonElement component17() {
    return backdropPath;
  }

  @CanBeNull()
  public final JsonElement component18() {
    return epgTitleRaw;
  }

  @CanBeNull()
  public final JsonElement component19() {
    return epgNextTitleRaw;
  }

  @CanBeNull()
  public final String component20() {
    return epgStart;
  }

  @CanBeNull()
  public final String component21() {
    return epgEnd;
  }

  @CanBeNull()
  public final String component22() {
    return programTitle;
  }

  @NotNull()
  public final XtreamStream copy(@CanBeNull()
  Integer num, @CanBeNull()
  String name, @CanBeNull()
  String stream_type, @CanBeNull()
  Integer stream_id, @CanBeNull()
  String icon, @CanBeNull()
  String category_id, @CanBeNull()
  String added, @CanBeNull()
  String rating, @CanBeNull()
  String container_extension, @CanBeNull()
  String epg_channel_id, @CanBeNull()
  String plot, @CanBeNull()
  String cast, @CanBeNull()
  String director, @CanBeNull()
  String genre, @CanBeNull()
  String releaseDate, @CanBeNull()
  String tmdb_id, @CanBeNull()
  JsonElement backdrop_path, @CanBeNull()
  JsonElement epg_title, @CanBeNull()
  JsonElement epg_next_title, @CanBeNull()
  String epg_start, @CanBeNull()
  String epg_end, @CanBeNull()
  String programTitle) {
    // Builds a new instance through the primary constructor; the JsonElement arguments are stored
    // by reference, not rebuilt.
    return new XtreamStream(num, name, stream_type, stream_id, icon, category_id, added, rating,
        container_extension, epg_channel_id, plot, cast, director, genre, releaseDate, tmdb_id, backdrop_path,
        epg_title, epg_next_title, epg_start, epg_end, programTitle);
  }

  // Bit n of mask keeps the current value of field n instead of the given argument.
  public static XtreamStream copy$default(XtreamStream stream, Integer num, String name, String stream_type,
      Integer stream_id, String icon, String category_id, String added, String rating,
      String container_extension, String epg_channel_id, String plot, String cast, String director, String genre,
      String releaseDate, String tmdb_id, JsonElement backdrop_path, JsonElement epg_title,
      JsonElement epg_next_title, String epg_start, String epg_end, String programTitle, int mask, Object unused) {
    // Example: to change only the name, pass mask 0x3FFFFD (every bit but 0x2). Each other field
    // is then taken from stream, and only the given name is used; the trailing Object parameter is
    // never read.
    Integer newNum = (mask & 1) != 0 ? stream.num : num;
    String newName = (mask & 2) != 0 ? stream.name : name;
    String newStreamType = (mask & 4) != 0 ? stream.streamType : stream_type;
    Integer newStreamId = (mask & 8) != 0 ? stream.streamId : stream_id;
    String newIcon = (mask & 0x10) != 0 ? stream.icon : icon;
    String newCategoryId = (mask & 0x20) != 0 ? stream.categoryId : category_id;
    String newAdded = (mask & 0x40) != 0 ? stream.added : added;
    String newRating = (mask & 0x80) != 0 ? stream.rating : rating;
    String newExtension = (mask & 0x100) != 0 ? stream.extension : container_extension;
    String newEpgChannelId = (mask & 0x200) != 0 ? stream.epgChannelId : epg_channel_id;
    String newPlot = (mask & 0x400) != 0 ? stream.plot : plot;
    String newCast = (mask & 0x800) != 0 ? stream.cast : cast;
    String newDirector = (mask & 0x1000) != 0 ? stream.director : director;
    String newGenre = (mask & 0x2000) != 0 ? stream.genre : genre;
    String newReleaseDate = (mask & 0x4000) != 0 ? stream.releaseDate : releaseDate;
    String newTmdbId = (mask & 0x8000) != 0 ? stream.tmdbId : tmdb_id;
    JsonElement newBackdropPath = (mask & 0x10000) != 0 ? stream.backdropPath : backdrop_path;
    JsonElement newEpgTitleRaw = (mask & 0x20000) != 0 ? stream.epgTitleRaw : epg_title;
    JsonElement newEpgNextTitleRaw = (mask & 0x40000) != 0 ? stream.epgNextTitleRaw : epg_next_title;
    String newEpgStart = (mask & 0x80000) != 0 ? stream.epgStart : epg_start;
    String newEpgEnd;
    // These last two fields use if blocks instead of conditionals but apply the same bit rule.
    if ((mask & 0x100000) != 0) {
      newEpgEnd = stream.epgEnd;
    } else {
      newEpgEnd = epg_end;
    }
    String newProgramTitle;
    if ((mask & 0x200000) != 0) {
      newProgramTitle = stream.programTitle;
    } else {
      newProgramTitle = programTitle;
    }
    // Calls copy on the source instance, so the result goes through the primary constructor like
    // any other copy.
    return stream.copy(newNum, newName, newStreamType, newStreamId, newIcon, newCategoryId, newAdded, newRating,
        newExtension, newEpgChannelId, newPlot, newCast, newDirector, newGenre, newReleaseDate, newTmdbId,
        newBackdropPath, newEpgTitleRaw, newEpgNextTitleRaw, newEpgStart, newEpgEnd, newProgramTitle);
  }

  /**
   * Compares all 22 fields with Intrinsics.areEqual, which treats two nulls as equal; the
   * JsonElement fields compare by JSON content through Gson's own equals.
   */
  @java.lang.Override()
  public boolean equals(@CanBeNull()
  Object p0) {
    if (this == p0) {
      return true;
    }
    // The instanceof test also rejects null, so equals(null) returns false.
    if (!(p0 instanceof XtreamStream)) {
      return false;
    }
    XtreamStream other = (XtreamStream) p0;
    if (!Intrinsics.areEqual(num, other.num)) {
      return false;
    }
    if (!Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(streamType, other.streamType)) {
      return false;
    }
    if (!Intrinsics.areEqual(streamId, other.streamId)) {
      return false;
    }
    if (!Intrinsics.areEqual(icon, other.icon)) {
      return false;
    }
    if (!Intrinsics.areEqual(categoryId, other.categoryId)) {
      return false;
    }
    if (!Intrinsics.areEqual(added, other.added)) {
      return false;
    }
    if (!Intrinsics.areEqual(rating, other.rating)) {
      return false;
    }
    if (!Intrinsics.areEqual(extension, other.extension)) {
      return false;
    }
    if (!Intrinsics.areEqual(epgChannelId, other.epgChannelId)) {
      return false;
    }
    if (!Intrinsics.areEqual(plot, other.plot)) {
      return false;
    }
    if (!Intrinsics.areEqual(cast, other.cast)) {
      return false;
    }
    if (!Intrinsics.areEqual(director, other.director)) {
      return false;
    }
    if (!Intrinsics.areEqual(genre, other.genre)) {
      return false;
    }
    if (!Intrinsics.areEqual(releaseDate, other.releaseDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(tmdbId, other.tmdbId)) {
      return false;
    }
    if (!Intrinsics.areEqual(backdropPath, other.backdropPath)) {
      return false;
    }
    if (!Intrinsics.areEqual(epgTitleRaw, other.epgTitleRaw)) {
      return false;
    }
    if (!Intrinsics.areEqual(epgNextTitleRaw, other.epgNextTitleRaw)) {
      return false;
    }
    if (!Intrinsics.areEqual(epgStart, other.epgStart)) {
      return false;
    }
    if (!Intrinsics.areEqual(epgEnd, other.epgEnd)) {
      return false;
    }
    if (!Intrinsics.areEqual(programTitle, other.programTitle)) {
      return false;
    }
    return true;
  }

  @java.lang.Override()
  public int hashCode() {
    // Folds every field into a base-31 polynomial, with null contributing 0, over the same fields
    // that equals compares, so equal objects hash alike; int overflow simply wraps. Example: with
    // only num set to 1 and everything else null, the result is 31 to the 21st power, truncated to
    // an int.
    int result = (num == null ? 0 : num.hashCode()) * 31;
    result = (result + (name == null ? 0 : name.hashCode())) * 31;
    result = (result + (streamType == null ? 0 : streamType.hashCode())) * 31;
    result = (result + (streamId == null ? 0 : streamId.hashCode())) * 31;
    result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
    result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
    result = (result + (added == null ? 0 : added.hashCode())) * 31;
    result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
    result = (result + (extension == null ? 0 : extension.hashCode())) * 31;
    result = (result + (epgChannelId == null ? 0 : epgChannelId.hashCode())) * 31;
    result = (result + (plot == null ? 0 : plot.hashCode())) * 31;
    result = (result + (cast == null ? 0 : cast.hashCode())) * 31;
    result = (result + (director == null ? 0 : director.hashCode())) * 31;
    result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
    result = (result + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
    result = (result + (tmdbId == null ? 0 : tmdbId.hashCode())) * 31;
    result = (result + (backdropPath == null ? 0 : backdropPath.hashCode())) * 31;
    result = (result + (epgTitleRaw == null ? 0 : epgTitleRaw.hashCode())) * 31;
    result = (result + (epgNextTitleRaw == null ? 0 : epgNextTitleRaw.hashCode())) * 31;
    result = (result + (epgStart == null ? 0 : epgStart.hashCode())) * 31;
    result = (result + (epgEnd == null ? 0 : epgEnd.hashCode())) * 31;
    return result + (programTitle != null ? programTitle.hashCode() : 0);
  }

  @java.lang.Override()
  @NotNull()
  public String toString() {
    // Lists every field for logging; programTitle appears under the label epgTitle.
    return "XtreamStream(num=" + num + ", name=" + name + ", streamType=" + streamType + ", streamId=" + streamId
        + ", icon=" + icon + ", categoryId=" + categoryId + ", added=" + added + ", rating=" + rating
        + ", extension=" + extension + ", epgChannelId=" + epgChannelId + ", plot=" + plot + ", cast=" + cast
        + ", director=" + director + ", genre=" + genre + ", releaseDate=" + releaseDate + ", tmdbId=" + tmdbId
        + ", backdropPath=" + backdropPath + ", epgTitleRaw=" + epgTitleRaw + ", epgNextTitleRaw="
        + epgNextTitleRaw + ", epgStart=" + epgStart + ", epgEnd=" + epgEnd + ", epgTitle=" + programTitle + ")";
  }

  /** A JSON element as its text, for CREATOR1.readJson; null stays null. */
  static void writeJson(Parcel dest, JsonElement element) {
    // A JsonNull element becomes the text null and is parsed back as JsonNull, while a Java null
    // is written as a null string and read back as null, so the two stay distinct across a parcel.
    dest.writeString(element == null ? null : element.toString());
  }

  /**
   * Rebuilds instances from parcels written by writeToParcel and allocates typed arrays for the
   * framework.
   */
  public static final class CREATOR1 implements Parcelable.Creator<XtreamStream> {

    @java.lang.Override()
    public final XtreamStream createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so these reads run in exactly the
      // order writeToParcel wrote them, and each nested readInt runs only after a nonzero flag.
      // Any change here must be mirrored in writeToParcel, or every later field would be read from
      // the wrong position.
      return new XtreamStream(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(),
          in.readString(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
          in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(),
          readJson(in), readJson(in), readJson(in), in.readString(),
          in.readString(), in.readString());
    }

    /** A JSON element written by writeJson; null stays null. */
    static JsonElement readJson(Parcel in) {
      String json = in.readString();
      // The text came from JsonElement.toString in writeJson, and JsonParser.parseString turns it
      // back into an equal tree.
      return json == null ? null : JsonParser.parseString(json);
    }

    @java.lang.Override()
    public final XtreamStream[] newArray(int size) {
      // Returns an array of nulls, which the framework fills with createFromParcel results.
      return new XtreamStream[size];
    }
  }
}
