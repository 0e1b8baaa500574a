package app.debug

import app.ui.dialog.actionButton
import com.jaltaren.am.home.news.NewsDetailFinishFunction
import androidx.compose.runtime.Composer

class ComposableWrapper : (Composer, Int) -> Unit {
    constructor(content: () -> Unit, kind: Int) {
        this.kind = kind
        this.content = content
    }

    // 0: plain callback; any other value: the callback is a news detail finish function
    val kind: Int
    val content: () -> Unit

    override fun invoke(composer: Composer, flags: Int) = when (this.kind) {
        0 ->
            if (flags and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                actionButton(
                    0,
                    null,
                    composer,
                    this.content,
                    false
                )
            }
        else ->
            if (flags and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                actionButton(
                    0,
                    null,
                    composer,
                    this.content as NewsDetailFinishFunction,
                    false
                )
            }
    }
}

/** The news top bar's action slot (kind 1: the detail's finish), under the name `PmpComposables` builds it by. */
typealias NewsTopBarActions = ComposableWrapper
