/*
 * Looks up the focus modifier that is active for a focus target.
 */
package node

import focus.FocusTargetNode

object FocusManager {
    fun getActiveFocusModifier(target: FocusTargetNode): FocusModifier? = target.activeModifier
}
