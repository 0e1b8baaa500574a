package app.alert.content

import androidx.compose.runtime.MutableFloatState
import ui.pulltorefresh.PullRefreshState

// The pull-refresh state's members under the obfuscated names [FrequencySliderFunction]'s kind 1 (material's `onPull`) reads.

/** Whether it is refreshing. */
internal fun PullRefreshState.OooO0O0(): Boolean = isRefreshing

/** The offset the indicator follows: [calculateIndicatorOffset]. */
internal fun PullRefreshState.OooO00o(): Float = indicatorOffset

/** The distance pulled (reset to 0 when refreshing changes). */
internal val PullRefreshState.OooO0o: MutableFloatState get() = resetState

/** The indicator's position. */
internal val PullRefreshState.OooO0o0: MutableFloatState get() = indicatorState

/** The threshold a pull must pass to refresh. */
internal val PullRefreshState.OooO0oO: MutableFloatState get() = thresholdState
