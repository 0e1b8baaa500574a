package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A lowered composable lambda held in a field (`ComposableSingletons`' contents): compose's [ComposableLambda]. */
typealias ComposableContent = ComposableLambda

/** A composable lambda made outside composition ([composableLambdaInstance]) from its lowered body. */
fun ComposableContent(composableId: Int, tracked: Boolean, lambda: Any): ComposableContent =
    composableLambdaInstance(composableId, tracked, lambda)

/** A composable lambda remembered in composition ([composableLambda]) from its lowered body. */
fun rememberComposableContent(key: Int, lambda: Any, composer: Composer): ComposableContent = composableLambda(composer, key, true, lambda)
