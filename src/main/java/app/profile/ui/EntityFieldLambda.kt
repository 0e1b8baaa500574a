/*
 * Composable content lambda that draws ProfileSection for one captured QuickLinkBean, setting the
 * lowest bit of the captured change flags.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.home.bean.QuickLinkBean

class EntityFieldLambda(
    private val change: QuickLinkBean,
    private val link: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        ProfileSection(change, p1, updateChangedFlags(link or 1))
    }
}
