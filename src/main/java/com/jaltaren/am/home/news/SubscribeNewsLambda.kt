/*
 * Composable content for SubscribeNewsActivity. It gives SubscribeScreen a close reference, a save
 * reference and the activity's two snapshot lists, which are the category items and the selected
 * ids.
 */
package com.jaltaren.am.home.news

import kotlin.jvm.internal.Lambda
import subscription.SubscribeLayouts
import androidx.compose.runtime.Composer

class SubscribeNewsLambda(
    val activity: SubscribeNewsActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p: Int) {
        if ((p and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both references are created again on each non-skipped composition and always bind
            // this activity as the receiver.
            SubscribeLayouts.SubscribeScreen(
                SubscribeFinishFunction(
                    0, activity, SubscribeNewsActivity::class.java,
                    "finish", "finish()V", 0
                ),
                SubscribeSaveCheckFunction(
                    0, activity, SubscribeNewsActivity::class.java,
                    "save", "save()V", 0
                ),
                activity.subscribedItems, activity.selectedIds,
                composer, 0
            )
        }
    }
}
