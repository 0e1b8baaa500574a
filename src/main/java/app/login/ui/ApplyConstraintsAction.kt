/*
 * Callback that casts its single argument to OooOoO_2 and passes it, with the stored helper, to
 * Oooo0o0_2.OooO00o, then returns Unit.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda
import o00000oO.OooOoO_2
import o0000o0o.Oooo0O0_2
import o0000o0o.Oooo0o0_2

class ApplyConstraintsAction constructor(
    private val helper: Oooo0O0_2,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws if value is null or not an OooOoO_2, so callers must pass that
                // type.
                Oooo0o0_2.OooO00o(value as OooOoO_2, helper)
                return Unit
            }
            else -> {
                Oooo0o0_2.OooO00o(value as OooOoO_2, helper)
                return Unit
            }
        }
    }
}
