package lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** lifecycle-runtime's `LifecycleOwner.lifecycleScope` as the compiled callers name it. */
object LifecycleScopes {
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
