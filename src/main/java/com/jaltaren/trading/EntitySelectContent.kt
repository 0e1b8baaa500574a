/*
 * Composable content for the entity selection screen. It reads the activity's entity list and load
 * state, keeps one click handler per activity instance in the composer's remembered slot, and
 * passes all three to PagerContent. The handler is the only part that leaves Compose, because it
 * moves the app on to MainActivity.
 */
package com.jaltaren.trading

import android.content.Intent
import app.base.AnimRes
import app.countryinfo.CountryInfoManager
import app.entityselect.PagerContent
import app.global.BasicConfigState
import androidx.compose.runtime.Composer
import app.compose.joins.ComposerEmpty

/**
 * Renders PagerContent and provides the onEntityClick callback.
 * When an entity is selected, saves the country code via CountryInfoManager,
 * launches MainActivity, finishes this activity, and applies a fade-out transition.
 */
internal class EntitySelectContent(val activity: EntitySelectActivity) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the caller reports unchanged inputs and the composer is skipping;
        // in that case the whole group is skipped.
        if ((changed and 0xB) != 2 || !composer.skipping) {
                    // Both states are read and cast on every run of the body, so a value of
                    // another type fails here with a cast exception.
                    val entities = activity.entities.value as List<*>
                    val loadState = activity.loadState.value as BasicConfigState
                    composer.startReplaceableGroup(-2043835238)
                    val activityChanged = composer.changed(activity)
                    var rememberedValue = composer.rememberedValue()
                    // The handler is rebuilt only when a different activity is passed or nothing
                    // is remembered yet, so PagerContent receives the same instance across
                    // recompositions.
                    if (activityChanged || rememberedValue === Composer.Companion.ComposerEmpty) {
                        rememberedValue = (object : Function1<String, Unit> {
                            override fun invoke(code: String) {
                                CountryInfoManager.setCountryCode(code)
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                activity.finish()
                                // Called after finish() so the fade-out applies to this activity's
                                // exit; the enter animation is 0, meaning none.
                                activity.overridePendingTransition(0, AnimRes.fade_out)
                            }
                        }).also {
                            composer.updateRememberedValue(it)
                        }
                    }
                    val onEntityClick = rememberedValue as Function1<String, Unit>
                    // The group must close before PagerContent so its own groups are not nested
                    // inside this replaceable group.
                    composer.endReplaceableGroup()
                    PagerContent(
                        entities,
                        loadState,
                        onEntityClick,
                        composer,
                        8
                    )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
