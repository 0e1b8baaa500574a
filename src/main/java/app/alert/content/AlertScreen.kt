@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alert.content

import alert.bean.SaveState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import app.alert.ui.PriceAlertViewModel
import app.compose.joins.content
import com.jaltaren.trading.alert.ClosePriceAlertAction
import com.jaltaren.trading.alert.PriceAlertActivity
import picker.PickerController

/**
 * The price-alert form as PriceAlertContentLambda calls it: the form section [AlertFormSection]; once the server kept
 * the alert, [onSaved].
 */
fun AlertScreen(viewModel: PriceAlertViewModel, onBack: () -> Unit, onSubmit: () -> Unit, onSaved: () -> Unit, onPickDate: () -> Unit, composer: Composer, changed: Int) =
    composer.content {
        val state = viewModel.priceStore.collectAsState().value
        LaunchedEffect(state) { if (state != SaveState.Idle) onSaved() }
        AlertFormSection(Modifier, viewModel, onBack, onSubmit, onPickDate, currentComposer, changed)
    }

/**
 * Lowered `AlertFormSection(modifier, viewModel, onBack, onSubmit, onPickDate)` (its restart: TradeParamRowLauncher): the
 * first commit's top bar (PriceAlertContentLambda, back = ClosePriceAlertAction) over its form [AlertDetailContent] in a
 * constraint layout ([AlertContentMeasurePolicy]; a change of its helpers runs [ContentActions] 0), as
 * `HeaderBodyLayout` hosts the watchlist's body; the recurring unit is picked through the form's [PickerController].
 */
@Suppress("UNUSED_PARAMETER")
internal fun AlertFormSection(
    modifier: Modifier, viewModel: PriceAlertViewModel, onBack: () -> Unit, onSubmit: () -> Unit, onPickDate: () -> Unit,
    composer: Composer, changed: Int,
) = composer.content {
    Column(modifier.fillMaxSize()) {
        PriceAlertContentLambda(viewModel, ClosePriceAlertAction(LocalContext.current as PriceAlertActivity)).invoke(currentComposer, 0)
        val density = LocalDensity.current
        val measurer = remember { constraints.LayoutSizer(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasure = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val tracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val picker = remember { PickerController() }
        val form = AlertDetailContent(tracker, scope, ContentActions(0, remeasure, constraintSet), onSubmit, changed, viewModel, onPickDate, picker)
        androidx.compose.ui.layout.MultiMeasureLayout(Modifier.weight(1f), { form(currentComposer, 0) },
            AlertContentMeasurePolicy(remeasure, measurer, constraintSet, tracker))
    }
}
