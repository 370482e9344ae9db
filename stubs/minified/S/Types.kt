/*
 * S.p_2, S.X_2, S.O0_2: minified runtime types, handed on by typealias to Composer, State and
 * ProvidableCompositionLocal.
 */
package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State

typealias p_2 = Composer
typealias X_2<T> = State<T>
typealias O0_2 = ProvidableCompositionLocal<*>
