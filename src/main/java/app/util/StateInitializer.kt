/*
 * The dialer's rememberSaveable initializer: the query state starts with the intent's number.
 */
package app.util

import androidx.compose.runtime.mutableStateOf

class StateInitializer(@JvmField val id: Int, @JvmField val number: String) : () -> Any {
    override fun invoke(): Any = mutableStateOf(number)
}
