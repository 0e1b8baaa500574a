package app.ui.common

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.compose.joins.ComposableLambda
import app.entityselect.Strings

/** The shared page titles the lowered top bars take (lowered composable lambdas): [title] is the terms page's. */
object CommonTitles {
    val title = ComposableLambda(1573786803, @androidx.compose.runtime.Composable { Text(stringResource(Strings.terms_and_conditions)) }, true)
}
