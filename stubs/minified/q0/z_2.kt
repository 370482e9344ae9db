/*
 * q0.z_2.a: DefaultFillType (PathFillType.NonZero) of ui.graphics.vector.
 */
package q0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object z_2 {
    val a: PathFillType = DefaultFillType
}
