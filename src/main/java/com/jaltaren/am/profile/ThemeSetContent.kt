/*
 * Composable content for ThemeSetActivity. It reads the current theme index from the activity and
 * remembers two callbacks: one calls changeTheme, and one writes a new index back into themeMode.
 * Both go to ThemeSelectorSheet. Each callback sits in its own keyed group and is rebuilt only
 * when the activity instance changes or its slot is empty, so both keep their identity across
 * recompositions.
 */
package com.jaltaren.am.profile

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.joins.getSkipping
import app.profile.ui.ThemeComposables

class ThemeSetContent(@JvmField val activity: ThemeSetActivity) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if (changed and 11 != 2 || !composer.getSkipping()) {
            // The index is read before the groups, so the sheet shows the value current at this
            // composition. ThemeIndexChangeHandler writes to the same field.
            val themeIndex = activity.themeMode.intValue
            // Remembers the theme change reference for this activity.
            composer.startReplaceableGroup(717401084)
            val changeChanged = composer.changed(activity)
            var changeValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (changeChanged || changeValue === empty) {
                // Arity 0 plus the name and signature strings describe the referenced changeTheme
                // method, and this activity is the receiver the reference casts back.
                val changeFunction = ThemeChangeAction(0, activity, ThemeSetActivity::class.java, "changeTheme", "changeTheme()V", 0)
                composer.updateRememberedValue(changeFunction)
                changeValue = changeFunction
            }
            val onChangeTheme = changeValue as () -> Unit
            composer.endReplaceableGroup()
            // Remembers the index change handler for this activity.
            composer.startReplaceableGroup(717402720)
            val indexChanged = composer.changed(activity)
            var indexValue = composer.rememberedValue()
            if (indexChanged || indexValue === empty) {
                indexValue = ThemeIndexChangeHandler(activity)
                composer.updateRememberedValue(indexValue)
            }
            val onIndexChange = indexValue as (Int) -> Unit
            composer.endReplaceableGroup()
            ThemeComposables.ThemeSelectorSheet(themeIndex, onChangeTheme, onIndexChange, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
