/*
 * Static helpers that ignore their argument and return fixed values: zero for width, height and
 * depth, Orientation.Vertical for orientation, false for isVisible, and the result of
 * Durations.zero() for delay. The min and default helpers forward to these base helpers, so
 * changing a base value also changes the helper that forwards to it.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class DefaultLayoutValues {
   public static final int width(ci9 $this$width) {
      return 0;
   }

   public static final int height(ci9 $this$height) {
      return 0;
   }

   public static final int depth(ci9 $this$depth) {
      return 0;
   }

   @qkc
   public static final Orientation orientation(ci9 $this$orientation) {
      return Orientation.Vertical;
   }

   public static final boolean isVisible(ci9 $this$isVisible) {
      return false;
   }

   public static final long delay(ci9 $this$delay) {
      return Durations.zero();
   }

   public static final int minWidth(ci9 $this$minWidth) {
      return width($this$minWidth);
   }

   public static final int minHeight(ci9 $this$minHeight) {
      return height($this$minHeight);
   }

   public static final int minDepth(ci9 $this$minDepth) {
      return depth($this$minDepth);
   }

   public static final Orientation defaultOrientation(ci9 $this$defaultOrientation) {
      return orientation($this$defaultOrientation);
   }

   /**
    * Returns isVisible, so the default enabled flag is false as well.
    */
   public static final boolean defaultEnabled(ci9 $this$defaultEnabled) {
      return isVisible($this$defaultEnabled);
   }

   public static final long defaultDelay(ci9 $this$defaultDelay) {
      return delay($this$defaultDelay);
   }
}
