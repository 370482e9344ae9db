/*
 * g.d_2.a(activity) { body }: ComponentActivity.setContent. The block returns the screen body
 * (a Function2 of composer and flags, e.g. ContentLambda); it is wrapped as
 * composableLambdaInstance(key, true, body), the composable content handed to setContent.
 */
package g

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object d_2 {
    private const val CONTENT_KEY = -1_285_478_913

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(activity: ComponentActivity, body: () -> Any) {
        val content = composableLambdaInstance(CONTENT_KEY, true, body())
        activity.setContent(content = content as @Composable () -> Unit)
    }
}
