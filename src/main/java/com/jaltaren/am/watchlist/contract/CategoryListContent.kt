/*
 * Draws the "add all" row above a category's contract list as a Row holding a FavoriteToggle, a 5
 * dp spacer and the wt_add_all label. The toggle's state is categoryViewModel.noneSelected, and a
 * tap runs LoadCategoriesAction, which reads the same flag to choose between removing and adding
 * all contracts.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes
import symbols.FavoriteToggle
import app.watchlist.contract.LoadState
import app.compose.joins.content

class CategoryListContent(private val fragment: CategoryListFragment) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Composes unless the masked changed flags equal 2 and the composer is skipping; for
        // example changed = 2 gives 2 and 0xB = 2, so a skipping composer jumps to the group end.
        if ((changed and 0x0000_000B) != 0x00_00_00_02 ||
            !composer.skipping
        ) {
            val currentState = fragment.categoryViewModel.loadState.value
            // The row appears only while loading or after loading finished, and only when at least
            // one category exists; any other state emits nothing.
            if (currentState is LoadState.Finished || currentState is LoadState.Loading) {
                if (!fragment.categoryViewModel.categories.isEmpty()) {
                    composer.content { Row(modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically, content = {
                            val isEnabled: Boolean =
                                fragment.categoryViewModel.noneSelected.value
                            val onClickEvent: () -> Unit = LoadCategoriesAction(fragment)
                            FavoriteToggle(isEnabled, onClickEvent, composer, 0x00_00_00_00)
                            Spacer(modifier = Modifier.size(5.dp))
                            Text(text = stringResource(WatchlistStringRes.wt_add_all))
                        }) }
                }
            }
        }
        else composer.skipToGroupEnd()
    }
}
