package app.coroutine

import app.base.BaseApplication

class ImageLoaderFactory(private val context: BaseApplication) : () -> o00OOOoO.OooO0OO_2 {
    override fun invoke(): o00OOOoO.OooO0OO_2 {
        return o00OOOoO.OooO0OO_2.OooO00o_2(context).let { builder ->
            builder.OooO0O0 = 0.15
            builder.OooO00o()
        }
    }
}
