/*
 * Reads an M3U playlist line by line and returns the group categories and the playable streams.
 * Each #EXTINF line starts a pending entry with a title, logo and group, and adds the group as a
 * category the first time it appears. The next line that is neither blank nor starts with # is
 * taken as that entry's URL: it sets the stream type, completes the entry and clears the pending
 * slot. Other lines starting with # are skipped and leave a pending entry in place.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nM3UParser.kt\nKotlin\n*S Kotlin\n*F\n+ 1 M3UParser.kt\ncom/andromeda/player/lite/util/M3UParser\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,103:1\n1#2:104\n*E\n")
@StabilityInferred(parameters = 1)
public final class M3UParser {
   @qkc
   public static final M3UParser INSTANCE = new M3UParser();
   public static final int STABLE = 0;

   /**
    * Returns the text between name=" and the next quote, matching the first occurrence
    * case-sensitively. For example, tvg-name on #EXTINF:-1 tvg-name="News",x gives News. It
    * returns null when the key or the closing quote is missing.
    */
   public final String extractAttribute(String line, String name) {
      String key = name + "=\"";
      int start = StringsKt.indexOf(line, key, 0, false);
      if (start == -1) {
         return null;
      } else {
         int end = StringsKt.indexOf(line, "\"", start + key.length(), false);
         return end == -1 ? null : line.substring(start + key.length(), end);
      }
   }

   @qkc
   public final Pair<List<Category>, List<XtreamStream>> parse(@qkc InputStream inputStream) {
      List categories = new ArrayList();
      List streams = new ArrayList();
      Set seenGroups = new LinkedHashSet();
      // InputStreamReader without a charset argument decodes with the platform default charset.
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

      try {
         XtreamStream lastEntry = null;
         int streamId = 1;

         String line;
         while((line = reader.readLine()) != null) {
            String trimmed = StringsKt.trim(line).toString();
            // The #EXTM3U header is skipped. A blank line falls through both branches, so it
            // neither completes nor clears the pending entry.
            if (trimmed == null || StringsKt.startsWith(trimmed, "#EXTM3U", false)) {
               continue;
            }

            if (StringsKt.startsWith(trimmed, "#EXTINF", false)) {
               // Without tvg-name, the title is the text after the first comma, and the whole line
               // if there is no comma. For #EXTINF:-1,Channel One the title is "Channel One",
               // which is then trimmed.
               String rawTitle = this.extractAttribute(trimmed, "tvg-name");
               if (rawTitle == null) {
                  rawTitle = StringsKt.substringAfter(trimmed, ",", trimmed);
               }

               String icon = this.extractAttribute(trimmed, "tvg-logo");
               String group = this.extractAttribute(trimmed, "group-title");
               if (group == null) {
                  group = "Uncategorized";
               }

               // The LinkedHashSet keeps categories in first-seen order and one per distinct group
               // text. The group text is passed as both of the first two Category arguments.
               if (!seenGroups.contains(group)) {
                  seenGroups.add(group);
                  categories.add(new Category(group, group, 0));
               }

               // streamId is passed, then ++streamId passes the incremented value. The first entry
               // gets 1 and 2 and leaves the counter at 2, and the next gets 2 and 3. "live" is
               // only a starting type, which the URL line replaces.
               lastEntry = new XtreamStream(streamId, StringsKt.trim(rawTitle).toString(), "live", ++streamId, icon, group, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194240, null);
            } else if (!StringsKt.startsWith(trimmed, "#", false) && trimmed.length() > 0) {
               if (lastEntry != null) {
                  String lower = trimmed.toLowerCase(Locale.ROOT);
                  String groupLower = "";
                  // The lower-cased category id value drives the group-name checks below. A null
                  // id leaves it empty, so none of those checks match.
                  String categoryId = lastEntry.getCategoryIdValue();
                  if (categoryId != null) {
                     groupLower = categoryId.toLowerCase(Locale.ROOT);
                  }

                  // Stream type comes from the URL path first, then the file extension, then the group name
                  String streamType;
                  if (StringsKt.contains(lower, "/series/", false)) {
                     streamType = "series";
                  } else if (StringsKt.contains(lower, "/movie/", false)) {
                     streamType = "movie";
                  } else if (StringsKt.contains(lower, "/live/", false)) {
                     streamType = "live";
                  } else {
                     boolean isVodExt = StringsKt.endsWith(lower, ".mp4", false) || StringsKt.endsWith(lower, ".mkv", false) || StringsKt.endsWith(lower, ".avi", false) || StringsKt.endsWith(lower, ".mp4a", false);
                     boolean isLiveExt = StringsKt.endsWith(lower, ".ts", false) || StringsKt.endsWith(lower, ".m3u8", false);
                     // These are plain substring tests, so any group containing "tv" counts as
                     // live, but only when the extension is not a video-on-demand one.
                     boolean isLiveGroup = StringsKt.contains(groupLower, "canais", false) || StringsKt.contains(groupLower, "ao vivo", false) || StringsKt.contains(groupLower, "tv", false);
                     // Video-on-demand extensions win over live hints. For x.mp4 in group "Séries"
                     // the result is series, and in group "Filmes" it is movie. A .ts URL in group
                     // "Filmes" is live, because the live extension is checked before the movie
                     // group names. A URL with no known extension in "Séries" is series. Anything
                     // unmatched is live.
                     if (isVodExt) {
                        if (!StringsKt.contains(groupLower, "serie", false) && !StringsKt.contains(groupLower, "série", false) && !StringsKt.contains(groupLower, "series", false)) {
                           streamType = "movie";
                        } else {
                           streamType = "series";
                        }
                     } else if (isLiveExt || isLiveGroup) {
                        streamType = "live";
                     } else if (StringsKt.contains(groupLower, "serie", false) || StringsKt.contains(groupLower, "série", false) || StringsKt.contains(groupLower, "series", false)) {
                        streamType = "series";
                     } else if (StringsKt.contains(groupLower, "filme", false) || StringsKt.contains(groupLower, "movie", false) || StringsKt.contains(groupLower, "vod", false) || StringsKt.contains(groupLower, "cinema", false)) {
                        streamType = "movie";
                     } else {
                        streamType = "live";
                     }
                  }

                  // The copy keeps the entry's other fields and sets the new stream type and the
                  // trimmed URL line.
                  streams.add(XtreamStream.copy$default(lastEntry, null, null, streamType, null, null, null, null, null, null, null, trimmed, null, null, null, null, null, null, null, null, null, null, null, 4193275, null));
               }

               // Cleared after every URL-like line. A second URL with no #EXTINF of its own is
               // dropped, and so is a URL that comes before any #EXTINF.
               lastEntry = null;
            }
         }
      } catch (IOException e) {
         // A read error fails the whole parse, so a playlist cut short never passes for a whole one.
         throw new UncheckedIOException(e);
      }

      // Categories come first and streams second. A category is added when its #EXTINF line is
      // read, so it stays listed even if no URL line ever completes its entry.
      return new Pair(categories, streams);
   }
}
