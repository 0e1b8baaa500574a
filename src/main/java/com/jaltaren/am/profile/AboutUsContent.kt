/*
 * Compose content lambda for the about screen. When the group is not skipped, it renders
 * AboutUsScreen with the activity's current loading value. Each screen callback, including back,
 * logo, version check, advice and terms, is forwarded to a method on the activity.
 */
package com.jaltaren.am.profile

import about.AboutUsScreen
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AboutUsContent(val activity: AboutUsActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else AboutUsScreen(
            loading = activity.loadingState.value,
            { activity.finish() },
            { activity.actionClickLogo() },
            { activity.actionCheckVersion() },
            { activity.actionAdvice(it) },
            { activity.actionTerms(it) },
            composer,
            0
        )
    }
}
