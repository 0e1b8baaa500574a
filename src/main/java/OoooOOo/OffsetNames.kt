package OoooOOo

/** Compose's two floats packed in one `Long` (`packFloats`, as `Offset`/`TransformOrigin` hold them), under its obfuscated name. */
object OooO0OO_2 {
    fun OooO0O0(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
