/*
 * Renders a country picker: a scrolling list of full-width chips where at most one is highlighted,
 * and a button that confirms the choice. PagerContent owns the selected row index in remembered
 * state and passes it down to ListContent, which only reports taps back as row indices. A tap
 * updates that state, which recomposes the list with the new highlight. The button then maps the
 * index back to a country and hands its countryCode to the caller.
 */
package app.entityselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controller.ScreenController
import app.model2.CountryInfoBean
import com.jaltaren.trading.R

/**
 * Vertical list of selectable country chips; the chip at [checkedPosition] is shown as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListContent(
    countryList: List<CountryInfoBean>,
    checkedPosition: Int,
    onSelect: (Int) -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxWidth(),
    ) {
        // The index is the row's position in countryList, the value compared with checkedPosition
        // and passed to onSelect, so a selection follows the position, not the country, if the
        // list is reordered.
        itemsIndexed(countryList) { index, data ->
            Box(Modifier.padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
                // The selected flag is computed the same way for the chip and its border, keeping
                // fill and outline in step; a checkedPosition of -1 or past the end highlights no
                // chip.
                FilterChip(
                    selected = index == checkedPosition,
                    onClick = { onSelect(index) },
                    label = {
                        Text(
                            data.name,
                            Modifier.fillMaxWidth(),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = MaterialTheme.colorScheme.onBackground,
                        selectedContainerColor = MaterialTheme.colorScheme.primary,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = index == checkedPosition,
                        borderColor = MaterialTheme.colorScheme.primary,
                    ),
                )
            }
        }
    }
}

// Selection screen: keeps the selected row (none at start) and reports the chosen country code
@Composable
fun PagerContent(
    countryList: List<CountryInfoBean>,
    controller: ScreenController,
    onSelect: (String) -> Unit,
) {
    // -1 means nothing is chosen yet; the state is not keyed on countryList, so a new list keeps
    // the old index.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    Surface(color = MaterialTheme.colorScheme.background) {
        Column {
            ListContent(countryList, selectedIndex.intValue) { selectedIndex.intValue = it }
            // getOrNull turns -1, or an index past the end (index 4 after the list shrinks to 3
            // rows), into null, so the click does nothing instead of throwing.
            NovaButton(onClick = { countryList.getOrNull(selectedIndex.intValue)?.let { onSelect(it.countryCode) } }) {
                Text(stringResource(R.string.next))
            }
        }
    }
}
