/*
 * The letter-named Composer members that the decompiled files still call in their inlined layout
 * node emission, declared once as extensions and brought in with `import S.*`. Each hands on to
 * the public Composer API; callComposable runs a composable with an explicit composer.
 */
@file:OptIn(InternalComposeApi::class)

package S

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** Runs [block] with this composer, as the runtime's invokeComposable does. */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.callComposable(block: @Composable () -> R): R =
    (block as (Composer, Int) -> R)(this, 0)

/** ComposerImpl.end(isNode): closes a U node when true, a replace group when false. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.U() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun Composer.l(factory: () -> Any?) = createNode(factory)
fun Composer.d0() = useNode()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
