/*
 * Row-scope content that shows a single labeled button for the chart date picker action, sized by
 * iconSize and drawn with the calendar icon.
 */
package app.soltazo

import app.compose.joins.getSkipping
import app.soltazo.Sizes
import androidx.compose.ui.Modifier
import com.jaltaren.am.chart.ChartDatePickerAction
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope as ScopeMarker
import androidx.compose.runtime.Composer
import app.soltazo.labeledButton

class SoltaZoParamRowContent(
    val chartConfig: ChartDatePickerAction,
) : Lambda<Unit>(3), (ScopeMarker, Composer, Int) -> Unit {
    override fun invoke(scope: ScopeMarker, composer: Composer, changed: Int) {
        // Skipping happens only when the bits under mask 0x51 equal 16 and the composer reports
        // skipping. Any other combination redraws the button.
        if ((changed and 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            labeledButton(
                chartConfig,
                Sizes.size(Modifier, iconSize),
                false,
                null,
                null,
                0f,
                null,
                FloatButtonsHolder.calendarIcon,
                composer,
                12582960,
                124,
            )
        }
    }
}
