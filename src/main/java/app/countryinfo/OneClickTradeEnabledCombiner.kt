package app.countryinfo

/**
 * Computes the one-click trading state.
 *
 * @return true when at least one of the given values is false
 */
class OneClickTradeEnabledCombiner : suspend (Boolean, Boolean, Boolean) -> Boolean {
    override suspend operator fun invoke(
        riseRedColor: Boolean,
        confirmPlace: Boolean,
        confirmAmend: Boolean
    ): Boolean {
        return !riseRedColor || !confirmPlace || !confirmAmend
    }
}
