package viewbinding

import android.view.View

/** What the app's hand-written view bindings implement: a layout's views, from its root. */
interface ViewBindingContract {
    val root: View
}
