/*
 * Draws one dialog text row. Unless skipped, Modifier goes through SizeKt.OooO0OO at 1.0f, then
 * BackgroundKt.OooO0O0 with color and ShapeDefaults.defaultShape, then PaddingKt.OooOO0. The
 * result is passed to AppDialogKt.AppDialog together with the text and the dismiss item.
 */
package app.watchlist.dialog

import androidx.compose.foundation.OooO00o_2 as BackgroundKt
import androidx.compose.foundation.layout.OooO0o0_2 as PaddingKt
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss
import app.ui.dialog.AppDialogKt
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.compose.joins.ShapeTokens as ShapeDefaults

/**
 * 全寬、帶背景色與上下內距的對話框文字列。
 */
class WatchlistRowLambda(
    @JvmField val color: Long,
    @JvmField val text: String,
    @JvmField val item: ContractActionDismiss,
) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val sc = composerArg as Composer
        // This is the same skip rule as in ThemedIconContent: a mask of 2 with a skipping composer
        // keeps the previous output.
        if (((changedArg as Number).toInt() and 11) == 2 && sc.skipping) {
            sc.skipToGroupEnd()
        } else {
            val sizedContent =
                SizeKt.OooO0OO(Modifier, 1.0f)
            val shape =
                ShapeDefaults.defaultShape
            // The padding call wraps the background result, so it comes later in the modifier
            // chain. It receives 0, 10, 0 and 6 plus a trailing 5.
            val paddedContent =
                PaddingKt.OooOO0(
                    BackgroundKt.OooO0O0(sizedContent, color, shape),
                    0.0f,
                    10f,
                    0.0f,
                    6f,
                    5,
                )
            val dialog = item
            AppDialogKt.AppDialog(paddedContent, text, dialog, 0L, null, 0L, 0L, sc, 0, 120)
        }
    }
}
