package app.alert.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.ui.PriceAlertViewModel
import app.compose.joins.ComposableLambda
import app.compose.joins.content
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import picker.PickerController
import strings.AppStrings

// The alert detail form's sections and callbacks (AlertDetailContent), in no file: written from its calls.

/** A titled group of radio choices; a tap hands the choice to [onSelect]. */
object RadioGroupSection {
    fun show(title: String, selected: Any?, options: List<*>, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        composer.content {
            @Suppress("UNCHECKED_CAST") val select = onSelect as (Any?) -> Any?
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(title)
                Row {
                    options.forEach { option ->
                        Row(Modifier.selectable(option == selected) { select(option) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(option == selected, { select(option) })
                            Text((option as RadioGroupBean<*>).label, Modifier.padding(end = 12.dp))
                        }
                    }
                }
            }
        }
}

/** The recurring switch, then (when on) its interval: the count with its steppers and the unit, picked through [picker]. */
object RecurringSection {
    fun show(
        recurring: Boolean, count: String, unit: String, increase: Function0<*>, decrease: Function0<*>, onUnit: Function1<*, *>,
        onSwitch: Function1<*, *>, picker: PickerController, composer: Composer, changed: Int,
    ) = composer.content {
        @Suppress("UNCHECKED_CAST") val switch = onSwitch as (Boolean) -> Any?
        @Suppress("UNCHECKED_CAST") val pickUnit = onUnit as (Any?) -> Any?
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(AppStrings.td_alert_recurring), Modifier.weight(1f))
                Switch(recurring, { switch(it) })
            }
            if (recurring) Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ decrease() }) { Text("-") }
                Text(count)
                TextButton({ increase() }) { Text("+") }
                Box {
                    Text(unit, Modifier.clickable { picker.pick(TimeUnit.entries.map { it.label() }) { l -> pickUnit(TimeUnit.entries.first { it.label() == l }) } }.padding(8.dp))
                    picker.Menu()
                }
            }
        }
    }
}

/** The remarks' text field. */
object RemarksField {
    fun show(text: String, onChange: Function1<*, *>, composer: Composer, changed: Int) = composer.content {
        @Suppress("UNCHECKED_CAST") val change = onChange as (String) -> Any?
        OutlinedTextField(text, { change(it) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text(stringResource(AppStrings.td_alert_remarks)) })
    }
}

/** The validity row's label ([LabelContent]'s text in the row's scope). */
object AlertContentSingletons {
    val validityLabel = ComposableLambda(-1465307046, ValidityLabel, false)

    private object ValidityLabel : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
            LabelContent(resources.StringResources.stringResource(AppStrings.td_validity, composer), 2).invoke(scope, composer, changed)
    }
}

// Its callbacks over the form's model (references keep the lowered constructor).

class ConditionSelectReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) = (receiver as PriceAlertViewModel).actionConditionSelect(p0 as ConditionOption)
}

class IncrementPriceReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() = (receiver as PriceAlertViewModel).incrementAlertPrice()
}

/** The recurring switch: the alert form's [DirectionToggleFunction] (on: every 5 minutes; off: no interval). */
typealias SwitchRecurringReference = DirectionToggleFunction

/** The remarks typed: the alert form's [SetPriceTextRef] (the model's notes). */
typealias ModifyRemarksReference = SetPriceTextRef

/** The price stepper's minus: one tick down. */
class DecreasePriceAction(private val viewModel: PriceAlertViewModel, private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = viewModel.stepAlertPrice(-1)
}

/** The price typed into the stepper. */
class PriceInputAction(private val viewModel: PriceAlertViewModel, private val kind: Int) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) = viewModel.setPriceInput(text)
}

/** The recurring count one up, kept in the unit's bounds ([PriceAlertViewModel.setDuration]). */
class RecurringIncreaseAction(private val viewModel: PriceAlertViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = viewModel.setDuration((viewModel.durationPicker.intValue + 1).toString())
}

/** The recurring count one down: the alert form's [DecrementFunction] (kind 0, `decrementFrequency`). */
typealias RecurringDecreaseAction = DecrementFunction

/** The price type's choice: the alert form's [TriggerSelectRef] (it also puts that live price in the field). */
typealias TriggerSelectAction = TriggerSelectRef
