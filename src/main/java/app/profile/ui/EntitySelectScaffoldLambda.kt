/*
 * Builds the top bar for the entity-selection screen: a title, a leading slot built from
 * ScreenSurface with onBack, and a trailing submit icon button. The submit click handler is a
 * TextFieldAction over onSubmit and the searchText state. It is cached in the composition and
 * rebuilt only when onSubmit changes or nothing is cached yet. The button's enabled state is read
 * from both submitEnabled and searchText each time the action slot composes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.debug.ScreenSurface
import app.ui.dialog.TopBar
import app.ui.dialog.iconButton
import appbar.TopAppBarScope
import composable.ComposableLambdaFactory
import app.chart.compose.TextFieldAction

class EntitySelectScaffoldLambda(
    private val onBack: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val searchText: MutableState<String>,
    private val submitEnabled: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // A value of 2 under this mask means unchanged with no force bit, so a skipping composer
        // can reuse the previous bar.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            TopBar(
                title = SelectEntityComposables.selectEntityLambda,
                leading = ComposableLambdaFactory.composableLambda(
                    -1101464816,
                    ScreenSurface(onBack, 1),
                    p1
                ),
                trailing = ComposableLambdaFactory.composableLambda(
                    294357625,
                    { topAppBarScope: TopAppBarScope, actionComposer: Composer, actionSlot: Int ->
                        if ((actionSlot and 81) != 16 || !
                            (actionComposer.skipping)
                        ) {
                            actionComposer.startReplaceableGroup(97567257)
                            val shouldUpdateOnSubmit =
                                actionComposer.changed(onSubmit)
                            val submitAction =
                                actionComposer.rememberedValue()
                            var submitLambda: () -> Unit
                            // Composer.Empty marks the first composition, when no handler has been
                            // stored yet.
                            if (!shouldUpdateOnSubmit && submitAction != Composer.Empty) {
                                submitLambda =
                                    submitAction as () -> Unit
                            } else {
                                submitLambda =
                                    TextFieldAction(onSubmit, searchText as MutableState<Any?>, 1) as () -> Unit
                                actionComposer.updateRememberedValue(submitLambda)
                            }
                            val onSubmitClick: () -> Unit =
                                submitLambda
                            actionComposer.endReplaceableGroup()
                            // For example, submitEnabled being true with empty or null text still
                            // disables the button, because both conditions must hold.
                            val submitButtonEnabled = submitEnabled.value && !searchText.value.isNullOrEmpty()
                            iconButton(onSubmitClick, null, submitButtonEnabled, null, actionComposer, 0, 10)
                        } else {
                            // This branch runs only when the slot flags under mask 81 equal 16 and
                            // the composer is skipping.
                            actionComposer.skipToGroupEnd()
                        }
                    },
                    p1
                ),
                composer = p1,
                changed = 390,
            )
        }
    }
}
