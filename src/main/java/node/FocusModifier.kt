/*
 * A node of the focus modifier tree, linked to its parent; depth() counts its ancestors.
 */
package node

class FocusModifier(val parent: FocusModifier? = null) {
    fun depth(): Int = generateSequence(parent) { it.parent }.count()
}
