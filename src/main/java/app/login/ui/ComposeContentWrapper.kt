/*
 * Calls AgreementRow with every captured argument, the composer it is given and two flag values
 * converted by OoooOO0_2.OooOo0o. The first flag value has its lowest bit set before conversion;
 * the second is converted as it is.
 */
package app.login.ui

import OooOoo0.OoooOO0_2
import androidx.compose.runtime.Composer
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.RequestDemoAction
import input.InputHandler
import kotlin.jvm.internal.Lambda

class ComposeContentWrapper constructor(
    private val enabled: Boolean,
    private val title: String,
    private val subtitle: String,
    private val active: Boolean,
    private val inputHandler: InputHandler,
    private val content: Function0<Unit>,
    private val onSelect: Function1<String, Unit>,
    private val style: OpenAccountAction,
    private val theme: RequestDemoAction,
    private val onTextChange: Function2<String, String, Unit>,
    private val onClick: Function0<Unit>,
    private val flags: Int,
    private val flags2: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, changed: Any?): Any {
        val composer = value as Composer
        (changed as Number).toInt()
        // Sets bit 0 before conversion, for example flags 4 becomes 5 and flags 5 stays 5.
        val updatedFlags = OoooOO0_2.OooOo0o(flags or 1)
        val updatedFlags2 = OoooOO0_2.OooOo0o(flags2)
        // Arguments are positional, so they must keep this order, followed by the composer and the
        // two converted flag values.
        AgreementRow(
            enabled,
            title,
            subtitle,
            active,
            inputHandler,
            content,
            onSelect,
            style,
            theme,
            onTextChange,
            onClick,
            composer,
            updatedFlags,
            updatedFlags2,
        )
        return Unit
    }
}
