/*
 * f.q_2.a(activity): ComponentActivity.enableEdgeToEdge() (EdgeToEdge.enable).
 */
package f

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object q_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
