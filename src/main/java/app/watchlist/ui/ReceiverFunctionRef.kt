/*
 * Function object that forwards each ColumnEntity to toggleColumn on its bound receiver. Its
 * constructor arguments go unchanged to the superclass.
 */
package app.watchlist.ui

import app.column.ColumnEntity
import app.watchlist.ColumnsManageViewModel

// Bound reference to ColumnsManageViewModel::toggleColumn
internal class ReceiverFunctionRef(
    ownerClass: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    isRootScope: Int
) : kotlin.jvm.internal.OooOO0O_2(ownerClass, receiver, owner, name, signature, isRootScope),
    (ColumnEntity) -> Unit {
    /**
     * The receiver must be a ColumnsManageViewModel, or the cast fails at call time.
     */
    override fun invoke(p0: ColumnEntity) {
        (this.receiver as ColumnsManageViewModel).toggleColumn(p0)
    }
}
