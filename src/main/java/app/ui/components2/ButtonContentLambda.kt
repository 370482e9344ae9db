/*
 * Holds fixed row-scoped bodies for the content slot of Material 3 buttons. Each lambda reads its
 * label from a string resource at composition time. The first two tint their icon and text with
 * the theme's error color. An 8 dp spacer keeps the unlink icon apart from its label.
 */
package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LinkOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

// Outlined button content: unlink icon followed by a label, both in the error color.
internal val UnlinkButtonContentLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.LinkOff,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error,
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.unlink_device),
        color = MaterialTheme.colorScheme.error,
    )
}

// Text button content with the label in the error color.
internal val ErrorTextButtonContentLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlink_confirm),
        color = MaterialTheme.colorScheme.error,
    )
}

/**
 * Unlike the other two, this label sets no color, so it takes the content color that the enclosing
 * button provides.
 */
internal val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.action_cancel),
    )
}
