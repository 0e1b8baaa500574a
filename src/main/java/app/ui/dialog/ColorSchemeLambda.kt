/*
 * Singleton function object that ignores its SupportScope argument and returns whatever expensive
 * yields for the ColorSchemeSpecLambda type.
 */
package app.ui.dialog

import app.support.SupportColors
import app.support.SupportScope
import app.support.expensive
import kotlin.jvm.internal.Lambda

object ColorSchemeLambda : Lambda<SupportColors>(1),
    Function1<SupportScope, SupportColors> {
    override fun invoke(objClass: SupportScope): SupportColors {
        return expensive(type = ColorSchemeSpecLambda)
    }
}
