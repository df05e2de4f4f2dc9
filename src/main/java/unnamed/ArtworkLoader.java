/*
 * Picks an artwork source from media metadata and starts its bitmap load: embedded bytes are
 * decoded first, otherwise the artwork URI is fetched.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

public final class ArtworkLoader {
  @Nullable
  public static ListenableFuture loadArtwork(
      BitmapLoader bitmapLoader, MediaMetadata metadata) {
    byte[] artworkData = metadata.artworkData;
    if (artworkData != null) {
      return bitmapLoader.decodeBitmap(artworkData);
    }
    Uri artworkUri = metadata.artworkUri;
    if (artworkUri != null) {
      return bitmapLoader.loadBitmap(artworkUri);
    }
    // With neither source set, callers receive null rather than a future.
    return null;
  }
}
