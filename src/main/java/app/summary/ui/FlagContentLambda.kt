/*
 * Composes StatusMessage with the captured isExpanded flag and uiState, unless the changed flags
 * masked with 0xb equal 2 and the composer can skip, in which case the previous output is kept.
 */
package app.summary.ui

import com.jaltaren.am.summary.FinishActivityAction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class FlagContentLambda(@JvmField val isExpanded: Boolean, @JvmField val uiState: FinishActivityAction) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            StatusMessage(isExpanded, uiState, composer, 0)
        }
    }
}
