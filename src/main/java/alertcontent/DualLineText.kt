package alertcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An alert's two-line title: the product over the alert's condition (written from its callers, AlertScreenLambda and the lowered rows). */
@Composable
fun DualLineText(primaryText: String, secondaryText: String, modifier: Modifier = Modifier) = Column(modifier) {
    Text(primaryText, style = MaterialTheme.typography.bodyLarge)
    Text(secondaryText, style = MaterialTheme.typography.bodySmall)
}
