/*
 * Builds column-scoped card bodies that capture a SettingsUiState snapshot, so showing newer state
 * needs a freshly built lambda.
 */
package app.ui.components2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import components.CardDetails
import components.CardSummary

/**
 * Only the details part of the state is passed on, while the summary lambda receives the whole
 * state.
 */
internal fun cardDetailsContentLambda(state: SettingsUiState): @Composable ColumnScope.() -> Unit = {
    CardDetails(state.details)
}

internal fun cardSummaryContentLambda(state: SettingsUiState): @Composable ColumnScope.() -> Unit = {
    CardSummary(state)
}
