/*
 * The names the decompiled j0 files (Compose focus internals) use and do not hold, with only the
 * members they call:
 * c_2 = FocusEventModifierNode (C = onFocusEvent); q_2 = FocusState; i_2 = FocusProperties
 * (b = canFocus); b_2 = FocusDirection (a = its value, read for nothing); n = FocusRequester
 * (n.b = FocusRequester.Default); r_2 = FocusTargetNode, Kotlin-internal, so typed by its
 * public interface FocusTargetModifierNode (d = node; B0 = invalidateFocus, A =
 * refreshFocusEventNodes and B = requestFocus through bridge.ComposeInternals);
 * Modifier.Node.p = isAttached.
 */
package j0

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import bridge.ComposeInternals

typealias q_2 = FocusState
typealias i_2 = FocusProperties
typealias b_2 = FocusDirection
typealias n = FocusRequester

interface c_2 {
    fun C(r: q_2)
}

fun FocusProperties.b(canFocus: Boolean) {
    this.canFocus = canFocus
}

val FocusDirection.a: Int get() = hashCode()

val FocusRequester.Companion.b: FocusRequester get() = FocusRequester.Default

val Modifier.Node.p: Boolean get() = isAttached

typealias r_2 = FocusTargetModifierNode

val r_2.d: Modifier.Node get() = node

fun r_2.B0() = ComposeInternals.invalidateFocus(this)

fun A(r: r_2) = ComposeInternals.refreshFocusEventNodes(r)

fun B(r: r_2): Boolean = ComposeInternals.requestFocus(r)
