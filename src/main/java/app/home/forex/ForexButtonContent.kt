/*
 * Renders ForexScaffold from four captured values. It ignores the incoming changed mask and
 * derives the scaffold's flag from the captured changedFlags instead.
 */
package app.home.forex

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.home.forex.FinishActivityFunction
import kotlin.jvm.internal.Lambda

class ForexButtonContent(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val onClick: () -> Unit,
    val listState: FinishActivityFunction,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Sets bit 0 of the captured mask before updateChangedFlags, so 0 becomes 1 and 6 becomes
        // 7.
        val flags: Int = changedFlags or 1

        val changed: Int = updateChangedFlags(flags)

        ForexScaffold(
            isLoading = isEnabled,
            showNavigation = isLoading,
            content = onClick,
            onBackClick = listState,
            composer = composer,
            intFlag = changed
        )
    }
}
