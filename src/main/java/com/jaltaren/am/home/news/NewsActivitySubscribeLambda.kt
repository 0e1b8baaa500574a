/*
 * Composable body for NewsActivity that checks CountryInfoManager.isFeatureFiveEnabled on every
 * composition that isn't skipped. If it is on, the full NewsDetailScreen is shown, with a function
 * reference naming the activity's actionSubscribe; otherwise NewsDetailPreview is shown.
 */
package com.jaltaren.am.home.news

import kotlin.jvm.internal.Lambda
import app.home.news.NewsDetailLayouts
import androidx.compose.runtime.Composer
import app.countryinfo.CountryInfoManager

class NewsActivitySubscribeLambda(
    val activity: NewsActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p: Int) {
        // Reuses the previous output when the changed flags report nothing new and the composer
        // allows skipping.
        if ((p and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (CountryInfoManager.isFeatureFiveEnabled()) {
            // Each branch has its own replaceable-group key, so a flag change swaps the slots
            // instead of reusing one branch's slots for the other.
            composer.startReplaceableGroup(77827622)
            NewsDetailLayouts.NewsDetailScreen(
                NewsActivityRefreshFunction(
                    0, activity, NewsActivity::class.java,
                    "actionSubscribe", "actionSubscribe()V", 0
                ), composer, 0
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(77942322)
            NewsDetailLayouts.NewsDetailPreview(0, composer)
            composer.endReplaceableGroup()
        }
    }
}
