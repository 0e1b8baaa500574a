/*
 * Centres a "no data" string resource on the page, from a lowered call that passes its composer
 * explicitly.
 */
package empty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

/** A list with nothing to show: "No data" in the middle of the page. */
object EmptyPageKt {
    /**
     * A null modifier falls back to the plain Modifier, and fillMaxSize is always added after it.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun EmptyPage(modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // The composable lambda is cast to its compiled (Composer, Int) form so it runs on the
        // caller's composer.
        val block: @Composable () -> Unit = {
            Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.no_data)) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
