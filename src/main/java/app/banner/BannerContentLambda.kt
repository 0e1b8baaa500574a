/*
 * Passes the stored arguments to CarouselContent when invoked with a Composer; the integer passed
 * in with it is ignored, and normalized flag values are passed in its place.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Each argument is kept as given and passed in the same order; changed and default are flag words,
 * not carousel arguments.
 */
internal class BannerContentLambda(private val `$items`: ArrayList<String>, private val `$modifier`: Modifier, private val `$title`: o00oO0O.OooO0OO_2?, private val `$desc`: o00oO0O.OooO0OO_2?, private val `$descHeight`: Float, private val `$shape`: o000000O.OooOO0_2, private val `$autoScroll`: Boolean, private val `$autoScrollReverse`: Boolean, private val `$autoScrollPeriod`: Long, private val `$autoScrollDelay`: Long, private val `$onChangePage`: (Int) -> kotlin.Unit, private val changed: Int, private val default: Int): Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of changed is set before updateChangedFlags adjusts it, while default is
        // adjusted unchanged.
        val updatedChanged = updateChangedFlags(changed or 1);
        val updatedDefault = updateChangedFlags(default);
        CarouselContent(`$items`, `$modifier`, `$title`, `$desc`, `$descHeight`, `$shape`, `$autoScroll`, `$autoScrollReverse`, `$autoScrollPeriod`, `$autoScrollDelay`, `$onChangePage`, p1, updatedChanged, updatedDefault)
    }
}
