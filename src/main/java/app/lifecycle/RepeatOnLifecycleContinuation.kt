/*
 * Runs one collection pass of a flow into produced state, and is the block that
 * lifecycleCollectContinuation hands to repeatOnLifecycle.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Collects directly when no context is requested, otherwise switches to the given context first.
suspend fun <T> repeatOnLifecycleContinuation(
    context: CoroutineContext,
    flow: Flow<T>,
    state: ProduceStateScope<T>,
) {
    if (context == EmptyCoroutineContext) {
        flow.collect { currentValue ->
            state.value = currentValue
        }
    } else {
        // withContext suspends until the inner collection finishes or is cancelled, so both
        // branches complete at the same point.
        withContext(context) {
            flow.collectFlowContinuation(state)
        }
    }
}
