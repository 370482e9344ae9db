/*
 * G3.d_2: kotlin.coroutines.Continuation, by typealias.
 */
package G3

import kotlin.coroutines.Continuation

typealias d_2<T> = Continuation<T>
