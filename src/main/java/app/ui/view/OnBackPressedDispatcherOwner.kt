/*
 * Marks a lifecycle owner that also supplies a back-press dispatcher.
 */
package app.ui.view

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
