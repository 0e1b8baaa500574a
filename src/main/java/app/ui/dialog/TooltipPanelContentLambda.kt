/*
 * Holds every argument for EditTextPopup.CommonMenuPanel and forwards all of them on each invoke.
 * The stored flag words are used in place of the flags passed to invoke.
 */
package app.ui.dialog

class TooltipPanelContentLambda(
    private val modifier: androidx.compose.ui.OooO0o_2,
    private val text: String,
    private val enabled: Boolean,
    private val leadingContent: (o000oOoO.OooO_2, Int) -> Unit,
    private val trailingContent: (o000oOoO.OooO_2, Int) -> Unit,
    private val supportingContent: (o000oOoO.OooO_2, Int) -> Unit,
    private val containerContent: (o000oOoO.OooO_2, Int) -> Unit,
    private val colors: o00o0O.OoooO_2,
    private val shape: OooOooO.OooOO0O_2,
    private val tonalElevation: OoooO0O.o00O0O0_2,
    private val hasArrow: Boolean,
    private val arrowWidth: Float,
    private val arrowHeight: Float,
    private val changed: Int,
    private val changed1: Int
) : (o000oOoO.OooO_2, Int) -> Unit {
    /**
     * changedFlags is ignored, so each invoke passes the flags that were captured at construction.
     */
    override fun invoke(composer: o000oOoO.OooO_2, changedFlags: Int) {
        // Bit 0 is set on the first flag word before conversion; the second word is converted as
        // it is.
        val i = OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
        val i2 = OooOoo0.OoooOO0_2.OooOo0o(changed1)
        EditTextPopup.CommonMenuPanel(
            modifier,
            text,
            enabled,
            leadingContent,
            trailingContent,
            supportingContent,
            containerContent,
            colors,
            shape,
            tonalElevation,
            hasArrow,
            arrowWidth,
            arrowHeight,
            composer,
            i,
            i2
        )
    }
}
