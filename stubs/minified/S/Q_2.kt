/*
 * S.Q_2.i: the structural equality policy, from structuralEqualityPolicy().
 */
package S

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Q_2 {
    @JvmField
    val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
