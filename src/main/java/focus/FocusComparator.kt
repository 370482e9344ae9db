/*
 * Sorts focus targets so that valid ones come before invalid ones. Two valid targets are ordered
 * by walking each one's active focus modifier up through its parent links into a root-first path,
 * then comparing the first pair of modifiers that differ.
 */
package focus

import kotlin.math.min
import node.FocusManager
import node.FocusModifier

/**
 * Orders [FocusTargetNode]s: valid targets come first, and two valid targets are
 * ordered by the first nodes where their paths from the root differ.
 */
internal object FocusComparator : Comparator<FocusTargetNode> {

    override fun compare(focusTarget1: FocusTargetNode, focusTarget2: FocusTargetNode): Int {
        // A valid focus target is always ordered before an invalid focus target.
        if (focusTarget1.isValid && !focusTarget2.isValid) return -1
        if (!focusTarget1.isValid && focusTarget2.isValid) return 1
        // Both targets are invalid here, so they tie.
        if (!focusTarget1.isValid) return 0

        // Get the paths for both the focus modifiers.
        var node1 = FocusManager.getActiveFocusModifier(focusTarget1)
        var node2 = FocusManager.getActiveFocusModifier(focusTarget2)
        // Both targets resolve to the same active modifier, so their paths would match completely.
        if (node1 == node2) return 0
        val focusTargetPath1 = ArrayList<FocusModifier>()
        while (node1 != null) {
            // Inserting at index 0 while climbing leaves the root at index 0 and the active
            // modifier last.
            focusTargetPath1.add(0, node1)
            node1 = node1.parent
        }
        val focusTargetPath2 = ArrayList<FocusModifier>()
        while (node2 != null) {
            focusTargetPath2.add(0, node2)
            node2 = node2.parent
        }

        // Compare the first nodes where the two paths differ.
        for (depth in 0..min(focusTargetPath1.lastIndex, focusTargetPath2.lastIndex)) {
            if (focusTargetPath1[depth] != focusTargetPath2[depth]) {
                // The result comes from the depth() values of the first differing pair, and a
                // negative result sorts the first target earlier.
                return focusTargetPath1[depth].depth().compareTo(focusTargetPath2[depth].depth())
            }
        }
        // This is reached only when every index up to the shorter path's end holds equal nodes.
        error("Could not find a common ancestor between the two FocusModifiers.")
    }
}
