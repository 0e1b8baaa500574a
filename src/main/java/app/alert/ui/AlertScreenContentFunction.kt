package app.alert.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** The notification mode list's first row's trailing: a check while mode 1 (all) is chosen ([kind] names the lowered class). */
class AlertScreenContentFunction(private val mode: MutableIntState, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { if (mode.intValue == 1) Icon(Icons.Default.Check, null) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
