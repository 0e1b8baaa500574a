/*
 * Builds the news subscription screen. A scaffold's top bar has a close button and a save button
 * that call the caller's callbacks, and under it a lazy list shows one row per category. Ticking a
 * row adds or removes that category's id in [selected], a snapshot list the caller owns. Every row
 * reads it, so each change recomposes the ticks. Saving is left entirely to onSave.
 */
package subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.entityselect.Strings
import app.home.bean.NewsCategoryBean
import app.home.news.SubscriptionComposables
import app.ui.dialog.TopBar

/** Lowered `SubscribeScreen(onClose, onSave, categories, selected)`: the news categories, each ticked in or out of [selected]. */
object SubscribeLayouts {
    /**
     * composer.content runs the layout inside the given composer, and [changed] is not read, so
     * the screen never skips on its inputs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun SubscribeScreen(
        onClose: () -> Unit, onSave: () -> Unit, categories: SnapshotStateList<NewsCategoryBean>, selected: SnapshotStateList<Int>,
        composer: Composer, changed: Int,
    ) = composer.content {
        // The title comes from SubscriptionComposables, and the close icon carries no content
        // description.
        Scaffold(topBar = {
            TopBar(
                title = SubscriptionComposables.subscriptionLambda,
                navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
                actions = { TextButton(onClick = onSave) { Text(stringResource(Strings.save)) } },
            )
        }) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                // No key is given, so rows are matched by their position in [categories].
                items(categories) { category ->
                    val ticked = category.categoryId in selected
                    // ticked is read from the snapshot list at each composition. The trailing Unit
                    // makes the lambda return Unit instead of the Boolean from add or remove, so
                    // it fits onClick.
                    val toggle = { if (ticked) selected.remove(category.categoryId) else selected.add(category.categoryId); Unit }
                    // The whole row toggles, so a tap on the name acts just like a tap on the box.
                    Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The weight gives the name all width the checkbox leaves, pushing the box
                        // to the row's end.
                        Text(category.name, Modifier.weight(1f))
                        // The new checked value is ignored, and the flip goes through toggle,
                        // which decides by ticked.
                        Checkbox(checked = ticked, onCheckedChange = { toggle() })
                    }
                }
            }
        }
    }
}
