package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

@jeh("SMAP\nSeriesScreen.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$SeriesScreenKt\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,355:1\n149#2:356\n149#2:357\n149#2:358\n*S KotlinDebug\n*F\n+ 1 SeriesScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$SeriesScreenKt\n*L\n120#1:356\n126#1:357\n136#1:358\n*E\n")
public final class ComposableSingletons$SeriesScreenKt {
    @qkc
    public static final ComposableSingletons$SeriesScreenKt INSTANCE;
    @qkc
    public static a67<Composer, Integer, isj> lambda_1;
    @qkc
    public static a67<Composer, Integer, isj> lambda_2;
    @qkc
    public static a67<Composer, Integer, isj> lambda_3;
    
    static {
        INSTANCE = new ComposableSingletons$SeriesScreenKt();
        // Each integer key here matches the key passed to traceEventStart in the lambda body.
        // Change both together.
        lambda_1 = (a67<Composer, Integer, isj>) j13.c(-610253788, false,
                (a67<Composer, Integer, isj>) ComposableSingletons$SeriesScreenKt::lambda_1$lambda_1);
        lambda_2 = (a67<Composer, Integer, isj>) j13.c(-253317029, false,
                (a67<Composer, Integer, isj>) ComposableSingletons$SeriesScreenKt::lambda_2$lambda_2);
        lambda_3 = (a67<Composer, Integer, isj>) j13.c(2086391007, false,
                (a67<Composer, Integer, isj>) ComposableSingletons$SeriesScreenKt::lambda_3$lambda_3);
    }

    // Home icon tinted with the theme color.
    public static isj lambda_1$lambda_1(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and nothing is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-610253788, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$-610253788.<anonymous> (SeriesScreen.kt:119)");
            }
            // "Home" is the description text handed to the icon, and the size is fixed at 24dp.
            ob8 icon = dz7.a(o98.a_4.a());
            long tint = h2b.a.a(composer, h2b.b_3).u0();
            l98.c(icon, "Home", androidx.compose.foundation.layout.c0.w(Modifier.Companion, nu4.g(24.0F)), tint,
                    composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return isj.a;
    }

    // Sync icon drawn at 70% alpha.
    public static isj lambda_2$lambda_2(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-253317029, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$-253317029.<anonymous> (SeriesScreen.kt:125)");
            }
            ob8 icon = d4f.a(o98.a_4.a());
            // Only the alpha is overridden here. Mask 14 leaves the other three components at
            // their defaults.
            long tint = wq2.w(wq2.b.w(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);
            // The "Sincronizar" text is passed as is, at a size of 22dp.
            l98.c(icon, "Sincronizar", androidx.compose.foundation.layout.c0.w(Modifier.Companion, nu4.g(22.0F)), tint,
                    composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return isj.a;
    }

    public static isj lambda_3$lambda_3(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2086391007, changed, -1,
                        "com.lorriza.player.lite.ui.ComposableSingletons$SeriesScreenKt.lambda$2086391007.<anonymous> (SeriesScreen.kt:135)");
            }
            // Unlike the other two icons, this one gets a null description, a fixed 20dp size and
            // an unmodified tint.
            l98.c(t2g.a(o98.a_4.a()), null, androidx.compose.foundation.layout.c0.w(Modifier.Companion, nu4.g(20.0F)),
                    wq2.b.i(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return isj.a;
    }
    
    @qkc
    public final a67<Composer, Integer, isj> getLambda_1$app_debug() {
        return lambda_1;
    }
    
    @qkc
    public final a67<Composer, Integer, isj> getLambda_2$app_debug() {
        return lambda_2;
    }
    
    @qkc
    public final a67<Composer, Integer, isj> getLambda_3$app_debug() {
        return lambda_3;
    }
}
