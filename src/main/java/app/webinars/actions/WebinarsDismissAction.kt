package app.webinars.actions

import androidx.compose.runtime.Composer
import app.ui.dialog.actionButton
import com.jaltaren.am.home.webinars.WebinarsFinishAction

/** The webinars bar's close button: finishes the page ([kind] names the lowered class it was). */
class WebinarsDismissAction(private val finish: WebinarsFinishAction, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else actionButton(0, null, composer, finish, false)
    }
}
