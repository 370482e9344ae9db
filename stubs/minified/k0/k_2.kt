/*
 * k0.k_2.L(flow, composer): StateFlow.collectAsStateWithLifecycle() with its defaults, with an
 * explicit composer. It runs through the project's own pieces of that function
 * (app.lifecycle.lifecycleCollectContinuation): produceState on the current LifecycleOwner's
 * lifecycle, minimum state STARTED, EmptyCoroutineContext.
 */
package k0

import S.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.lifecycle.lifecycleCollectContinuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object k_2 {
    @JvmStatic
    fun <T> L(flow: StateFlow<T>, composer: Composer): State<T> = composer.callComposable {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val minActiveState = Lifecycle.State.STARTED
        val context = EmptyCoroutineContext
        produceState(flow.value, flow, lifecycle, minActiveState, context) {
            lifecycleCollectContinuation(lifecycle, minActiveState, context, flow)
        }
    }
}
