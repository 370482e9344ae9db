/*
 * a4.y_2: kotlinx.coroutines.CoroutineScope, by typealias.
 */
package a4

import kotlinx.coroutines.CoroutineScope

typealias y_2 = CoroutineScope
