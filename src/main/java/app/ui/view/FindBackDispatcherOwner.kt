/*
 * Reads the OnBackPressedDispatcherOwner stored as a view tag under the androidx.activity
 * view_tree_on_back_pressed_dispatcher_owner id, returning null when the tag is absent or of
 * another type.
 */
package app.ui.view

import android.view.View
import androidx.activity.R.id as ParamSelectCompose
import kotlin.jvm.internal.Lambda

object FindBackDispatcherOwner : Lambda<OnBackPressedDispatcherOwner?>(1), (View) -> OnBackPressedDispatcherOwner? {
    override fun invoke(arg: View): OnBackPressedDispatcherOwner? {
        return arg.getTag(ParamSelectCompose.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
    }
}
