/*
 * Stores a new theme index in the activity's themeMode, which ThemeSetContent reads on its next
 * composition.
 */
package com.jaltaren.am.profile

import kotlin.jvm.internal.Lambda

class ThemeIndexChangeHandler(@JvmField val activity: ThemeSetActivity) :
    Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.themeMode.intValue = value
    }
}
