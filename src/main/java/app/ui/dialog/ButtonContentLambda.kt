/*
 * Wraps column-scoped composable content in a default Column and returns it as a parameterless
 * composable lambda.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// 将内容放进默认参数的 Column 中
fun buttonContentLambda(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    Column {
        content()
    }
}
