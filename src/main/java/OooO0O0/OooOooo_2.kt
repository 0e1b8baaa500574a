package OooO0O0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The theme's background colour (unboxed) under its obfuscated name: the profile's header bar's colour. */
object OooOooo_2 {
    fun OooOo0(composer: Composer): Long {
        var color = 0L
        val read: @Composable () -> Unit = { color = MaterialTheme.colorScheme.background.value.toLong() }
        (read as (Composer, Int) -> Unit)(composer, 0)
        return color
    }
}
