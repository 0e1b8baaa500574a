/*
 * Composable body for the guide screen, with the guide placed inside a ContentSurface tinted with
 * the activity's status bar color. The surface content is a separate composable lambda made by
 * ComposableLambdaFactory, and it has its own skip check. Its close handler is the only place that
 * leaves the screen. It picks the next activity from two inputs: the activity's
 * fromGeneralPreference flag and the stored country code.
 */
package com.jaltaren.trading

import android.content.Intent
import app.block.ContentSurface
import composable.ComposableLambdaFactory
import app.countryinfo.AppSettings
import app.entityselect.showGuide
import app.compose.joins.invoke
import androidx.compose.runtime.Composer

/**
 * Renders the guide screen inside a content surface colored with the activity's status bar color.
 * Inside ContentSurface, calls showGuide() with branching logic on close:
 * if fromGeneralPreference is false, checks whether a country code is stored —
 * navigates to MainActivity (with code) or EntitySelectActivity (without code).
 * Always calls finish() on close.
 */
internal class GuideScreen(val activity: GuideActivity) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Outer skip check: when inputs are unchanged and the composer is skipping, the surface
        // and guide are not recomposed.
        if ((changed and 0xB) != 2 || !composer.skipping) {
                    // Only the status bar color is given explicitly; the remaining positional
                    // arguments are passed as null or zero.
                    ContentSurface(
                        null,
                        null,
                        activity.statusBarColor,
                        0L,
                        0f,
                        0f,
                        null,
                        ComposableLambdaFactory.create(
                            837510570,
                            object : Function2<Composer, Int, Unit> {
                                override fun invoke(innerComposer: Composer, innerChanged: Int) {
                                    // The inner lambda is checked against its own changed flags,
                                    // so the guide can be skipped even when the surface
                                    // recomposes.
                                    if ((innerChanged and 0xB) != 2 || !innerComposer.skipping) {
                                        showGuide(
                                            {
                                                // When the guide was opened from general
                                                // preferences, no activity is started and only
                                                // finish() runs.
                                                if (!activity.fromGeneralPreference) {
                                                    val countryCode = AppSettings.countryCode
                                                    // An empty stored code is treated like a missing
                                                    // one, so "" also leads to entity selection.
                                                    if (countryCode == null || countryCode.length == 0) {
                                                        val entityIntent = Intent(activity, EntitySelectActivity::class.java)
                                                        activity.startActivity(entityIntent)
                                                    } else {
                                                        val mainIntent = Intent(activity, MainActivity::class.java)
                                                        activity.startActivity(mainIntent)
                                                    }
                                                }
                                                // Runs on every close path, after any startActivity,
                                                // so the guide never stays on the back stack.
                                                activity.finish()
                                            },
                                            innerComposer,
                                            0
                                        )
                                    } else {
                                        innerComposer.skipToGroupEnd()
                                    }
                                }
                            },
                            composer
                        ),
                        composer,
                        12582912,
                        123
                    )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
