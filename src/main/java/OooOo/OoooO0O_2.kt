package OooOo

import androidx.compose.runtime.Composer

/** A layout node's composite key hash update (as `app.support.ResultFactory.applyStepsToTarget`), under its obfuscated name. */
object OoooO0O_2 {
    fun OooO0OO(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        app.support.ResultFactory.applyStepsToTarget(hash, composer, value, block)
}
