/*
 * A one-argument function that accepts any Resources and always returns true.
 */
package app.ui.view

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

object AlwaysTrueResourcesPredicate : Lambda<Boolean>(1), (Resources) -> Boolean {
    override fun invoke(arg: Resources): Boolean {
        return true
    }
}
