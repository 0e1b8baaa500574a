/*
 * Builds the body of a dialog: bean-supplied text with one tappable link inside it, then a row
 * with a toggle and a label. The toggle flips a Boolean state that the caller owns. Link taps go
 * to WebLinkHandler, which gets the given context and title.
 */
package app.trade.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import app.countryinfo.AppSettings
import app.trade.bean.RDSBean as RdsBean
import app.ui.dialog.ToggleSectionScope

@Composable
internal fun DoNotShowAgainDialog(settings: RdsBean, context: Context, title: String, showAgain: MutableState<Boolean>) {
    Column {

        // The string is not remembered, so it is rebuilt on every recomposition from the current
        // bean values.
        val annotatedString =
            buildAnnotatedString {
                append(settings.content)
                // The hyperlink is used unchanged as the URL. Because a listener is set, Compose
                // calls WebLinkHandler on a tap instead of opening the URL with its default
                // handler.
                val url = settings.hyperlink
                // Only the middle part of the text is a link.
                withLink(
                    link = LinkAnnotation.Url(
                        url = url,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.primary
                            )
                        ),
                        linkInteractionListener = WebLinkHandler(context, title)
                    )
                ) {
                    append(settings.hyperlinkText)
                }
                // This text comes after the link block closes, so it has no link and no primary
                // color.
                append(settings.fullStop)
            }
        Text(annotatedString)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Reading through the delegate subscribes this row to the state, so the toggle redraws
            // when the value changes.
            val neverShow by showAgain
            // The toggle shows as selected exactly when showAgain.value is true. Each tap inverts
            // the value, so false becomes true and true becomes false.
            ToggleSectionScope(
                selected = neverShow,
                onToggle = remember {
                    {
                        showAgain.value = !showAgain.value
                    }
                },
                size = 16
            )

            Spacer(modifier = Modifier.width(6.dp))

            // The label sits to the right of the toggle, 6 dp away.
            Text(text = stringResource(R.string.td_do_not_show_again), fontSize = 13.sp)
        }
    }
}
