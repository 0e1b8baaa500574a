/*
 * Restart block stored by showKeyValueRow. Its invoke reruns showKeyValueRow with the captured
 * texts and width, and with the captured changed mask with bit 1 set, not the changed value passed
 * to invoke.
 */
package app.alert.content

import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class KeyValueRowContent(
    @JvmField val leftText: String,
    @JvmField val rightText: String,
    @JvmField val width: Float,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val flags = ChangedFlags.updateChangedFlags(this.changed or 1)
        DetailRows.showKeyValueRow(leftText, rightText, width, composer, flags)
    }
}
