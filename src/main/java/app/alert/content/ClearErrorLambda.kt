package app.alert.content

import alert.bean.SaveState
import app.alert.ui.PriceAlertViewModel
import kotlin.jvm.internal.Lambda

/**
 * Resets the view model's state to [SaveState.Idle].
 */
class ClearErrorLambda(
    val viewModel: PriceAlertViewModel,
) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() = viewModel.updateState(SaveState.Idle)
}
