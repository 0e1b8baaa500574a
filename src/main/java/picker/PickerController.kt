package picker

/** Picks one of [options] (the recurring interval's unit) and hands it to [onPicked]: a menu, a dialog ... */
fun interface PickerController {
    fun pick(options: List<Any?>, onPicked: (Any?) -> Unit)
}
