/*
 * K0.K_2: TextStyle, by typealias.
 */
package K0

import androidx.compose.ui.text.TextStyle

typealias K_2 = TextStyle
