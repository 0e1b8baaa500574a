package extensions

import androidx.lifecycle.MutableLiveData

/** Hands [value] to the live data from any thread. */
fun <T> MutableLiveData<T>.delegateOf(value: T) = postValue(value)
