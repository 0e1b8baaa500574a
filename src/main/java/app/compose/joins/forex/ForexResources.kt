package resources

import androidx.compose.runtime.Composer

/** A string resource in a lowered composable. */
object TextResources {
    fun string(id: Int, composer: Composer): String = StringResources.load(id, composer)
    fun get(id: Int, composer: Composer): String = string(id, composer)
}
