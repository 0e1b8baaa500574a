/*
 * Shows a bare Material badge whose only content is the version string, set as its accessibility
 * description.
 */
package app.badge

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.entityselect.Strings

/** The dot marking a newer version of the app. */
@Composable
fun UpdateBadge() {
    // The string is read here because the semantics block is not composable.
    val text = stringResource(Strings.version_find_new_version)
    Badge(Modifier.semantics { contentDescription = text })
}
