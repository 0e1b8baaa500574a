package groups

import androidx.compose.runtime.Composer
import app.compose.joins.end

/** A lowered composable's next remembered slot: closes the previous replaceable group, opens the next one. */
object GroupHelper {
    fun nextRememberedValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.end(isNode)
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
