/*
 * Composes a news headline block inside a constraint layout scope and reports when the scope's
 * helpers change. On each composition it first writes the shared state, then resets the scope and
 * builds one child constrained by ConstrainSpreadBlock. The child shows the title and a dimmed
 * subtitle. If the helper hash differs from the one recorded before the reset, onClick is
 * scheduled to run after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.home.bean.NewsHeadlineBean
import app.text.AlphaText

class NewsDetailHeader(
    private val expandedState: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val newsItem: NewsHeadlineBean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the state lets the measure policy pick up the new content
        expandedState.value = Unit
        // The hash is read before reset so it can be compared with the value after the new layout
        // is declared.
        val previousHelpersHashCode = constraintScope.helpersHashCode
        // Resetting before createRefs makes each composition start from an empty scope, so the
        // refs are recreated every time.
        constraintScope.reset()
        // Destructuring takes only the first of the created refs.
        val (titleRef) = constraintScope.createRefs()
        with(constraintScope) {
            Column(modifier = Modifier.constrainAs(titleRef, ConstrainSpreadBlock)) {
                // The title takes at most two lines and is cut with an ellipsis beyond that.
                Text(
                    text = newsItem.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The subtitle is limited to one line and drawn at 70% opacity, 8dp below the
                // title.
                AlphaText(
                    text = newsItem.subtitle,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    alpha = 0.7f,
                )
            }
        }
        // Helpers changed during this composition, so the constraints must be rebuilt
        if (constraintScope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs onClick only after this composition is applied, not during it.
            SideEffect(onClick)
        }
    }
}
