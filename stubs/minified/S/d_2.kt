/*
 * S.d_2: runtime statics. a = CompositionLocalProvider(value, content), O = Updater.set(value,
 * block), H = mutableStateOf(value, policy), e = LaunchedEffect(key) running a decompiled
 * suspend lambda (a Function2 of scope and continuation).
 */
package S

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object d_2 {
    /**
     * The caller's changed flags are dropped: the provider always gets 0, so it compares its
     * arguments itself and does not rely on those flags.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.callComposable { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }

    @JvmStatic
    fun <V> O(setter: Function2<Any?, V, Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    @JvmStatic
    fun H(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    @JvmStatic
    fun e(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) = composer.callComposable {
        LaunchedEffect(key) {
            suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) }
        }
    }
}
