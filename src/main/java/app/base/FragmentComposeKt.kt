/*
 * Builds a ComposeView for a Fragment and disposes its composition when the fragment's view
 * lifecycle is destroyed. The top-level overload delegates to the extension.
 */
package app.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        // Reading viewLifecycleOwner throws before the fragment's view lifecycle exists, so call
        // this from onCreateView or later.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { content() }
    }
}

/** The same, with the fragment passed first, as most screens call it. */
@JvmName("createComposeViewFor")
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView = fragment.createComposeView(content)
