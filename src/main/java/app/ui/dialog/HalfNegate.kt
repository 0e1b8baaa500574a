package app.ui.dialog

object HalfNegate : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value / 2
    }
}
