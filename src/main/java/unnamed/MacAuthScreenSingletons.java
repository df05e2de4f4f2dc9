/*
 * Holds the activation screen's three fixed pieces of content as composable lambdas: a scan panel
 * and a site panel, each showing a title, an address, a QR image and a waiting row, and a retry
 * button's label. Each lambda is created once as a static field and returned by a getter on
 * INSTANCE, so every caller shares it. Each body first decides whether to skip. It then opens a
 * Column node and a nested Row node by hand through the Composer, emits its texts, spacers, image
 * and progress indicator, and closes the nodes in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nMacAuthScreen.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MacAuthScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$MacAuthScreenKt\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 3 Column.kt\nandroidx/compose/foundation/layout/ColumnKt\n+ 4 Layout.kt\nandroidx/compose/ui/layout/LayoutKt\n+ 5 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 6 Composer.kt\nandroidx/compose/runtime/Updater\n+ 7 Row.kt\nandroidx/compose/foundation/layout/RowKt\n*L\n1#1,334:1\n149#2:335\n149#2:368\n149#2:369\n149#2:370\n149#2:371\n149#2:409\n149#2:410\n149#2:419\n149#2:456\n149#2:457\n149#2:458\n149#2:459\n149#2:497\n149#2:498\n86#3,3:336\n89#3:367\n93#3:418\n86#3:420\n83#3,6:421\n89#3:455\n93#3:506\n79#4,6:339\n86#4,4:354\n90#4,2:364\n79#4,6:380\n86#4,4:395\n90#4,2:405\n94#4:413\n94#4:417\n79#4,6:427\n86#4,4:442\n90#4,2:452\n79#4,6:468\n86#4,4:483\n90#4,2:493\n94#4:501\n94#4:505\n368#5,9:345\n377#5:366\n368#5,9:386\n377#5:407\n378#5,2:411\n378#5,2:415\n368#5,9:433\n377#5:454\n368#5,9:474\n377#5:495\n378#5,2:499\n378#5,2:503\n4034#6,6:358\n4034#6,6:399\n4034#6,6:446\n4034#6,6:487\n99#7:372\n95#7,7:373\n102#7:408\n106#7:414\n99#7:460\n95#7,7:461\n102#7:496\n106#7:502\n*S KotlinDebug\n*F\n+ 1 MacAuthScreen.kt\ncom/andromeda/player/lite/ui/ComposableSingletons$MacAuthScreenKt\n*L\n158#1:335\n168#1:368\n174#1:369\n180#1:370\n184#1:371\n187#1:409\n188#1:410\n266#1:419\n275#1:456\n282#1:457\n288#1:458\n292#1:459\n295#1:497\n296#1:498\n157#1:336,3\n157#1:367\n157#1:418\n265#1:420\n265#1:421,6\n265#1:455\n265#1:506\n157#1:339,6\n157#1:354,4\n157#1:364,2\n186#1:380,6\n186#1:395,4\n186#1:405,2\n186#1:413\n157#1:417\n265#1:427,6\n265#1:442,4\n265#1:452,2\n294#1:468,6\n294#1:483,4\n294#1:493,2\n294#1:501\n265#1:505\n157#1:345,9\n157#1:366\n186#1:386,9\n186#1:407\n186#1:411,2\n157#1:415,2\n265#1:433,9\n265#1:454\n294#1:474,9\n294#1:495\n294#1:499,2\n265#1:503,2\n157#1:358,6\n186#1:399,6\n265#1:446,6\n294#1:487,6\n186#1:372\n186#1:373,7\n186#1:408\n186#1:414\n294#1:460\n294#1:461,7\n294#1:496\n294#1:502\n*E\n")
/* compiled from: MacAuthScreen.kt */
public final class MacAuthScreenSingletons {
    // The getters are instance methods, so Java callers reach the shared lambdas through this
    // single instance; the static fields behind them hold the same objects.
    @NotNull
    public static final MacAuthScreenSingletons INSTANCE = new MacAuthScreenSingletons();

    // Each lambda is wrapped once, when the class loads, under a fixed key, and the same instance
    // is handed out through its getter. The key also appears in the trace call inside the body, so
    // change both together.
    @NotNull
    public static Function2<Composer, Integer, Unit> scanLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-798155523, false,
            (Function2<Composer, Integer, Unit>) MacAuthScreenSingletons::MacAuthScreenKtScanContent);

    // The site panel takes no receiver and no arguments beyond the composer and change bits, so it
    // fits a slot typed as a plain composable without parameters.
    @NotNull
    public static Function2<Composer, Integer, Unit> siteLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1588995563, false,
            (Function2<Composer, Integer, Unit>) MacAuthScreenSingletons::MacAuthScreenKtSiteContent);

    // Unlike the panels, this lambda takes a RowScope first, so it fits a row-scoped content slot
    // such as a button's.
    @NotNull
    public static Function3<RowScope, Composer, Integer, Unit> tryAgainLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1969813234, false,
            (Function3<RowScope, Composer, Integer, Unit>) MacAuthScreenSingletons::MacAuthScreenKtTryAgainContent);

    /* compiled from: MacAuthScreen.kt */
    public static Unit MacAuthScreenKtTryAgainContent(RowScope TextButton, Composer $composer, int $changed) {
        // Label for the retry button. The body runs unless the bits under mask 17 equal 16 and the
        // composer allows skipping. When both hold, skipToGroupEnd keeps what was emitted last
        // time.
        if ((($changed & 17) != 16 || !$composer.getSkipping())) {
            // Tracing is paired: traceEventStart and traceEventEnd run on the same path, and
            // neither runs when the group is skipped.
            if (ComposerKt.isTraceInProgress()) {
                // The label string only names this group for tracing tools and does not change
                // what is drawn.
                ComposerKt.traceEventStart(1969813234, $changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$MacAuthScreenKt.lambda$1969813234.<anonymous> (MacAuthScreen.kt:318)");
            }
            // Emitted into the current group with the composer passed through; unlike the panel
            // titles, the label sets no colour, size or weight of its own.
            TextKt.Text("TENTAR NOVAMENTE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Both branches return Unit, as the Function types require.
        return Unit.INSTANCE;
    }

    /* compiled from: MacAuthScreen.kt */
    public static Unit MacAuthScreenKtSiteContent(Composer $composer, int $changed) {
        // Builds the site panel: a column with a title, the address, a QR image and a waiting row.
        // The body runs unless the bits under mask 3 equal 2 and the composer allows skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1588995563, $changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$MacAuthScreenKt.lambda$1588995563.<anonymous> (MacAuthScreen.kt:264)");
            }
            // Modifier.Companion is the empty modifier; every chain here starts from it, and the
            // row below uses it bare.
            Modifier.Companion modifier = Modifier.Companion;
            // 24 dp of padding on every side of the column; DpUnit.of turns the float into the Dp
            // that LayoutModifiers takes.
            Modifier paddedModifier = LayoutModifiers.padding(modifier, DpUnit.of(24.0F));
            Alignment.Companion alignments = Alignment.Companion;
            // Children narrower than the column are centred across its width.
            Alignment.Horizontal horizontal = alignments.getCenterHorizontally();
            // The column takes its top arrangement from here, stacking children from its top edge,
            // while the scan panel centres them instead.
            Arrangement arrangement = Arrangement.INSTANCE;
            // Column node holding the site address, the QR code and the waiting row
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontal, $composer, 48);
            // Key hash, composition locals and the modifier are read before the node is opened,
            // and applied to it after createNode or useNode.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            // Composed modifiers in the chain are resolved against this composition before the
            // result is stored on the node.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            // The factory is called only when the node is first inserted.
            Function0<ComposeUiNode> constructorFactory = nodeCompanion.getConstructor();
            // Emitting a node needs an applier. The check comes before startReusableNode, so a
            // missing applier fails before any node group is opened.
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new node comes from the factory. On recomposition the
            // existing node is reused, and only changed values below are pushed to it.
            if ($composer.getInserting()) {
                $composer.createNode(constructorFactory);
            } else {
                $composer.useNode();
            }
            // Values reach the node in the same order at every node in this class: measure policy,
            // composition locals, key hash, then modifier.
            Composer nodeComposer = NodeUpdater.of($composer);
            // The column policy built above measures the children and places them top to bottom,
            // centred.
            NodeUpdater.set(nodeComposer, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            // The key hash setter is applied only inside the check below.
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // copy. This spares a node update on every recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                // The remembered copy is updated before apply, so the next recomposition compares
                // against this hash.
                nodeComposer.updateRememberedValue(keyHash);
                nodeComposer.apply(keyHash, setKeyHash);
            }
            // The modifier is set last, after the key hash.
            NodeUpdater.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Colours come from the shared palette as packed longs, the form Compose's Color value
            // takes when seen from Java.
            ColorTokens.Palette palette = ColorTokens.palette;
            // Read once and used for both the title and the progress indicator below.
            long primaryColor = palette.primary();
            // 16 sp packed into a long, the form a TextUnit takes when seen from Java.
            long titleFontSize = TextUnitKt.getSp(16);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            // Title at 16 sp bold in the primary color. The scan panel uses 18 sp for its title.
            TextKt.Text("ACESSE O SITE", null, primaryColor, titleFontSize, null, fontWeights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
            // The spacers in this panel are 4, 16 and 16 dp high; the scan panel uses 8, 24 and
            // 24.
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(4.0F)), $composer, 6);
            // The address line is 14 sp, in the secondary colour and medium weight, while the scan
            // panel's address keeps the default weight and also shows the scheme.
            TextKt.Text("portal.example", null, palette.secondary(), TextUnitKt.getSp(14), null, fontWeights.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(16.0F)), $composer, 6);
            // The QR is requested at 200x200 pixels and drawn in a 150 dp box. Its encoded address
            // should stay in step with the text above, so the code and the printed address lead to
            // the same place.
            SingletonAsyncImageKt.AsyncImage("https://api.qrserver.com/v1/create-qr-code/?size=200x200&data=https://portal.example/", "QR Code", LayoutModifiers.size(modifier, DpUnit.of(150.0F)), null, null, null, ContentScale.Companion.getFit(), 0.0F, null, 0, false, null, $composer, 1573302, 0, 4024);
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(16.0F)), $composer, 6);
            // Centres the indicator and the text on the row's height, since the 16 dp indicator
            // and the 12 sp line differ in height.
            Alignment.Vertical vertical = alignments.getCenterVertically();
            // Row node with the progress indicator and the waiting text
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, $composer, 48);
            // The row gets its own key hash, locals and modifier, taken by the same steps as for
            // the column.
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            // A bare modifier lets the row wrap its content, so the column's horizontal centring
            // places the whole row in the middle.
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0<ComposeUiNode> constructorFactory2 = nodeCompanion.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // The row opens while the column is still open, which makes it the column's last
            // child.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructorFactory2);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer2 = NodeUpdater.of($composer);
            NodeUpdater.set(nodeComposer2, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(nodeComposer2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), keyHash2)) {
                nodeComposer2.updateRememberedValue(keyHash2);
                nodeComposer2.apply(keyHash2, setKeyHash2);
            }
            NodeUpdater.set(nodeComposer2, materializedModifier2, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Indicator is 16 dp wide with a 2 dp stroke. The same color value is used in the scan
            // panel's row.
            ProgressIndicatorKt.CircularProgressIndicator(LayoutModifiers.size(modifier, DpUnit.of(16.0F)), primaryColor, DpUnit.of(2.0F), 0L, 0, $composer, 438, 24);
            // 8 dp between the indicator and its text.
            SpacerKt.Spacer(LayoutModifiers.width(modifier, DpUnit.of(8.0F)), $composer, 6);
            // Both panels show the same waiting text at 12 sp in onSurfaceVariant.
            TextKt.Text("Aguardando lista...", null, palette.onSurfaceVariant(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            // The first endNode closes the row and the second closes the column. The count must
            // match the two startReusableNode calls above, or the node tree goes out of step.
            $composer.endNode();
            $composer.endNode();
            // The trace ends only after both nodes are closed, matching the start at the top of
            // the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /* compiled from: MacAuthScreen.kt */
    public static Unit MacAuthScreenKtScanContent(Composer $composer, int $changed) {
        // Builds the scan panel. It has the same structure as the site panel, with larger sizes
        // and a different arrangement for the column. It is skipped under the same mask 3 rule.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-798155523, $changed, -1, "com.lorriza.player.lite.ui.ComposableSingletons$MacAuthScreenKt.lambda$-798155523.<anonymous> (MacAuthScreen.kt:156)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Padding comes first, so fillMaxWidth fills what remains: a 600 dp wide parent gives
            // the column 552 dp, with 24 dp on each side.
            Modifier filledModifier = SizeKt.fillMaxWidth(LayoutModifiers.padding(modifier, DpUnit.of(24.0F)), 1.0F);
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Horizontal horizontal = alignments.getCenterHorizontally();
            // Centre arrangement places the children in the vertical middle whenever the column is
            // taller than they are, where the site panel stacks them from the top.
            Arrangement arrangement = Arrangement.INSTANCE;
            // Column node holding the title, the address, the QR code and the waiting row
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), horizontal, $composer, 54);
            // As in the site panel, these values are captured before the node opens and applied
            // after it is created or reused.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, filledModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructorFactory = nodeCompanion.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructorFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = NodeUpdater.of($composer);
            NodeUpdater.set(nodeComposer, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                nodeComposer.updateRememberedValue(keyHash);
                nodeComposer.apply(keyHash, setKeyHash);
            }
            NodeUpdater.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Title at 18 sp bold, larger than the site panel's 16 sp.
            TextKt.Text("ESCANEIE PARA ATIVAR", null, ColorTokens.palette.primary(), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
            // The spacers in this panel are 8, 24 and 24 dp, larger than the site panel's 4, 16
            // and 16.
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(8.0F)), $composer, 6);
            // The address is 14 sp in the secondary colour with the default weight.
            TextKt.Text("https://portal.example", null, ColorTokens.palette.secondary(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(24.0F)), $composer, 6);
            // Requested at 300x300 pixels and drawn in a 200 dp box, against 200 pixels into 150
            // dp on the site panel. Keep the encoded address matching the text shown above.
            SingletonAsyncImageKt.AsyncImage("https://api.qrserver.com/v1/create-qr-code/?size=300x300&data=https://portal.example/", "QR Code", LayoutModifiers.size(modifier, DpUnit.of(200.0F)), null, null, null, ContentScale.Companion.getFit(), 0.0F, null, 0, false, null, $composer, 1573302, 0, 4024);
            SpacerKt.Spacer(LayoutModifiers.height(modifier, DpUnit.of(24.0F)), $composer, 6);
            Alignment.Vertical vertical = alignments.getCenterVertically();
            // Row node with the progress indicator and the waiting text
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, $composer, 48);
            // The row is opened by the same steps as the column and nests inside it.
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            // A bare modifier, so the row wraps its content and the column centres it.
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0<ComposeUiNode> constructorFactory2 = nodeCompanion.getConstructor();
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructorFactory2);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer2 = NodeUpdater.of($composer);
            NodeUpdater.set(nodeComposer2, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(nodeComposer2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), keyHash2)) {
                nodeComposer2.updateRememberedValue(keyHash2);
                nodeComposer2.apply(keyHash2, setKeyHash2);
            }
            NodeUpdater.set(nodeComposer2, materializedModifier2, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The indicator and the gap after it match the site panel's row: 16 dp with a 2 dp
            // stroke, then 8 dp.
            ProgressIndicatorKt.CircularProgressIndicator(LayoutModifiers.size(modifier, DpUnit.of(16.0F)), ColorTokens.palette.primary(), DpUnit.of(2.0F), 0L, 0, $composer, 438, 24);
            SpacerKt.Spacer(LayoutModifiers.width(modifier, DpUnit.of(8.0F)), $composer, 6);
            TextKt.Text("Aguardando lista...", null, ColorTokens.palette.onSurfaceVariant(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            // Two endNode calls close the row, then the column. They must balance the two
            // startReusableNode calls.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Returns the shared instance created at class load, the same object on every call.
    @NotNull
    public final Function2<Composer, Integer, Unit> getScanLambda() {
        return scanLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSiteLambda() {
        return siteLambda;
    }

    // Returns the row-scoped lambda, which a caller must invoke with a RowScope, a Composer and
    // the change bits.
    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getTryAgainLambda() {
        return tryAgainLambda;
    }
}
