/*
 * One composable function object that serves two screens, chosen by a kind code that each
 * constructor fixes. Kind 0, built from a finish action, a save action and a view model, draws
 * TopBar with a slot made from SlotContentLambda over the finish action and an actions slot made
 * from TopBarActionsLambda. Kind 1, built from two callbacks and a string, shows a titled dialog
 * whose text comes from the string. The fields are stored as Any and cast back inside each branch,
 * so each branch depends on its constructor having stored the matching types.
 */
package app.login.ui

import app.login.LocationViewModel
import app.compose.joins.TopBar
import app.compose.joins.isSkipping
import com.jaltaren.am.login.LocationSelectFinishAction
import com.jaltaren.am.login.LocationSelectSaveAction
import content.TextContentLambda
import dialogs.DialogLayouts
import kotlin.jvm.internal.Lambda
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer

/**
 * Holds the fields for both kinds, and their meaning depends on kind. The private constructor
 * keeps kind tied to the types that the public constructors store.
 */
class ScreenLambda private constructor(
    private val kind: Int,
    private val captured: Any,
    private val stateLambda: Function0<*>,
    private val title: Any,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(
        finishAction: LocationSelectFinishAction,
        saveAction: LocationSelectSaveAction,
        viewModel: LocationViewModel,
    ) : this(
        kind = 0,
        captured = finishAction,
        stateLambda = saveAction,
        title = viewModel,
    )

    constructor(
        captured: Function0<*>,
        stateLambda: Function0<*>,
        title: String,
    ) : this(
        kind = 1,
        captured = captured,
        stateLambda = stateLambda,
        title = title,
    )

    /**
     * Any kind other than 0 takes the dialog path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> invokeExtracted(composer, changed)
            else -> invokeDialog(composer, changed)
        }
    }

    private fun invokeExtracted(c: Composer, changed: Int) {
        // Skips only when the masked change bits equal 2 and the composer is skipping; for
        // example, changed 2 while skipping calls skipToGroupEnd.
        if ((changed and 0xB) != 2 || !c.isSkipping()) {
            TopBar(
                SelectLocationComposables.selectLocationLambda,
                null,
                ComposableLambdaFactory.create(
                    -54363784,
                    SlotContentLambda(captured as LocationSelectFinishAction, 0),
                    c,
                ),
                ComposableLambdaFactory.create(
                    1003314465,
                    TopBarActionsLambda(stateLambda as LocationSelectSaveAction, title as LocationViewModel),
                    c,
                ),
                0L,
                0L,
                0L,
                0L,
                0f,
                0f,
                c,
                3462,
                0x3F2
            )
        } else {
            c.skipToGroupEnd()
        }
    }

    /**
     * Passes the first callback cast back to Function0 and the second as stored. The title becomes
     * dialog text through TextContentLambda.
     */
    private fun invokeDialog(c: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !c.isSkipping()) {
            DialogLayouts.titledDialog(
                ComposableLambdaFactory.create(1950923606, TextContentLambda(title as String, 1), c),
                captured as Function0<*>,
                stateLambda,
                c,
                6,
                0
            )
        } else {
            c.skipToGroupEnd()
        }
    }
}
