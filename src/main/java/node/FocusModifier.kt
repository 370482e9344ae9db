/*
 * A node of the focus modifier tree, linked to its parent, with the depth (drawing order among its
 * siblings) that FocusComparator orders the first differing ancestors by.
 */
package node

class FocusModifier(val parent: FocusModifier? = null, private val depth: Int = 0) {
    fun depth(): Int = depth
}
