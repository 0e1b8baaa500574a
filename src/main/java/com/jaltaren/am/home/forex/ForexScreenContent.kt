/*
 * Binds the activity's view model to ForexScreen: the loading flag and filtered items go in, while
 * search, refresh and close events go back to the view model and activity.
 */
package com.jaltaren.am.home.forex

import androidx.compose.runtime.Composable
import app.compose.joins.ForexScreen
import app.home.forex.fetchPublicForex

@Composable
fun ForexScreenContent(activity: PublicForexActivity) {
    with(activity.viewModel) {
        ForexScreen(
            isLoading = isLoading.value,
            forexItems = forexItems,
            onSearchQueryChanged = this::onQueryChange,
            onRefresh = this::fetchPublicForex,
            onClose = activity::finish,
        )
    }

}
