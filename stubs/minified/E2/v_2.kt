/*
 * E2.v_2(id): R8's merged ActivityResultContracts class; id 2 is the dialer's call-permission
 * request, ActivityResultContracts.RequestPermission() (input a permission name, output granted).
 */
package E2

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun v_2(mergedId: Int): ActivityResultContract<Any?, Any?> =
    ActivityResultContracts.RequestPermission() as ActivityResultContract<Any?, Any?>
