/*
 * Supplies row content for a parameter row in one of two forms, chosen by the constructor that
 * built it. The click-action form draws a labeled button with the shared icon size and
 * vcPlusComposable content, enabled by the flag. The state form draws only when the flag is true:
 * it remembers an action built from the state and passes it as the click handler of NovaTopAppBar
 * with the action icon content.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.joins.NovaTopAppBarKt
import app.compose.joins.TradeParamRows as TradeParamKt
import app.ui.dialog.ButtonsKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as RowContentScope
import param.ParamClickAction
import statelambda.MutableStateAction
import topbar.TopBarComposables

class TradeParamActionRow : Lambda<Unit>, Function3<RowContentScope, Composer, Int, Unit> {
    private val action: Any
    private val showAction: Boolean
    /**
     * Set once by the constructor: 0 pairs action with a ParamClickAction and 1 pairs it with a
     * MutableState, and invoke casts action to match.
     */
    private val kind: Int

    constructor(leadingContent: ParamClickAction, enabled: Boolean) : super(3) {
        this.kind = 0
        this.action = leadingContent
        this.showAction = enabled
    }

    constructor(enabled: Boolean, state: MutableState<*>) : super(3) {
        this.kind = 1
        this.showAction = enabled
        this.action = state
    }

    override fun invoke(scope: RowContentScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Under mask 0x51 a value of 16 means the inputs are reported unchanged and
                // nothing is forced, so with composer.skipping also true the previous output is
                // kept. For example changed = 17 still gives 17 after masking, so the button is
                // drawn again.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonsKt.labeledButton(
                        action as ParamClickAction,
                        null,
                        showAction,
                        null,
                        null,
                        TradeParamKt.IconSize,
                        null,
                        TradeQuantityComposables.vcPlusComposable,
                        composer,
                        12779520,
                        90,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showAction) {
                    composer.startReplaceableGroup(1894809854)
                    var remembered = composer.rememberedValue()
                    // The action is built only when the remembered slot is empty, so later passes
                    // reuse that first instance instead of allocating a new one.
                    if (remembered == Composer.Companion.Empty) {
                        remembered = MutableStateAction(action as MutableState<*>, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endReplaceableGroup()
                    NovaTopAppBarKt.NovaTopAppBar(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        TopBarComposables.actionIconContent,
                        composer,
                        196614,
                        30,
                    )
                }
            }
        }
    }
}
