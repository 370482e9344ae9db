/*
 * The dialer text row's call button content: the call icon.
 */
package app.calls.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.R

object CallScreenLambdas {
    @Suppress("UNCHECKED_CAST")
    val iconButtonContent = @Composable {
        Icon(Icons.Rounded.Call, stringResource(R.string.call_place))
    } as (Composer, Int) -> Unit
}
