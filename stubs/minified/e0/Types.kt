/*
 * e0.n: Modifier.Node, by typealias.
 */
package e0

import androidx.compose.ui.Modifier

typealias n = Modifier.Node
