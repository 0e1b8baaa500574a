package ui

/** `value.sp`, unboxed, as the home dashboard's position rows call it. */
object TextUnits {
    fun sp(value: Int): Long = OooOooo.o0ooOoO_2.OooOOo0(value)
}
