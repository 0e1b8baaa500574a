package runtime

/**
 * The mutation policy the lowered view models pass to `mutableLiveData(value, IoDispatcher)`:
 * Compose's structural equality (`structuralEqualityPolicy()`); see app.compose.graphics.mutableLiveData.
 */
object IoDispatcher
