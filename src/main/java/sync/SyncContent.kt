/*
 * Label of the sync button that ContentLambda's button case draws.
 */
package sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object SyncContent {
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sync_button))
    }
}
