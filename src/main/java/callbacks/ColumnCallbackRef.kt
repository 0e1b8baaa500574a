package callbacks

import app.column.ColumnEntity

/** The columns row's switch: a change runs the row's [callback] with its [column] (the model moves it between the lists). */
class ColumnCallbackRef(private val callback: (ColumnEntity) -> Unit, private val column: ColumnEntity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = callback(column)
}
