/*
 * A single lambda class whose kind picks the action. Kind 0 hands value and target to
 * o0000o0o.Oooo0o0_2.OooO00o, kind 1 reads an element of target and returns null, kind 2 stores
 * the string in target's state, and any other kind resumes target with a success Unit.
 */
package app.ui.layout

import app.compose.joins.*
import kotlin.jvm.internal.Lambda
import o000oOoO.OoooooO_2

class MultiActionLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                o0000o0o.Oooo0o0_2.OooO00o(value as o00000oO.OooOoO_2, target as o0000o0o.Oooo0O0_2)
                return Unit
            }
            1 -> {
                // toInt truncates, so a value of 2.7 reads element 2, and an index outside the
                // list throws.
                val index = (value as Number).toInt()
                (target as List<*>).get(index)
                return null
            }
            2 -> {
                val text = value as String
                (target as OoooooO_2<String>).value = text
                return Unit
            }
            else -> {
                value as Throwable?
                (target as o0O0ooOO.OooO0oo_2<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
        }
    }
}
