/*
 * Restart block stored by showDetailRow. When that group restarts, invoke reruns showDetailRow
 * with the captured title, detail and highlighted value. It uses the captured changed mask with
 * bit 1 set and ignores the changed argument it receives.
 */
package app.alert.content

import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class DetailRowContent(
    @JvmField val changed: Int,
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val highlighted: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val flags = ChangedFlags.updateChangedFlags(this.changed or 1)
        DetailRows.showDetailRow(title, detail, highlighted, composer, flags)
    }
}
