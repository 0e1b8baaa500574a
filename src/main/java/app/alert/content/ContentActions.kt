/*
 * A no-argument action whose variant decides how first and second are cast and used. Variant 0
 * toggles a boolean state and marks an inline constraint set dirty. Variant 1 shows the price
 * alert detail for a history bean. Any other variant dismisses the welcome step and then runs the
 * login success action. Arguments of the wrong type for the variant fail their cast with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.alert.content

import alert.bean.PriceAlertHistoryBean
import app.login.ui.WelcomeDismissAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import com.jaltaren.am.login.LoginSuccessAction
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class ContentActions(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Flips the remeasure requester and marks the inline constraint set dirty
                @Suppress("UNCHECKED_CAST")
                val state = first as MutableState<Boolean>
                state.value = !state.value
                (second as ConstraintSetForInlineDsl).knownDirty = true
            }
            1 -> {
                (first as ShowPriceAlertDetailAction).invoke(second as PriceAlertHistoryBean)
            }
            else -> {
                (first as WelcomeDismissAction).invoke()
                (second as LoginSuccessAction).invoke()
            }
        }
    }
}
