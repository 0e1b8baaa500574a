/*
 * Adapts TooltipContent into a composable lambda over fixed captured arguments, and skips the call
 * when the flags and composer permit.
 */
package app.ui.dialog

class TooltipContentLambda(
    private val visible: OooOoO0.OoooOOO_2<Boolean>,
    private val state: o000oOoO.OoooooO_2<o00o0O.OoooOo0_2>,
    private val modifier: androidx.compose.ui.OooO0o_2,
    private val shape: OooooO0.OooO00o_2
) : (o000oOoO.OooO_2, Int) -> Unit {
    override fun invoke(composer: o000oOoO.OooO_2, changed: Int) {
        // Only the masked bits are tested: the value 2 together with the composer's check means
        // the content is not called again.
        if ((changed and 0xb) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            TooltipContent(visible, state, modifier, shape, composer, 48)
        }
    }
}
