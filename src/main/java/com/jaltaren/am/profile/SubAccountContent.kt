/*
 * Composable content for SubAccountActivity. It remembers a finish action and a String-taking save
 * callback, each in its own keyed replaceable group, and hands both to PageScreen.Content. Each is
 * created on first composition and recreated only when a different activity instance arrives, so
 * recompositions with the same activity reuse the same objects.
 */
package com.jaltaren.am.profile

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.joins.getSkipping
import ui.PageScreen

class SubAccountContent(@JvmField val activity: SubAccountActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if (changed and 11 != 2 || !composer.getSkipping()) {
            // Remembers the finish action for this activity.
            composer.startReplaceableGroup(-1896149817)
            val finishChanged = composer.changed(activity)
            var finishValue = composer.rememberedValue()
            val empty = Composer.Empty
            // When the activity is the same and the slot is already filled, the earlier
            // SubAccountFinishAction is kept instead of a new one being allocated.
            if (finishChanged || finishValue === empty) {
                finishValue = SubAccountFinishAction(activity)
                composer.updateRememberedValue(finishValue)
            }
            val onFinish = finishValue as () -> Unit
            composer.endReplaceableGroup()
            // Remembers the save reference for this activity.
            composer.startReplaceableGroup(-1896148441)
            val saveChanged = composer.changed(activity)
            var saveValue = composer.rememberedValue()
            // Rebuilt under the same rule as the finish slot, but stored in its own group so the
            // two remembered values never overwrite each other.
            if (saveChanged || saveValue === empty) {
                val saveFunction = SubAccountCodeHandler(activity)
                composer.updateRememberedValue(saveFunction)
                saveValue = saveFunction
            }
            val onSave = saveValue as (String) -> Unit
            composer.endReplaceableGroup()
            PageScreen.Content(onFinish, onSave, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
