/*
 * Row content that shows two strings in order: the leading one through
 * SummaryComposables.amountText with colour type 0, the trailing one as plain text at 14 sp.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import layout.LayoutUtils
import androidx.compose.foundation.layout.RowScope
import app.block.TextKt
import androidx.compose.runtime.Composer

class TitledRowContent(
    @JvmField val leading: String,
    @JvmField val trailing: String
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int): Unit {
        // The two texts are emitted only when the flag test fails or the composer is not skipping;
        // otherwise skipToGroupEnd keeps what was drawn before.
        if ((flags and 81) != 16 || !composer.skipping) {
            // Colour type 0 and flags 384 are fixed here, so the leading text's look does not
            // depend on the flags this row receives.
            SummaryComposables.amountText(0, 384, null, leading, composer)
            val fontSize = LayoutUtils.sp(14)
            TextKt.Text(
                trailing,
                null,
                0L,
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
                composer,
                3072,
                0,
                131062
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
