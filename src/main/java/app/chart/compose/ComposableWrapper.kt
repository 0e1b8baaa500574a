/*
 * Invoking this function runs one of two composable calls chosen by switchCase, casting the stored
 * untyped value, slot and other arguments to the parameter types of that call. Both calls receive
 * the modifier, the composer and a changed value derived from the stored flags.
 */
package app.chart.compose

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.news.NewsHeader
import app.timeframe.TimeFrame

class ComposableWrapper(
    private val switchCase: Int,
    private val value: Any?,
    private val modifier: Modifier,
    private val slot: Any?,
    private val other: Any?,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * A switchCase of 0 casts value, slot and other to String, TimeFrame and a no-argument lambda;
     * every other switchCase casts them to NewsHeader and two composable functions. A stored
     * argument of the wrong type throws ClassCastException only when this runs.
     */
    override fun invoke(composer: Composer, changed: Int) = when (switchCase) {
        0 -> ChartTitle( // the title's parameters by position (title, icon painter, icon click)
            value as String,
            slot as TimeFrame,
            other as () -> Unit,
            modifier,
            composer = composer,
            changed = updateChangedFlags(flags or 0x00000001)
        )
        else -> NewsDetailBody(
            NewsHeaderModel = value as NewsHeader,
            modifier = modifier,
            content = slot as Function2<Composer?, Int, Unit>,
            price = other as Function2<Composer?, Int, Unit>,
            composer = composer,
            changed = updateChangedFlags(flags or 0x00000001)
        )
    }

}
