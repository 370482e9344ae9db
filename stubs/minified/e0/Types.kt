/*
 * e0.o_2 and e0.n: Modifier and Modifier.Node, by typealias.
 */
package e0

import androidx.compose.ui.Modifier

typealias o_2 = Modifier
typealias n = Modifier.Node
