/*
 * Maps a StringValueHolder to its value followed by one space.
 */
package app.trade.ui2

import matching.StringValueHolder

internal class SuffixSpaceMapper : Function1<StringValueHolder, String> {
    override fun invoke(item: StringValueHolder): String {
        return item.value + " "
    }
}
