/*
 * Stores composable lambdas as properties of a singleton, so each lambda object is created once
 * and callers reference the same instance as a slot value. The set covers a dimmed close icon, two
 * item spacers of different heights, and a wrapper around drawArrowIcon.
 */
package app.watchlist.contract

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.base.BaseDrawableRes
import app.ui.dialog.drawArrowIcon

object ContractListComposables {

    /**
     * Draws the close drawable at 22 dp with a null content description, which Compose treats as
     * decorative. The tint keeps the current content color at 70 percent alpha, so black content
     * becomes a translucent grey.
     */
    val closeIconLambda: @Composable () -> Unit = {
        val iconSize = 22.dp
        val resources = painterResource(BaseDrawableRes.base_vc_close_line)
        Icon(
            painter = resources,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = LocalContentColor.current.copy(alpha = 0.7f)
        )
    }

    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item block,
     * where it adds a 4 dp vertical gap.
     */
    val itemSpacerSmallLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Works like the small spacer but is 24 dp, six times its height.
     */
    val itemSpacerLargeLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Calls drawArrowIcon with no arguments and adds no modifier or styling of its own.
     */
    val dividerLambda: @Composable () -> Unit = {
        drawArrowIcon()
    }
}
