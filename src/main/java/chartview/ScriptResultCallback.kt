package chartview

import android.webkit.ValueCallback
import app.logging2.Logger2

/** What the chart page answers to a script the app runs in it (`initChart`): logged. */
class ScriptResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger2.i("chart script result: $value")
    }
}
