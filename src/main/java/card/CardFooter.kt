package card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lowered `CardFooter(modifier)` (written from its one call, the webinar card's): the space closing a card's content. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CardFooter(changed: Int, modifier: Modifier, content: Any?, composer: Composer) {
    val block: @Composable () -> Unit = { Spacer(modifier.height(8.dp)) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
