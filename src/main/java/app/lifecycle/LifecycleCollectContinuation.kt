/*
 * Collects a flow into produced state only while the lifecycle is at least minActiveState.
 * Collection restarts each time the lifecycle re-enters that state and is cancelled when it drops
 * below.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

suspend fun <T> ProduceStateScope<T>.lifecycleCollectContinuation(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>,
) {
    // The check runs before any collection starts, so an INITIALIZED state fails the call
    // immediately with IllegalArgumentException.
    if (minActiveState == Lifecycle.State.INITIALIZED) {
        throw IllegalArgumentException(
            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
        )
    }
    lifecycle.repeatOnLifecycle(minActiveState) {
        // The labelled this passes the outer ProduceStateScope, not the CoroutineScope receiver of
        // the repeatOnLifecycle block.
        repeatOnLifecycleContinuation(context, flow, this@lifecycleCollectContinuation)
    }
}
