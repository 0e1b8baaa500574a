package announcement

// Takes two values and ignores both.
object SizeComparator : (o0000Oo0.OooOO0_2, o0000Oo0.OooOO0_2) -> Unit {
    override fun invoke(p1: o0000Oo0.OooOO0_2, p2: o0000Oo0.OooOO0_2) {
    }
}
