/*
 * Renders ForexScaffold with a remembered toggle action as its click content, passing the inverted
 * isEnabled flag and the current expanded state. Because enabledState.value is read during
 * composition, each toggle recomposes this lambda with the new expanded value.
 */
package app.home.forex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jaltaren.am.home.forex.FinishActivityFunction
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ForexToggleContent(
    val isEnabled: Boolean,
    val onRefresh: QueryChangeFunction,
    val listState: FinishActivityFunction,
    val enabledState: MutableState<Boolean>,
    val queryState: MutableState<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 2 is set, bits 1 and 8 are clear, and the composer allows skipping.
        // No parameter is compared here, so the mask comes straight from the caller.
        if ((changed and 11) != 2 || !composer.skipping) {
            val isUserEnabled = isEnabled.not()
            val isExpanded = enabledState.value

            // 仅在 onRefresh 变化时重新创建切换回调
            composer.startReplaceGroup(1100552287)
            val refreshChanged = composer.changed(onRefresh)
            // Composer.Empty marks the first composition. Changes to enabledState or queryState do
            // not rebuild the action, so it keeps the state objects it was first built with.
            var toggleAction = composer.rememberedValue()
            if (refreshChanged || toggleAction === Composer.Empty) {
                toggleAction = ForexToggleAction(
                    onQueryChange = onRefresh,
                    expandedState = enabledState,
                    queryText = queryState
                )
                composer.updateRememberedValue(toggleAction)
            }
            composer.endReplaceGroup()

            // Scaffold 的逻辑
            @Suppress("UNCHECKED_CAST")
            ForexScaffold(
                isLoading = isExpanded,
                showNavigation = isUserEnabled,
                content = toggleAction as () -> Unit,
                onBackClick = listState,
                composer = composer,
                intFlag = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
