/*
 * Holds four shared Easing curves for animations, three cubic Bézier curves and one identity
 * curve, each exposed through a static getter.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import org.jetbrains.annotations.NotNull;

public final class MotionEasing {
    /**
     * The control points are (0.4, 0) and (0.2, 1), with the ends fixed at (0,0) and (1,1).
     * Decelerate drops the first x to 0, and accelerate raises the second x to 1.
     */
    @NotNull
    public static final Easing standardEasing = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
    @NotNull
    public static final Easing decelerateEasing = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
    @NotNull
    public static final Easing accelerateEasing = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
    @NotNull
    public static final Easing linearEasing = MotionEasing::linear;

    /**
     * Identity curve: an input of 0.3 gives 0.3, so progress matches elapsed time.
     */
    public static float linear(float fraction) {
        return fraction;
    }

    @NotNull
    public static final Easing getAccelerateEasing() {
        return accelerateEasing;
    }

    @NotNull
    public static final Easing getDecelerateEasing() {
        return decelerateEasing;
    }

    @NotNull
    public static final Easing getLinearEasing() {
        return linearEasing;
    }

    @NotNull
    public static final Easing getStandardEasing() {
        return standardEasing;
    }
}
