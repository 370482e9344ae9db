/*
 * The letter-named members the decompiled files call on real runtime types, declared once as
 * extensions and brought in with `import S.*`: the Composer letters of S.p_2 (ComposerImpl under
 * its minified member names) and ScopeUpdateScope.d (RecomposeScopeImpl.block). Each hands on to
 * the public Composer API; callComposable runs a composable with an explicit composer.
 */
@file:OptIn(InternalComposeApi::class)

package S

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/** Runs [block] with this composer, as the runtime's invokeComposable does. */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.callComposable(block: @Composable () -> R): R =
    (block as (Composer, Int) -> R)(this, 0)

fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.Q(key: Int) = startReplaceGroup(key)
/** ComposerImpl.end(isNode): closes a U node when true, a Q group when false. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.U() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun Composer.l(factory: () -> Any?) = createNode(factory)
fun Composer.d0() = useNode()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
/** ComposerImpl.nextSlot / updateValue (internal); the public cache slot calls stand in. */
fun Composer.z(): Any? = rememberedValue()
fun Composer.b0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.S(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** RecomposeScopeImpl.block, written only: ScopeUpdateScope.updateScope. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)
