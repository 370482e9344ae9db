package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.*
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleCollectTest : LifecycleOwner {
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
    private val flow = MutableStateFlow(1)

    private class Scope(scope: CoroutineScope) : ProduceStateScope<Int>, CoroutineScope by scope {
        override var value = 0
        override fun component1() = value
        override fun component2(): (Int) -> Unit = { value = it }
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = awaitCancellation()
    }

    private fun CoroutineScope.collect(state: State) =
        Scope(this).apply { launch { lifecycleCollectContinuation(lifecycle, state, EmptyCoroutineContext, flow) } }

    @Test fun collectsOnlyWhileStarted() = runTest(UnconfinedTestDispatcher()) {
        val scope = collect(State.STARTED)
        lifecycle.currentState = State.RESUMED
        flow.value = 2
        assertEquals(2, scope.value)
        lifecycle.currentState = State.CREATED
        flow.value = 3
        assertEquals(2, scope.value)
        lifecycle.currentState = State.STARTED
        assertEquals(3, scope.value)
        coroutineContext.cancelChildren()
    }

    @Test(expected = IllegalArgumentException::class)
    fun initializedThrows() = runTest(UnconfinedTestDispatcher()) { collect(State.INITIALIZED) }
}
