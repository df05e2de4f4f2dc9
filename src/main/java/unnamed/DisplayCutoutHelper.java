/*
 * Stores a display cutout mode on the given window layout params in a single assignment.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

}
