package app.trade.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import app.trade.badges.ModelTypeBadge
import app.trade.theme.Dimens
import app.trade.widgets.BackButton
import app.trade.widgets.CenterTopAppBar

/**
 * Top app bar with a title line, a subtitle line and an optional model type badge.
 *
 * @param title       Primary title label.
 * @param subtitle    Secondary label; its font gets smaller as the text gets longer.
 * @param badgeType   Model type shown in the badge.
 * @param onBack      Navigation-icon click handler.
 * @param showBadge   Whether the badge is shown in the actions slot.
 * @param showDelayed Whether a delayed tag follows the title.
 */
@Composable
internal fun screenTopBar(
    title:     String,
    subtitle:  String,
    badgeType: Char,
    onBack: () -> Unit,
    showBadge: Boolean,
    showDelayed: Boolean = false,
) {
    CenterTopAppBar(
        title = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(MaterialTheme.typography.titleMedium.toSpanStyle()) {
                            append(title)
                        }
                        if (showDelayed) {
                            append(" ")
                            withStyle(SpanStyle(color = Color(0xFFEC2D30), fontSize = 14.sp)) {
                                append(stringResource(R.string.td_delayed))
                            }
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = subtitle,
                    // Longer subtitles get a smaller font so they fit on one line
                    fontSize = when {
                        subtitle.length > 35 -> 10.sp
                        subtitle.length > 30 -> 11.sp
                        subtitle.length > 25 -> 12.sp
                        subtitle.length > 20 -> 13.sp
                        else -> 14.sp
                    },
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        navigationIcon = {
            BackButton(onClick = onBack)
        },
        actions = {

            if (showBadge) {

                ModelTypeBadge(
                    type = badgeType,
                    compact = true,
                )
                Spacer(Modifier.width(Dimens.spacingSmall))

            }

        },
    )
}
