/*
 * Gives the operation menu's lowered code the names it calls: one-line extensions that forward to
 * the shared joins with their arguments unchanged, and the menu's function objects. MenuItemText
 * draws a row's text unless its changed flags allow a skip, MenuItemRecompose re-runs MenuItem
 * from its captured fields, and OperationMenuRowAction hands its item index to the menu's
 * selection callback.
 */
package app.watchlist.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.joins.content
import app.compose.joins.end
import app.watchlist.WatchlistStringRes
import kotlin.jvm.internal.Lambda

// The operation menu's lowered form (`WatchlistDialogKt2`, `ThemedIconContent`): the shared joins under the member
// names it calls, and its text and restart lambdas.

fun Composer.endGroup(isNode: Boolean) = end(isNode)

/**
 * Ignores its receiver, so every call yields Arrangement.Top and columns built with it stack from
 * the top.
 */
val layout.Arrangements.defaultArrangement: Arrangement.Vertical get() = Arrangement.Top

fun app.compose.joins.ColumnScopeFactory.columnPolicy(
    arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int,
): MeasurePolicy = create(arrangement, alignment, composer, changed)

fun keyhash.KeyHashUpdater.applyKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = apply(key, composer, hash, setter)

fun app.block.ComposeSurface.drawIcon(
    icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int,
) = Icon(icon, contentDescription, modifier, tint, composer, changed, default)

/** The menu icons' tint. */
val app.block.SurfaceColors.iconTint: Color get() = onSurfaceVariant

/** A menu row's text. */
class MenuItemText(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Masks the changed flags with 11 (bits 0, 1 and 3). Only a result of 2, while the
        // composer is skipping, skips the row: flags of 2 or 6 may skip, but 3, with the low bit
        // set, always redraws.
        if (((changedArg as Number).toInt() and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.content { Text(text, style = MaterialTheme.typography.bodyLarge) }
        }
    }
}

/** The menu's last row: cancel. */
object MenuContents {
    /**
     * Fills the width so that TextAlign.Center centres the label across the whole row.
     */
    val footerContent: @Composable () -> Unit = {
        Text(
            stringResource(WatchlistStringRes.wt_cancel),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** Restarts [MenuItem]. */
class MenuItemRecompose(
    @JvmField val text: String,
    @JvmField val icon: Painter,
    @JvmField val modifier: Modifier,
    @JvmField val height: Float,
    @JvmField val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Sets bit 0 of the captured flags before updateChangedFlags, so a stored 6 goes in as 7. The
     * restarted MenuItem then runs with the captured text, icon, modifier and height.
     */
    override fun invoke(composer: Composer, changedArg: Int) =
        MenuItem(text, icon, modifier, height, composer, recompose.updateChangedFlags(changed or 1))
}

/** The rows' divider (material3's `HorizontalDivider`). */
fun app.ui.dialog.o000OOo_2.divider(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
    OooO00o(thickness, changed, default, color, modifier, composer)

/** An operation menu row's click (`WatchlistOperationMenu`): selects [item] through the menu's [target] callback. */
open class OperationMenuRowAction(@JvmField val target: Any, @JvmField val kind: Int, private val item: Int) : Lambda<Unit>(0), Function0<Unit> {
    // A target that is not a WlstOperationSelect fails with ClassCastException on the click, and
    // kind plays no part in the call.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (target as com.jaltaren.am.watchlist.dialog.WlstOperationSelect).invoke(item)
}
