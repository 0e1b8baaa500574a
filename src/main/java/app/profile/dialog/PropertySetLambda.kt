/*
 * Semantics block that marks the given scope by setting PropertyKeys.flagKey to Unit.
 */
package app.profile.dialog

import semantics.LayoutScope
import semantics.PropertyDelegates
import semantics.PropertyKeys

object PropertySetLambda : (LayoutScope) -> Unit {
    override fun invoke(p1: LayoutScope) {
        val delegates = PropertyDelegates.properties
        val key = PropertyKeys.flagKey
        p1.set(key, Unit)
    }
}
