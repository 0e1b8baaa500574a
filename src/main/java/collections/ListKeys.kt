package collections

/** A list's last index (`lastIndex`) as the chart picker's rows read it. */
object ListKeys {
    fun lastIndex(list: List<*>): Int = list.lastIndex
}
