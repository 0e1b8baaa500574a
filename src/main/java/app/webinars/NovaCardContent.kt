/*
 * Draws one webinar card as a tappable row; taps anywhere on it go to the navigation callback, and
 * the webinar details are drawn inside.
 */
package app.webinars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.home.bean.WebinarsBean
import app.watchlist.WatchlistNavigationLambda

/** Content of a webinar NovaCard: a clickable, full-width constraint layout. */
@Composable
internal fun ColumnScope.NovaCardContent(
        viewModel: WebinarsBean,
        onCardClick: WatchlistNavigationLambda
) {

        // Clickable comes before padding in the modifier chain, so the tappable area includes the
        // 16dp and 8dp padding margins.
        ConstraintLayout(
                modifier =
                        Modifier
                                .clickable { onCardClick() }
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
                // The bean is passed through unchanged.
                WebinarCardContent(data = viewModel)
        }

}
