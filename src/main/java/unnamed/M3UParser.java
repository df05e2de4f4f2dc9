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

@SourceDebugExtension("SMAP\nM3UParser.kt\nKotlin\n*S Kotlin\n*F\n+ 1 M3UParser.kt\ncom/andromeda/player/lite/util/M3UParser\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,103:1\n1#2:104\n*E\n")
@StabilityInferred(parameters = 1)
public final class M3UParser {
   @qkc
   public static final M3UParser INSTANCE = new M3UParser();
   public static final int STABLE = 0;

   public final String extractAttribute(String line, String name) {
      // The key includes the opening quote. The value ends at the next quote after it, and null
      // comes back when either lookup returns -1.
      String key = name + "=\"";
      int start = h0i.J3(line, key, 0, false, 6, null);
      if (start == -1) {
         return null;
      } else {
         int end = h0i.J3(line, "\"", start + key.length(), false, 4, null);
         return end == -1 ? null : line.substring(start + key.length(), end);
      }
   }

   @qkc
   public final Pair<List<Category>, List<XtreamStream>> parse(@qkc InputStream inputStream) {
      List categories = new ArrayList();
      List streams = new ArrayList();
      // The LinkedHashSet keeps first-seen order, so each group adds exactly one category, with
      // the group text as both its id and its name.
      Set seenGroups = new LinkedHashSet();
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

      try {
         XtreamStream lastEntry = null;
         // Each #EXTINF passes the current id, then the incremented id as the fourth argument. The
         // first entry gets 1 and 2, the next gets 2 and 3.
         int streamId = 1;

         String line;
         while((line = reader.readLine()) != null) {
            String trimmed = h0i.b6(line).toString();
            if (trimmed == null || c0i.J2(trimmed, "#EXTM3U", false, 2, null)) {
               continue;
            }

            if (c0i.J2(trimmed, "#EXTINF", false, 2, null)) {
               String rawTitle = this.extractAttribute(trimmed, "tvg-name");
               if (rawTitle == null) {
                  // Without tvg-name, the title is taken from the line around its ','.
                  rawTitle = h0i.Q5(trimmed, ",", null, 2, null);
               }

               String icon = this.extractAttribute(trimmed, "tvg-logo");
               String group = this.extractAttribute(trimmed, "group-title");
               if (group == null) {
                  // This fallback name also becomes a category like any other group.
                  group = "Uncategorized";
               }

               if (!seenGroups.contains(group)) {
                  seenGroups.add(group);
                  categories.add(new Category(group, group, 0));
               }

               lastEntry = new XtreamStream(streamId, h0i.b6(rawTitle).toString(), "live", ++streamId, icon, group, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194240, null);
            } else if (!c0i.J2(trimmed, "#", false, 2, null) && trimmed.length() > 0) {
               // A URL line with no pending #EXTINF is dropped.
               if (lastEntry != null) {
                  String lower = trimmed.toLowerCase(Locale.ROOT);
                  String groupLower = "";
                  // Group keyword checks use the entry's category id. When it is null, groupLower
                  // stays empty and no keyword matches.
                  String categoryId = lastEntry.getCategoryIdValue();
                  if (categoryId != null) {
                     groupLower = categoryId.toLowerCase(Locale.ROOT);
                  }

                  // Stream type comes from the URL path first, then the file extension, then the group name
                  String streamType;
                  if (h0i.n3(lower, "/series/", false, 2, null)) {
                     streamType = "series";
                  } else if (h0i.n3(lower, "/movie/", false, 2, null)) {
                     streamType = "movie";
                  } else if (h0i.n3(lower, "/live/", false, 2, null)) {
                     streamType = "live";
                  } else {
                     boolean isVodExt = c0i.b2(lower, ".mp4", false, 2, null) || c0i.b2(lower, ".mkv", false, 2, null) || c0i.b2(lower, ".avi", false, 2, null) || c0i.b2(lower, ".mp4a", false, 2, null);
                     boolean isLiveExt = c0i.b2(lower, ".ts", false, 2, null) || c0i.b2(lower, ".m3u8", false, 2, null);
                     // "tv" matches as a substring and is checked before the series keywords. A
                     // group containing it resolves to live unless a VOD extension came first.
                     boolean isLiveGroup = h0i.n3(groupLower, "canais", false, 2, null) || h0i.n3(groupLower, "ao vivo", false, 2, null) || h0i.n3(groupLower, "tv", false, 2, null);
                     if (isVodExt) {
                        if (!h0i.n3(groupLower, "serie", false, 2, null) && !h0i.n3(groupLower, "série", false, 2, null) && !h0i.n3(groupLower, "series", false, 2, null)) {
                           streamType = "movie";
                        } else {
                           streamType = "series";
                        }
                     } else if (isLiveExt || isLiveGroup) {
                        streamType = "live";
                     } else if (h0i.n3(groupLower, "serie", false, 2, null) || h0i.n3(groupLower, "série", false, 2, null) || h0i.n3(groupLower, "series", false, 2, null)) {
                        streamType = "series";
                     } else if (h0i.n3(groupLower, "filme", false, 2, null) || h0i.n3(groupLower, "movie", false, 2, null) || h0i.n3(groupLower, "vod", false, 2, null) || h0i.n3(groupLower, "cinema", false, 2, null)) {
                        streamType = "movie";
                     } else {
                        streamType = "live";
                     }
                  }

                  // The copy keeps the #EXTINF fields and sets the resolved type and the URL line.
                  streams.add(XtreamStream.copy$default(lastEntry, null, null, streamType, null, null, null, null, null, null, null, trimmed, null, null, null, null, null, null, null, null, null, null, null, 4193275, null));
               }

               // Clearing here pairs one #EXTINF with at most one URL. Other '#' lines do not
               // clear it, so they may sit between the two.
               lastEntry = null;
            }
         }
      } catch (IOException e) {
         // A read error fails the whole parse, so a playlist cut short never passes for a whole one.
         throw new UncheckedIOException(e);
      }

      return new Pair(categories, streams);
   }
}
