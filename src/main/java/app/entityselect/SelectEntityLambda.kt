/*
 * Wraps one of three composable bodies behind a single invoke: an outlined button with a pager
 * indicator and a page counter placed in a ConstraintLayout scope, a HideKeyboardEffect call with
 * a cart state and four callbacks, or a ParamSelect call. Each secondary constructor fixes classId
 * and puts its arguments into the shared private slots in its own order. invoke casts those slots
 * back to the types that constructor stored, so the casts in each branch must stay in step with
 * the slot order passed to the primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.entityselect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.trade.cart.CartState
import app.trade.ui2.HideKeyboardEffect
import app.ui.select.ParamSelect
import app.ui.theme.AccentBackgroundColor
import app.ui.theme.AccentColor

import com.jaltaren.trading.GuideRoutingAction
import com.jaltaren.am.trade.CfdCallbackFour
import com.jaltaren.am.trade.CfdCallbackOne
import com.jaltaren.am.trade.CfdCallbackThree
import com.jaltaren.am.trade.CfdCallbackTwo
import com.jaltaren.am.trade.FinishCfdAction

// One class for three bodies; classId picks which one runs
class SelectEntityLambda private constructor(
    private val classId: Int,
    private val state: Any?,
    private val items: Any?,
    private val payload: Any?,
    private val onSelect: () -> Unit,
    private val onItemSelected: Function<*>,
    private val extra: Any?,
    private val changed: Int,
) {

    /**
     * Slot order for classId 0: contentTracker goes to state, list to items, scope to payload,
     * onHelpersChanged to onSelect, onClick to onItemSelected and pagerState to extra.
     */
    constructor(
        contentTracker: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        onClick: GuideRoutingAction,
        changed: Int,
        pagerState: PagerState,
        list: List<*>,
    ) : this(0, contentTracker, list, scope, onHelpersChanged, onClick, pagerState, changed)

    /**
     * For classId 1, callbackFour is stored in items and callbackThree in extra, so branch 1 must
     * read them back from those same slots.
     */
    internal constructor(
        cartState: CartState,
        finishAction: FinishCfdAction,
        callbackOne: CfdCallbackOne,
        callbackTwo: CfdCallbackTwo,
        callbackThree: CfdCallbackThree,
        callbackFour: CfdCallbackFour,
        changed: Int,
    ) : this(1, cartState, callbackFour, finishAction, callbackOne, callbackTwo, callbackThree, changed)

    /**
     * For classId 2, the arguments fill the slots in the same order they are declared.
     */
    constructor(
        modifier: Modifier,
        list: List<*>,
        selected: String,
        onSelect: () -> Unit,
        onItemSelected: (String) -> Unit,
        content: ComposableLambda,
        changed: Int,
    ) : this(2, modifier, list, selected, onSelect, onItemSelected, content, changed)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // Content of a ConstraintLayout: request a remeasure and report changed helpers
                (state as MutableState<Unit>).value = Unit
                val scope = payload as ConstraintLayoutScope
                // The hash is read before reset so it can be compared with the value left after
                // both children have registered their constraints.
                val previousHelpersHashCode = scope.helpersHashCode
                // reset clears earlier constraint definitions, so createRefs and constrainAs
                // rebuild them on every run of this body.
                scope.reset()
                val (buttonRef, counterRef) = scope.createRefs()
                val pagerState = extra as PagerState
                val list = items as List<*>
                with(scope) {
                    OutlinedButton(
                        onClick = onItemSelected as GuideRoutingAction,
                        modifier = Modifier.height(32.dp).constrainAs(buttonRef, ButtonConstraints.block),
                        shape = RoundedCornerShape(16),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = AccentBackgroundColor,
                            contentColor = AccentColor,
                        ),
                        border = BorderStroke(1.dp, AccentColor),
                    ) {
                        PagerIndicatorContent(pagerState, list)
                    }
                    Text(
                        text = "${pagerState.currentPage + 1} / ${list.size}",
                        modifier = Modifier.constrainAs(counterRef, CounterConstraints.block),
                        color = AccentColor,
                        fontSize = 12.sp,
                    )
                }
                // onSelect runs only when the helper hash has changed, so recompositions that
                // leave the helpers unchanged do not call it.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    // SideEffect defers onSelect until this composition has been applied, rather
                    // than calling it while composing.
                    SideEffect(onSelect)
                }
            }

            // The argument order differs from the slot order because items holds callbackFour,
            // matching how the internal constructor stored it.
            1 -> HideKeyboardEffect(
                state as CartState,
                payload as FinishCfdAction,
                onSelect as CfdCallbackOne,
                onItemSelected as CfdCallbackTwo,
                extra as CfdCallbackThree,
                items as CfdCallbackFour,
            )

            else -> ParamSelect(
                state as Modifier,
                items as List<*>,
                payload as String,
                onSelect,
                onItemSelected as (String) -> Unit,
                extra as ComposableLambda,
            )
        }
    }
}
