/*
 * Holds eleven reusable composable lambdas for a profile screen, each drawing one fixed piece of
 * UI: a back arrow icon or a Portuguese text label for buttons, dialog titles and password fields.
 * The static initializer wraps each content method once with
 * ComposableLambdaKt.composableLambdaInstance and stores the result in a static field. It passes
 * the same integer key that the method later hands to traceEventStart. Two-argument lambdas take a
 * Composer and a changed mask, and three-argument ones also take a RowScope receiver first. Every
 * content method checks the mask before drawing and otherwise skips its group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ProfileScreenSingletons {
    /**
     * This is the only instance created here. The getters are instance methods, so callers reach
     * the shared static fields through it.
     */
    @NotNull
    public static final ProfileScreenSingletons INSTANCE;
    @NotNull
    public static Function2<Composer, Integer, Unit> backIconLambda;
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> retryButtonLambda;
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> okLambda;
    @NotNull
    public static Function2<Composer, Integer, Unit> successLambda;
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> okTextLambda;
    @NotNull
    public static Function2<Composer, Integer, Unit> errorLambda;
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> saveLambda;
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> cancelLambda;
    @NotNull
    public static Function2<Composer, Integer, Unit> changePasswordLambda;
    @NotNull
    public static Function2<Composer, Integer, Unit> currentPasswordLambda;
    @NotNull
    public static Function2<Composer, Integer, Unit> newPasswordLambda;

    static {
        // Runs once at class load, so each lambda below is built a single time and shared by later
        // getter calls unless a field is reassigned. The double cast only adapts the returned
        // object to the typed field.
        INSTANCE = new ProfileScreenSingletons();
        // The key -2112944574 matches the one backIconContent passes to traceEventStart. The false
        // argument creates the lambda with tracking off, which fits a body that captures no
        // values.
        backIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2112944574, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::backIconContent);
        // Three-argument form: the block takes a RowScope receiver before the Composer and the
        // mask, so it can fill a Row-scoped content slot.
        retryButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1051222392, false, (Function3<RowScope, Composer, Integer, Unit>) ProfileScreenSingletons::retryButtonContent);
        okLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(70607831, false, (Function3<RowScope, Composer, Integer, Unit>) ProfileScreenSingletons::okContent);
        successLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-834046909, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::successContent);
        okTextLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-817429706, false, (Function3<RowScope, Composer, Integer, Unit>) ProfileScreenSingletons::okTextContent);
        errorLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1722084446, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::errorContent);
        saveLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1620254449, false, (Function3<RowScope, Composer, Integer, Unit>) ProfileScreenSingletons::saveContent);
        cancelLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-367128512, false, (Function3<RowScope, Composer, Integer, Unit>) ProfileScreenSingletons::cancelContent);
        changePasswordLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1945804795, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::changePasswordContent);
        currentPasswordLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-981539626, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::currentPasswordContent);
        newPasswordLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-277286003, false, (Function2<Composer, Integer, Unit>) ProfileScreenSingletons::newPasswordContent);
    }

    /**
     * Each getter returns whatever its static field holds at call time.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getBackIconLambda() {
        return backIconLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getCancelLambda() {
        return cancelLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getChangePasswordLambda() {
        return changePasswordLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getCurrentPasswordLambda() {
        return currentPasswordLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getErrorLambda() {
        return errorLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getOkLambda() {
        return okLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getOkTextLambda() {
        return okTextLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getNewPasswordLambda() {
        return newPasswordLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getRetryButtonLambda() {
        return retryButtonLambda;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getSaveLambda() {
        return saveLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSuccessLambda() {
        return successLambda;
    }

    /**
     * Mask test for a two-argument lambda: with changed = 2, 2 & 0x3 is 2, so if the composer is
     * also skipping, nothing is drawn and skipToGroupEnd keeps the composition in step. With
     * changed = 0 or 3, the icon is drawn regardless of skipping.
     */
    public static Unit backIconContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            // Trace start and end sit behind the same check, so the events stay paired while
            // tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2112944574, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-2112944574.<anonymous> (ProfileScreen.kt:92)");
            }

            // Draws the auto-mirrored back arrow in white, with the content description "Voltar"
            // that accessibility services read out.
            IconKt.Icon(
                    ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Voltar", null, ColorFactory.white(), composer, 3120, 4
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * The mask test for a RowScope lambda compares changed & 0x11 against 16. With changed = 16
     * the result is 16, so a skipping composer skips. With changed = 17 the result is 17, so the
     * label "Tentar Novamente" is drawn.
     */
    public static Unit retryButtonContent(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1051222392, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-1051222392.<anonymous> (ProfileScreen.kt:119)");
            }

            TextKt.Text("Tentar Novamente", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Follows the same two-argument skip rule as backIconContent and draws the "Nova Senha" label.
     * Its key -277286003 matches newPasswordLambda.
     */
    public static Unit newPasswordContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-277286003, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-277286003.<anonymous> (ProfileScreen.kt:261)");
            }

            TextKt.Text("Nova Senha", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws "OK" in a RowScope slot, and the key 70607831 ties it to okLambda. okTextContent draws
     * identical text under a different key, so the two stay separate groups.
     */
    public static Unit okContent(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(70607831, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$70607831.<anonymous> (ProfileScreen.kt:231)");
            }

            TextKt.Text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the "Sucesso" label. When changed is 2 and the composer is skipping, skipToGroupEnd
     * runs instead and the earlier output stays in place.
     */
    public static Unit successContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-834046909, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-834046909.<anonymous> (ProfileScreen.kt:232)");
            }

            TextKt.Text("Sucesso", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * A second "OK" label under key -817429706. With changed = 1, 1 & 0x11 = 1, which is not 16,
     * so it draws even when the composer is skipping.
     */
    public static Unit okTextContent(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-817429706, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-817429706.<anonymous> (ProfileScreen.kt:238)");
            }

            TextKt.Text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the "Erro" label. traceEventStart receives changed as its first dirty mask and -1 as
     * the second, and the key matches errorLambda.
     */
    public static Unit errorContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1722084446, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-1722084446.<anonymous> (ProfileScreen.kt:239)");
            }

            TextKt.Text("Erro", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws "Salvar" under the 0x11 rule. For example, changed = 18 gives 18 & 0x11 = 16, so this
     * body may be skipped when the composer is skipping.
     */
    public static Unit saveContent(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1620254449, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$1620254449.<anonymous> (ProfileScreen.kt:273)");
            }

            TextKt.Text("Salvar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws "Cancelar". With changed = 0 the masked value is 0, not 16, so it draws whatever the
     * composer's skipping flag says.
     */
    public static Unit cancelContent(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-367128512, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-367128512.<anonymous> (ProfileScreen.kt:278)");
            }

            TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws "Alterar Senha" under key -1945804795. With changed = 6, 6 & 0x3 = 2, so this body is
     * skipped when the composer is skipping.
     */
    public static Unit changePasswordContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1945804795, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-1945804795.<anonymous> (ProfileScreen.kt:249)");
            }

            TextKt.Text("Alterar Senha", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws "Senha Atual". With changed = 3, 3 & 0x3 = 3, not 2, so the label is drawn even on a
     * skipping composer.
     */
    public static Unit currentPasswordContent(Composer composer, int changed) {
        if ((changed & 0x3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-981539626, changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$ProfileScreenKt.lambda$-981539626.<anonymous> (ProfileScreen.kt:255)");
            }

            TextKt.Text("Senha Atual", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
