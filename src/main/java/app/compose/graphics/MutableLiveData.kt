package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import runtime.IoDispatcher

/** A view model's observable value: Compose's `mutableStateOf(value, structuralEqualityPolicy())`. */
@Suppress("UNUSED_PARAMETER")
fun <T> mutableLiveData(value: T, policy: IoDispatcher): MutableState<T> = mutableStateOf(value, structuralEqualityPolicy())
