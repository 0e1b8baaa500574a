/*
 * Shows a full-width "read more" row: link-weight 12 sp text followed by a small arrow icon,
 * vertically centred. The text defaults to the resolved read-more string resource.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.block.drawText
import app.entityselect.Strings
import app.text.FontWeights
import app.ui.dialog.ArrowIcon
import app.ui.view.StringResources

@Composable
fun ReadMoreText(
    modifier: Modifier,
    text: String = StringResources.resolveString(res = Strings.read_more)
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 10.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawText(
            key = text,
            fontSize = 12.sp,
            fontWeight = FontWeights.Link
        )

        // The extra top padding nudges the 10 dp arrow down relative to the centred text, and the
        // start padding keeps a 2 dp gap after it.
        Box(
            modifier = Modifier.padding(start = 2.dp, top = 3.dp)
        ) {
            ArrowIcon(iconSize = 10.dp)
        }
    }
}
