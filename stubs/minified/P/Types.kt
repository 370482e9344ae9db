/*
 * P.s_2 and P.H0_2: material3 ColorScheme (its public 36-colour constructor included) and
 * Typography, by typealias.
 */
package P

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

typealias s_2 = ColorScheme
typealias H0_2 = Typography
