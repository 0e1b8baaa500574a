package app.coroutine

import app.base.BaseApplication
import o0OO0oo0.OooOoOO_2

class DiskCacheProvider(private val context: BaseApplication) : () -> o00OOOO0.OooO00o_2 {
    override fun invoke(): o00OOOO0.OooO00o_2 {
        return o00OOOO0.OooO00o_2.OooO00o_3().let { builder ->
            builder.OooO00o = OooOoOO_2.OooO00o_2.OooO0O0(o0O0oO.OooO0OO_2.OooOO0o(context.cacheDir, "image_cache"))
            builder.OooO00o()
        }
    }
}
