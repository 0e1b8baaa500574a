/*
 * Holds one shared composable lambda instance that wraps WebinarsContentLambda under a fixed key.
 */
package app.webinars

object WebinarsComposables {
    @JvmField
    val `webinarsContent`: OooooO0.OooO00o_2 =
        androidx.compose.runtime.internal.composableLambdaInstance(-1250830971, false, WebinarsContentLambda)
}
