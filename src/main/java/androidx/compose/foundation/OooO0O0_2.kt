package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Lowered `clickable(enabled, onClickLabel, role, onClick)`; a set bit of [default] means that parameter takes its default. */
object OooO0O0_2 {
    fun OooO0OO(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, default: Int): Modifier =
        modifier.clickable(default and 1 != 0 || enabled, if (default and 2 != 0) null else onClickLabel, null as Role?) { onClick() }
}
