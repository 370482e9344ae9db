/*
 * m.i_2: androidx.activity.ComponentActivity, by typealias.
 */
package m

import androidx.activity.ComponentActivity

typealias i_2 = ComponentActivity
