/*
 * Chooses between two composables by id and casts the captured arguments to suit each one: a
 * nonzero id calls showError with arg0 as the message and arg1 as its DismissAction, while id 0
 * calls PmpStateList with arg1 as its Modifier and arg0 as its PmpViewModel, so the meaning of
 * arg0 and arg1 swaps with id.
 */
package app.debug

import androidx.compose.ui.Modifier
import recompose.ChangedFlags
import app.login.ui.DismissAction
import app.login.ui.showError
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ContentLambda(
    private val arg0: Any,
    private val flags: Int,
    private val id: Int,
    private val arg1: Any
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int): Unit
    {
        if(id != 0)
        {
            showError(
                arg0 as String,
                arg1 as DismissAction,
                p1,
                ChangedFlags.updateChangedFlags(flags or 1)
            )
        }

        else
        {
            PmpStateList(
                ChangedFlags.updateChangedFlags(flags or 1),
                arg1 as Modifier,
                p1,
                arg0 as PmpViewModel
            )
        }
    }
}
