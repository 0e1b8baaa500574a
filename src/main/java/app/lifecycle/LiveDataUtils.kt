package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** Sets a live data's value from any thread. */
object LiveDataUtils {
    fun <T> update(data: MutableLiveData<T>, value: T) = data.postValue(value)
}
