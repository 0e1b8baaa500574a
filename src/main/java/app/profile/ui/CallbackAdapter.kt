package app.profile.ui

import androidx.compose.runtime.MutableIntState
import app.column.ColumnEntity

// Passes the currently selected value to the save callback when invoked.
internal fun saveSelectionAction(onSave: (Int) -> Unit, selected: MutableIntState): () -> Unit =
    { onSave(selected.value) }

// Binds an entity to its click callback.
internal fun entityClickAction(onClick: (ColumnEntity) -> Unit, entity: ColumnEntity): () -> Unit =
    { onClick(entity) }
