/*
 * Suspends until the flow completes, writing each emitted value into the produceState scope's
 * value.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

// Forwards every value emitted by the flow into the produced state.
suspend fun <T> Flow<T>.collectFlowContinuation(state: ProduceStateScope<T>) {
    this@collectFlowContinuation.collect { currentValue ->
        state.value = currentValue
    }
}
