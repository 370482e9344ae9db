/*
 * W0.k_2: LayoutDirection, by typealias.
 */
package W0

import androidx.compose.ui.unit.LayoutDirection

typealias k_2 = LayoutDirection
