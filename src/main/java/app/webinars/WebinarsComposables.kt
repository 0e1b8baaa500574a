package app.webinars

object WebinarsComposables {
    @JvmField
    val `webinarsContent`: OooooO0.OooO00o_2 =
        OooooO0.OooO00o_2(-1250830971, WebinarsContentLambda, false)
}
