/*
 * B0.j: ComposeUiNode.Companion's node factory and setters (Kotlin-internal, through
 * bridge.ComposeInternals): b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals,
 * e = SetMeasurePolicy, f = SetCompositeKeyHash.
 */
package B0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals

object j {
    @JvmField val b: () -> Any? = ComposeInternals.nodeConstructor()
    @JvmField val c: (Any?, Modifier) -> Unit = ComposeInternals.setModifier()
    @JvmField val d: (Any?, CompositionLocalMap) -> Unit = ComposeInternals.setResolvedCompositionLocals()
    @JvmField val e: (Any?, MeasurePolicy) -> Unit = ComposeInternals.setMeasurePolicy()
    @JvmField val f: (Any?, Int) -> Unit = ComposeInternals.setCompositeKeyHash()
}
