/*
 * A focus target as FocusComparator sees it: whether it is valid, and the focus modifier that is
 * active for it (null when none is).
 */
package focus

import node.FocusModifier

class FocusTargetNode(val isValid: Boolean, val activeModifier: FocusModifier? = null)
