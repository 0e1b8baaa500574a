/*
 * Holds three composable blocks built once with fixed keys: a localized products title and two
 * spacers made with 24f and 4f. Each block wraps the single INSTANCE of its lambda class, whose
 * arity matches the parameters its invoke reads. Callers reading these fields share the same
 * objects rather than allocating new lambdas.
 */
package app.home.product

import app.compose.joins.*
import app.compose.joins.ComposableLambda as ComposableBlock
import kotlin.jvm.internal.Lambda
import app.compose.joins.RowLayouts.Spacer
import resources.stringResource as localizedString
import androidx.compose.runtime.Composer as UiComposer
import app.entityselect.Strings
import app.block.Text

object ProductComposableSingletons {
    @JvmField
    val products = ComposableBlock(-393549640, ProductsTitleLambda.INSTANCE, false)

    @JvmField
    val itemSpacer24 = ComposableBlock(-477010314, ItemSpacer24Lambda.INSTANCE, false)

    @JvmField
    val itemSpacer4 = ComposableBlock(-56495475, ItemSpacer4Lambda.INSTANCE, false)

    class ProductsTitleLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val composer = p1 as UiComposer
            // In this two-parameter shape the flags come in p2. Mask 0xb keeps bits 0, 1 and 3, so
            // a value of 2 may skip, while 3 (bit 0 set) or 10 (bit 3 set) always draws the text.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    localizedString(Strings.products, composer),
                    null,
                    0L,
                    0L,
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
                    0,
                    0,
                    131070
                )
            }
            return Unit
        }

        companion object {
            @JvmField
            val INSTANCE = ProductsTitleLambda(2)
        }
    }

    class ItemSpacer24Lambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            // In this three-parameter shape p1 is not read, the composer comes in p2 and the flags
            // in p3. The flags are tested with the same 0x51 mask as ProductCardContent, so only
            // 16 skips.
            val composer = p2 as UiComposer
            if (((p3 as Number).toInt() and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Spacer(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o, 24f),
                    composer
                )
            }
            return Unit
        }

        companion object {
            @JvmField
            val INSTANCE = ItemSpacer24Lambda(3)
        }
    }

    class ItemSpacer4Lambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            // Same flow as ItemSpacer24Lambda, differing only in the 4f value passed to the
            // spacer's modifier.
            val composer = p2 as UiComposer
            if (((p3 as Number).toInt() and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Spacer(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o, 4f),
                    composer
                )
            }
            return Unit
        }

        companion object {
            @JvmField
            val INSTANCE = ItemSpacer4Lambda(3)
        }
    }
}
