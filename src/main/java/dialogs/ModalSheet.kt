package dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bottom sheet over the page while [show]; [onDismissRequest] when the user closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(show: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    if (show) ModalBottomSheet(onDismissRequest, modifier, content = content)
}
