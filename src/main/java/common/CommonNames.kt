@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A list page's centred message: [title], or "No data" when the list is empty (a set bit 1 of [default]). */
fun ShowItemTitle(title: String?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(title ?: stringResource(com.jaltaren.trading.R.string.no_data)) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** A lazy list's content type per index: the item's class ([kind] 4: the list's items). */
class LazyBlock(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}

/** A new layout node's compound key hash ([keyhash.KeyHashUpdater]). */
object ParamSelectCompose {
    fun createSlot(key: Int, composer: Composer, hash: Int, setter: Any) = keyhash.KeyHashUpdater.apply(key, composer, hash, setter)
}
