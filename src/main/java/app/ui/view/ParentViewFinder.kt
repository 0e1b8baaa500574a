/*
 * Returns a view's parent when that parent is a View, otherwise null.
 */
package app.ui.view

import android.view.View
import kotlin.jvm.internal.Lambda

object ParentViewFinder : Lambda<View?>(1), (View) -> View? {
    override fun invoke(arg: View): View? {
        return arg.parent as? View
    }
}
