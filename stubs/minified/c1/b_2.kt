/*
 * c1.b_2.a(context, permission): ContextCompat.checkSelfPermission(context, permission).
 */
package c1

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
