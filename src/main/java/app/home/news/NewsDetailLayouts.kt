/*
 * Compose layouts for the news detail screen. The first is a centred subscription tip above a
 * button that calls the given refresh function. The second is a row with a bodyMedium-styled title
 * and an optional trailing slot. A sample composable wires that row with a fixed string title and
 * no slots. The spacing constants all resolve to 16.dp.
 */
package app.home.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.entityselect.Strings
import com.jaltaren.am.home.news.NewsActivityRefreshFunction

val IconSize = 52.dp
val HorizontalPadding = 16.dp
/**
 * VerticalPadding and BottomPadding are derived from HorizontalPadding, so changing
 * HorizontalPadding changes the spacing in all three places.
 */
val VerticalPadding = HorizontalPadding
val BottomPadding = VerticalPadding

@Composable
fun NewsDetailScreen(refresh: NewsActivityRefreshFunction) {
    // The tip and the button label inherit this style because neither sets its own.
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Strings.news_subscription_tip),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            )

            Spacer(modifier = Modifier.height(12.dp))
            // Each tap calls the refresh function directly.
            Button(
                onClick = refresh,
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(contentColor = MaterialTheme.colorScheme.onBackground),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 4.dp)
            ) {
                Text(text = stringResource(Strings.news_subscribe))
            }
        }
    }
}

@Composable
fun NewsDetailBody(
    title: @Composable () -> Unit,
    modifier: Modifier,
    // accepted but not used by this layout
    wrapper: (@Composable () -> Unit)?,
    extra: (@Composable () -> Unit)?,
) {
    val titleStyle = MaterialTheme.typography.bodyMedium
    val styledTitle: @Composable () -> Unit = {
        ProvideTextStyle(value = titleStyle, content = title)
    }

    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .heightIn(min = IconSize)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline()
                .padding(start = HorizontalPadding, end = VerticalPadding),
            contentAlignment = Alignment.CenterStart
        ) {
            styledTitle()
        }
        // When extra is null, the title box fills the whole row, and its own 16.dp end padding is
        // the only gap before the edge.
        if (extra != null) {
            Box(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(end = BottomPadding)
            ) {
                extra()
            }
        }
    }
}

@Composable
fun NewsDetailPreview() {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        // Both slots are null here, so this only exercises the title path of the row.
        NewsDetailBody(
            title = { Text(text = stringResource(Strings.news_detail)) },
            modifier = Modifier,
            wrapper = null,
            extra = null,
        )
    }
}
