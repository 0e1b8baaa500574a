package alertcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A small [title] over [text] in [textColor] (written from its caller, the triggered alert's row). */
@Composable
fun TitledText(title: String, textColor: Color, text: String, modifier: Modifier = Modifier) = Column(modifier) {
    Text(title, style = MaterialTheme.typography.bodySmall)
    Text(text, color = textColor, style = MaterialTheme.typography.bodyMedium)
}
