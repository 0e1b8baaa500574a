/*
 * Closes the SubAccountActivity it was created with. SubAccountContent remembers one instance per
 * activity.
 */
package com.jaltaren.am.profile

import kotlin.jvm.internal.Lambda

class SubAccountFinishAction(@JvmField val activity: SubAccountActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
