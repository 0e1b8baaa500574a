package app.updater

import androidx.compose.runtime.Composer

/** A lowered layout node's update (`Updater.set`). */
fun <T> set(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)
