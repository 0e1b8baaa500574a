package util

import app.alert.content.TimeUnit
import app.alert.ui.PriceAlertViewModel
import kotlin.jvm.internal.Lambda

/** The recurring interval's unit picked in the alert detail form (kind 1); other kinds are not called. */
class ExpirySelectAction(private val viewModel: PriceAlertViewModel, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        if (kind == 1) viewModel.selectedTimeUnit.value = picked as TimeUnit
    }
}
