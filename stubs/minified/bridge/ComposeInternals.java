/*
 * Java bridge to Compose members that are Kotlin-internal (public JVM code that Kotlin source
 * cannot name): the ComposeUiNode.Companion node factory and setters (for B0.j), column/row
 * measure policies (B.s_2, B.O_2), RowScopeInstance.weight (B.S_2), LocalColorScheme (P.u_2),
 * LocalTypography (P.I0_2) and the FocusTargetNode members j0 calls (j0.r_2). Types are widened
 * to public ones.
 */
package bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNodeKt;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTransactionsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeInternals {
    private ComposeInternals() {}

    public static Function0<Object> nodeConstructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    // The setters returned here take an Object receiver, so a wrong receiver passes the compiler
    // and fails only when the function runs, unlike the Kotlin members, whose ComposeUiNode
    // receiver is checked at compile time.
    public static Function2<Object, Modifier, Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2<Object, CompositionLocalMap, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, MeasurePolicy, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Integer, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static MeasurePolicy columnMeasurePolicy(
            Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(
            Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowScope.weight(1f, fill = true) on the empty modifier. */
    public static Modifier rowWeight() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }

    public static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    public static ProvidableCompositionLocal<Typography> localTypography() {
        return TypographyKt.getLocalTypography();
    }

    // This and the next two methods take the public interface and cast it, so a
    // FocusTargetModifierNode that is not a FocusTargetNode throws ClassCastException here, where
    // the library functions accept only FocusTargetNode at compile time.
    public static void invalidateFocus(FocusTargetModifierNode node) {
        ((FocusTargetNode) node).invalidateFocus$ui_release();
    }

    public static void refreshFocusEventNodes(FocusTargetModifierNode node) {
        FocusEventModifierNodeKt.refreshFocusEventNodes((FocusTargetNode) node);
    }

    public static boolean requestFocus(FocusTargetModifierNode node) {
        return FocusTransactionsKt.requestFocus((FocusTargetNode) node);
    }
}
