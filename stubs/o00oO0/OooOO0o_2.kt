// Stand-in for the toast library's show strategy (see OooOOO0_2): shows the toast on the main thread.
package o00oO0

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.base.BaseApplication
import ui.view.TextViewFactory

class OooOO0o_2 {
    @JvmField var OooO00o: Application? = null

    fun show(text: CharSequence, style: TextViewFactory<*>?) {
        val app = OooO00o ?: return
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(app, text, Toast.LENGTH_SHORT)
            val view = (style ?: return@post).createTextView(app as BaseApplication)
            view.text = text
            @Suppress("DEPRECATION")
            toast.view = view
            toast.show()
        }
    }
}
