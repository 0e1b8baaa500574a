package runtime

/**
 * The mutation policy the lowered view models pass to `mutableLiveData(value, IoDispatcher)`:
 * a live data's, each set notifies (`neverEqualPolicy()`); see app.compose.graphics.mutableLiveData.
 */
object IoDispatcher
