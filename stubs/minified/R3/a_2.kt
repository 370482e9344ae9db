/*
 * R3.a_2: e = the lazy cache of the hand-inlined Icons.Rounded.Sync; y(contract, onResult,
 * composer) = rememberLauncherForActivityResult(contract, onResult) with an explicit composer.
 */
package R3

import S.callComposable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField
    var e: ImageVector? = null

    @JvmStatic
    fun y(
        contract: ActivityResultContract<Any?, Any?>,
        onResult: (Any?) -> Unit,
        composer: Composer,
    ): ManagedActivityResultLauncher<Any?, Any?> =
        composer.callComposable { rememberLauncherForActivityResult(contract, onResult) }
}
