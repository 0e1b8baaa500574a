/*
 * Draws three rows of the alert form, each taking its composer and change flags explicitly and
 * running its body through content on that composer. The price row wraps an editable field in
 * minus and plus buttons, the summary row spreads four session values over equal columns, and the
 * select row makes a whole line tappable around a label slot. None keeps state: input leaves
 * through the callbacks and returns as parameters.
 */
package form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import quote.StockQuoteState
import strings.AppStrings

// The alert detail form's rows (app.alert.content.AlertDetailContent), in no file: written from its calls.

/** The alert price: its [label], a minus, the typed price, a plus; the quote's last price under it. */
object PriceStepper {
    /**
     * The field shows value as given; a keystroke reaches the screen only after the caller passes
     * the new value back.
     */
    @Suppress("UNUSED_PARAMETER")
    fun show(
        value: String, label: String, increment: Function0<*>, decrement: Function0<*>, onInput: Function1<*, *>,
        modifier: Modifier?, placeholder: Any?, quote: StockQuoteState, readOnly: Boolean, error: Boolean, decimals: Int,
        leading: Any?, trailing: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.content {
        // onInput arrives untyped, so it is cast to take the typed text; its result is dropped.
        @Suppress("UNCHECKED_CAST") val input = onInput as (String) -> Any?
        Column(modifier ?: Modifier) {
            Text(label)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The buttons do no arithmetic on the price; stepping is left to the callbacks.
                TextButton({ decrement() }) { Text("-") }
                // weight(1f) gives the field whatever width the two buttons leave; readOnly and
                // error pass straight through.
                OutlinedTextField(value, { input(it) }, Modifier.weight(1f), readOnly = readOnly, isError = error)
                TextButton({ increment() }) { Text("+") }
            }
            // The last price is shown exactly as the quote gives it.
            Text(quote.lastPrice)
        }
    }
}

/** The session's open, high, low and volume in one row. */
object QuoteSummaryRow {
    @Suppress("UNUSED_PARAMETER")
    fun show(open: String, high: String, low: String, volume: String, modifier: Modifier?, style: Any?, composer: Composer, changed: Int, default: Int) =
        composer.content {
            // A null modifier falls back to Modifier; full width and 16 dp padding are always
            // appended.
            Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
                // Each pair is a string resource and its value; list order is column order, and
                // weight(1f) makes the four columns equal.
                listOf(AppStrings.td_open to open, AppStrings.td_stock_high to high, AppStrings.td_stock_low to low,
                    AppStrings.td_volume to volume).forEach { (name, value) ->
                    Column(Modifier.weight(1f)) { Text(stringResource(name)); Text(value) }
                }
            }
        }
}

/** A row showing [label] and [text]; a tap runs [onClick] (the validity's date picker). */
object SelectRow {
    @Suppress("UNUSED_PARAMETER")
    fun show(text: String, onClick: Function0<*>, label: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        composer.content {
            // clickable comes before padding, so the padded area is part of the tap target.
            Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The label slot runs with the row as its receiver, so it can use RowScope
                // modifiers.
                label.invoke(this, currentComposer, 0)
                Text(text, Modifier.padding(start = 8.dp))
            }
        }
}
