/*
 * Maps a quick link's linkId to a drawable and loads it as a Painter through painterResource on
 * the given composer.
 */
package app.calc

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.entityselect.Drawables
import app.home.bean.QuickLinkBean

/** Lowered `link.resolveIcon()` (AppHelpers', area realtime, not built yet): the quick link's icon by its `linkId`. */
fun resolveIcon(link: QuickLinkBean, composer: Composer): Painter = app.compose.joins.painterResource(
    when (link.linkId) {
        // Ids 1 to 10 each have their own drawable; for example, linkId 7 gives
        // vc_home_price_alert. Any other id, including 0, gets vc_quick_link_default.
        1 -> Drawables.vc_home_2fa
        2 -> Drawables.vc_profile_currency_conversion
        3 -> Drawables.vc_profile_withdrawal
        4 -> Drawables.vc_profile_statement
        5 -> Drawables.vc_home_news
        6 -> Drawables.vc_home_announcement
        7 -> Drawables.vc_home_price_alert
        8 -> Drawables.vc_home_webinars
        9 -> Drawables.vc_profile_deposit
        10 -> Drawables.vc_profile_deposit_history
        else -> Drawables.vc_quick_link_default
    }, composer, 0
)
