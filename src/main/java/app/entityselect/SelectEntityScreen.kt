/*
 * Shows a welcome screen where the user picks one entity from a list and confirms it. What appears
 * under the heading depends on the shared BasicConfigState: a selectable list on success, a
 * centred loader while in progress, and an error banner for any other state. The selected position
 * lives in the caller-owned MutableIntState, which both the list and the confirm button read. On
 * click, the button hands the id of the item at that position to onEntitySelected.
 */
package app.entityselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.global.BasicConfigState
import app.entity.EntityCatalog
import app.model2.CountryInfoBean

import app.ui.dialog.ErrorBanner
import com.jaltaren.trading.R
import app.ui.dialog.dottedLoader

class SelectEntityScreen(
    private val state: BasicConfigState,
    private val entities: MutableIntState,
    private val onEntitySelected: (String) -> Unit,
    private val items: List<CountryInfoBean>,
) {
    /**
     * Declared as operator invoke, so a built instance is rendered by calling it like a composable
     * function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp).padding(top = 50.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Column {
                Text(
                    text = stringResource(R.string.welcome),
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 22.sp),
                )
                Text(
                    text = stringResource(R.string.select_your_entity),
                    modifier = Modifier.padding(vertical = 10.dp),
                )
                // Only Success and InProgress have their own branch; every other state value falls
                // through to the error banner.
                when (state) {
                    BasicConfigState.Success -> {
                        // Reading intValue inside composition makes this block recompose when the
                        // stored selection changes.
                        val selected = entities.intValue
                        // Stores the picked position as the current selection
                        val onSelect = remember { { index: Int -> entities.intValue = index } }
                        ListContent(items, selected, onSelect)
                    }
                    BasicConfigState.InProgress -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            dottedLoader()
                        }
                    }
                    else -> ErrorBanner(SelectEntityErrors.content)
                }
            }
            Column {
                NovaButton(
                    { onEntitySelected(items[entities.intValue].id) },
                    Modifier.fillMaxWidth().height(48.dp),
                    entities.intValue >= 0,
                    content = SelectEntitySlots.buttonContent,
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
