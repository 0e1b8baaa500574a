/*
 * Composable content for ProfileEntitySelectActivity. It remembers a finish callback and a save
 * callback tied to the activity and passes both to EntitySelectScreen. Each callback sits in its
 * own replaceable group with a distinct key, so the two remembered slots stay separate. Each
 * callback is rebuilt only when the activity instance changes or its slot is still empty.
 */
package com.jaltaren.am.profile

import androidx.compose.runtime.Composer
import entityselect.EntitySelectorComposables
import kotlin.jvm.internal.Lambda
import app.compose.joins.getSkipping

class ProfileEntitySelectContent(@JvmField val activity: ProfileEntitySelectActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if (changed and 11 != 2 || !composer.getSkipping()) {
            // Remembers the finish reference for this activity.
            composer.startReplaceableGroup(-1969979480)
            val finishChanged = composer.changed(activity)
            var finishValue = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been filled. In every other case the
            // stored object is reused, which keeps the callback's identity stable across
            // recompositions.
            if (finishChanged || finishValue === empty) {
                val finishFunction = FinishSelectFunction(activity)
                composer.updateRememberedValue(finishFunction)
                finishValue = finishFunction
            }
            val onFinish = finishValue as () -> Unit
            composer.endReplaceableGroup()
            // Remembers the save reference for this activity.
            composer.startReplaceableGroup(-1969978228)
            val saveChanged = composer.changed(activity)
            var saveValue = composer.rememberedValue()
            // The same activity check as the finish slot. The save callback takes a String, which
            // EntitySelectScreen supplies.
            if (saveChanged || saveValue === empty) {
                val saveFunction = ProfileEntitySelectFunction(activity)
                composer.updateRememberedValue(saveFunction)
                saveValue = saveFunction
            }
            val onSave = saveValue as (String) -> Unit
            composer.endReplaceableGroup()
            EntitySelectorComposables.EntitySelectScreen(onFinish, onSave, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
