/*
 * Adapts a ComposableLambda to a (Composer, Int) function that skips its content when it can.
 */
package app.login.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

/** The content of a theme provider, run in the provider's group. */
class ContentLambda(@JvmField val content: ComposableLambda, @JvmField val changed: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // With flags 2 the result is 2, so it skips while the composer is skipping; with flags 3
        // the result is 3 and the content runs.
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(composer, changed and 0xE)
        }
    }
}
