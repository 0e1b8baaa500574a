/*
 * Restart-scope lambda for TradeParamSectionContent. It captures all eight parameters plus the
 * original changed flags, and TradeParamSectionContent registers a new instance each time its
 * restart group ends with a scope.
 */
package app.alert.content

import action.OptionsClickAction
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import param.ParamClickAction
import recompose.ChangedFlags as RecomposeFlags

class TradeParamSection(
    private val enabled: Boolean,
    private val frequency: String,
    private val repeatTimeframe: String,
    private val items: FrequencyInputHandler,
    private val header: HeaderClickAction,
    private val options: OptionsClickAction,
    private val footer: EnabledToggleHandler,
    private val onChange: ParamClickAction,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * If bit 0 survives updateChangedFlags, the masked check in TradeParamSectionContent cannot
     * equal 4793490. The body is then composed rather than skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TradeParamSectionContent(
            enabled = enabled,
            frequency = frequency,
            repeatTimeframe = repeatTimeframe,
            items = items,
            header = header,
            options = options,
            footer = footer,
            onChange = onChange,
            parentComposer = composer,
            changed = RecomposeFlags.updateChangedFlags(this.flags or 1),
        )
    }
}
