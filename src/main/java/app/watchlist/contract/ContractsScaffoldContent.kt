/*
 * Combines load-state handling with the contract list. Invoke pads LoadStateContent by the
 * scaffold's inner padding and hands it a lambda that builds and renders ContractListContent. That
 * instance is created inside the lambda, so it exists only when LoadStateContent calls content.
 */
package app.watchlist.contract

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ContractsScaffoldContent(
    private val uiState: LoadState,
    private val onBack: () -> Unit,
    private val items: List<Any>,
    private val title: String,
    private val onRemoveAll: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val headerContent: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {
        // onRemoveAll fills the third parameter, onClearAll, by position, and the trailing ()
        // invokes the new instance immediately.
        val content: @Composable () -> Unit = {
            ContractListContent(
                items = items,
                title = title,
                onRemoveAll,
                onItemClick = onItemClick,
                headerContent = headerContent
            )()
        }

        // Retry is bound to onBack, so retrying runs the same callback as going back.
        LoadStateContent(
            modifier = Modifier.padding(innerPadding),
            loadState = uiState,
            content = content,
            onRetry = onBack
        )

    }
}
