/*
 * Holds three Compose icon lambdas for the series screen as static singletons. They are built once
 * in the static initializer, so every composition that uses them receives the same instances
 * rather than new lambdas. Each lambda is wrapped by composableLambdaInstance with an integer key
 * that its body also passes to traceEventStart, so those two values must stay equal. All three
 * bodies follow one shape: skip when the composer allows it, otherwise open an optional trace
 * section, emit one Icon, and close the trace.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.SyncKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSeriesScreen.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$SeriesScreenKt\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,355:1\n149#2:356\n149#2:357\n149#2:358\n*S KotlinDebug\n*F\n+ 1 SeriesScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$SeriesScreenKt\n*L\n120#1:356\n126#1:357\n136#1:358\n*E\n")
public final class ComposableSingletons$SeriesScreenKt {
    @qkc
    public static final ComposableSingletons$SeriesScreenKt INSTANCE;
    @qkc
    public static Function2<Composer, Integer, Unit> lambda_1;
    @qkc
    public static Function2<Composer, Integer, Unit> lambda_2;
    @qkc
    public static Function2<Composer, Integer, Unit> lambda_3;
    
    static {
        INSTANCE = new ComposableSingletons$SeriesScreenKt();
        // The false argument next to the key marks the lambda as not tracked. Each method
        // reference points at the body method of the same number below.
        lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-610253788, false,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SeriesScreenKt::lambda_1$lambda_1);
        lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-253317029, false,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SeriesScreenKt::lambda_2$lambda_2);
        lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2086391007, false,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SeriesScreenKt::lambda_3$lambda_3);
    }

    // Home icon tinted with the theme color.
    public static Unit lambda_1$lambda_1(Composer composer, int changed) {
        // Skips the whole body only when the lowest two bits of changed equal 2 and the composer
        // reports that it may skip. Any other bit pattern, or a composer that is not skipping,
        // draws the icon again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are guarded by the same check, so a trace section opened here is
            // always closed after the Icon call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-610253788, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$-610253788.<anonymous> (SeriesScreen.kt:119)");
            }
            ImageVector icon = HomeKt.getHome(Icons.INSTANCE.getDefault());
            // The tint is read from the current theme's color scheme through the composer, so a
            // different scheme yields a different tint.
            long tint = ColorFactory.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            // Drawn at 24 dp, with "Home" passed as the content description.
            IconKt.Icon(icon, "Home", LayoutModifiers.size(Modifier.Companion, DpUnit.of(24.0F)), tint,
                    composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    // Sync icon drawn at 70% alpha.
    public static Unit lambda_2$lambda_2(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-253317029, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$-253317029.<anonymous> (SeriesScreen.kt:125)");
            }
            ImageVector icon = SyncKt.getSync(Icons.INSTANCE.getDefault());
            // Only the alpha is overridden here. The other three components keep their values.
            long tint = ColorFactory.withAlpha(ColorFactory.white(), 0.7F);
            // Drawn at 22 dp, two below the home icon, with "Sincronizar" as the content
            // description.
            IconKt.Icon(icon, "Sincronizar", LayoutModifiers.size(Modifier.Companion, DpUnit.of(22.0F)), tint,
                    composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Play-arrow icon at 20 dp with a null content description and the tint from
     * ColorFactory.unspecified(). Unlike the other two bodies, it reads neither a theme color nor
     * a fixed color.
     */
    public static Unit lambda_3$lambda_3(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2086391007, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$2086391007.<anonymous> (SeriesScreen.kt:135)");
            }
            IconKt.Icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), null, LayoutModifiers.size(Modifier.Companion, DpUnit.of(20.0F)),
                    ColorFactory.unspecified(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Each getter returns the shared static instance built in the static initializer and creates
     * nothing.
     */
    @qkc
    public final Function2<Composer, Integer, Unit> getLambda_1$app_debug() {
        return lambda_1;
    }
    
    @qkc
    public final Function2<Composer, Integer, Unit> getLambda_2$app_debug() {
        return lambda_2;
    }
    
    @qkc
    public final Function2<Composer, Integer, Unit> getLambda_3$app_debug() {
        return lambda_3;
    }
}
