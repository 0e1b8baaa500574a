/*
 * Serves as a four-argument composable body whose mode is picked by indent. In item mode data
 * holds a list of strings, and in text mode it holds a single string. Every argument arrives
 * untyped and is cast, so a wrong type fails with ClassCastException.
 */
package app.login.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.animation.AnimatedContentScope as AnimatedTextScope
import app.compose.joins.content
import kotlin.jvm.internal.Lambda

// indent 0: content of a list item; any other value: content of an AnimatedText.
class ListItemContent(
    val data: Any?,
    val indent: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (indent) {
            0 ->
            {
                val `$this$items` = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val `$composer` = p3 as Composer
                val `$changed` = (p4 as Number).toInt()
                var `$dirty` = `$changed`
                // When the caller gives no state for the scope or the index, the composer is asked
                // directly. A value of 4 or 32 marks a change, and 2 or 16 marks none.
                if ((`$changed` and 0b110) == 0) `$dirty` =
                    (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
                if ((`$changed` and 0b110_000) == 0) `$dirty` =
                    `$dirty` or if (`$composer`.changed(index)) 32 else 16
                // For example, $changed 0x80 with both arguments unchanged gives dirty 146, which
                // matches 0b010010010, so a skipping composer skips the item.
                if ((`$dirty` and 0b010010011) == 0b010010010 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    DisclaimerSubtitle(
                        (data as List<*>)[index] as String,
                        `$composer`,
                        0
                    )
                }
                return Unit
            }
            else -> {
                p1 as AnimatedTextScope
                p2 as String
                p3 as Composer
                (p4 as Number).toInt()
                // The shown text comes from data, not from the String argument. Strings longer
                // than 8 characters use 15 sp, so a 9-character label gets 15 sp, and shorter ones
                // get 16 sp.
                val text = data as String
                (p3 as Composer).content { Text(
                    text = text,
                    fontSize = if (text.length > 8) 15.sp else 16.sp,
                    fontWeight = FontWeight.Medium
                ) }
                return Unit
            }
        }
    }
}
