/*
 * Click action of the sync button: runs the callback unless the SyncState held by state shows a
 * sync in progress. id is the number the decompiled call passes (5); it changes nothing.
 */
package actions

import androidx.compose.runtime.State
import sync.SyncState

class StateAction(
    private val cb: Function0<*>,
    private val id: Int,
    private val state: State<*>,
) : () -> Unit {
    override fun invoke() {
        if ((state.value as? SyncState)?.inProgress != true) cb()
    }
}
