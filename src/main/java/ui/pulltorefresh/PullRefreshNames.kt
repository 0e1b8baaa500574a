package ui.pulltorefresh

import androidx.compose.runtime.MutableFloatState

// The copy of material's pull-refresh state under its obfuscated name (`app.alert.content.FrequencySliderFunction` kind 1,
// material's `onPull`), and the offset the state derives (in no file): material's distance pulled times its drag
// multiplier 0.5. The members that drag reads are in `app/alert/content/PullRefreshDrag.kt`.

internal typealias OooOOo0_2 = PullRefreshState

internal fun calculateIndicatorOffset(state: PullRefreshState): Float = state.resetState.floatValue * 0.5f
