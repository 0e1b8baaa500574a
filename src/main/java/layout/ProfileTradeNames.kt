package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// The trade-quote page's lowered layouts (app/profile/ui) under the names they import.

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias RowPolicies = RowLayout

/** Lowered `Box`'s measure policy. */
object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.compose.joins.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
