@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

/** The column policy and scope under the names the trade screen host's body reads them by. */

object ColumnScopeImpl {
    val INSTANCE: androidx.compose.foundation.layout.ColumnScope get() = androidx.compose.foundation.layout.ColumnScopeInstance
}
