/*
 * Draws one item's displayName as text at size 13. The text is tinted from the current ColorScheme
 * when the item matches the selected one, and uses the fixed OooOo0O_2.OooO color otherwise.
 */
package app.debug

import OooOooo.o0ooOoO_2
import androidx.compose.material3.ColorScheme
import app.compose.joins.*
import app.compose.joins.ColorSchemeKt
import app.block.TextKt
import app.home.bean.ForexBean
import androidx.compose.runtime.Composer
import o00o0O.OooOo0O_2
import kotlin.jvm.internal.Lambda

class ItemRowContent(
    private val selectedItem: ForexBean?,
    private val item: ForexBean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed = 2 gives 2 and 11 = 2, so the text is drawn only when
        // composer.OooOOoo() returns false. Changed = 3 gives 3 and always draws.
        if ((changed and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            // The key 1515800727 opened here is closed by composer.OooOoo0() after the color
            // choice, so both color branches run between the same pair of calls.
            composer.Oooo0O0(1515800727)
            var color: Long
            // Rows match on displayName, not on identity. A null selectedItem makes the left side
            // null, so no row with a non-null name is highlighted.
            if (selectedItem?.displayName == item.displayName) {
                val key = ColorSchemeKt.LocalColorScheme
                val colors: ColorScheme = composer.OooOO0o(key) as ColorScheme
                color = colors.OooO0o.value.toLong()
            } else {
                color = OooOo0O_2.OooO
            }
            composer.OooOoo0()
            val fontSize = o0ooOoO_2.OooOOo0(13)
            TextKt.OooO0O0(
                item.displayName,
                null,
                color,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer, 0x0C00, 0, 0x01fff2);
        }
    }
}
