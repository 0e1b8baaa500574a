package app.alert.content

import o00000oO.OooOoO_2
import o0000o0o.Oooo0O0_2
import o0000o0o.Oooo0o0_2

class PlacementBlock(
    private val resultRef: Oooo0O0_2,
    private val kind: Int
) : (OooOoO_2) -> Unit {

    override fun invoke(layoutScope: OooOoO_2) {
        when (this.kind) {
            0 -> Oooo0o0_2.OooO00o(layoutScope, resultRef)
            else -> Oooo0o0_2.OooO00o(layoutScope, resultRef)
        }
    }
}
