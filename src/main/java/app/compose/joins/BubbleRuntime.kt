package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The swipe bubble's offset: the same float `Animatable` as the swipe button's ([Animatable]). */
typealias MutableFloatState = Animatable

/** The offset set at once (the bubble's reset while it loads): `snapTo` run in place, as the lowered code's setter did. */
var Animatable.floatValue: Float
    get() = value
    set(v) {
        CoroutineScope(Dispatchers.Unconfined).launch { snapTo(v) }
    }
