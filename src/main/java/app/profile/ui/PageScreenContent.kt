/*
 * Restartable wrapper that reruns SubAccountListContent with its captured arguments, ignoring the
 * incoming changed value and passing its stored flags, lowest bit set, through
 * ChangedFlags.updateChangedFlags.
 */
package app.profile.ui

import recompose.ChangedFlags
import app.sections.SectionState
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PageScreenContent(
    val expanded: Boolean,
    val label: String,
    val state: SectionState,
    val content: () -> Unit,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = ChangedFlags.updateChangedFlags(flags or 1)
        SubAccountListContentKt.SubAccountListContent(expanded, label, state, content, composer, updatedFlags)
    }
}
