// Stand-in for the toast library that BaseApplication sets up under its obfuscated names
// (o00oO0.*; the library is not served here): it keeps the application, the strategy and the
// style the app hands it, and shows a text as a toast built from that style.
package o00oO0

import android.app.Application
import ui.view.TextViewFactory

object OooOOO0_2 {
    @JvmField var OooO00o: Application? = null
    @JvmField var OooO0O0: OooOO0o_2? = null
    @JvmField var OooO0OO: TextViewFactory<*>? = null

    @JvmStatic
    fun show(text: CharSequence) {
        OooO0O0?.show(text, OooO0OO)
    }
}
