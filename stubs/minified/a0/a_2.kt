/*
 * a0.a_2: androidx.compose.runtime.internal.ComposableLambda, by typealias.
 */
package a0

import androidx.compose.runtime.internal.ComposableLambda

typealias a_2 = ComposableLambda
