package app.ui.view

class BackCallbackHelper(
    val callback: (OnBackPressedCallback) -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        callback.invoke(this)
    }
}
