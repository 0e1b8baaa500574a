/*
 * Gives ComposeUiNode's constructor and its measure-policy, composition-locals, key-hash and
 * modifier setters one more set of names, forwarding each to
 * ComposeFactoryHolder.ComposeFactories.
 */
package o00000

import node.ComposeFactoryHolder

/** `ComposeUiNode`'s constructor and setters under their obfuscated names (untyped: see node.ComposeFactoryHolder). */
object OooO0oO_2 {
    /**
     * Each getter rereads the holder, so these names always match it.
     */
    object OooO00o_2 {
        val OooO0O0_4 get() = ComposeFactoryHolder.ComposeFactories.constructor
        val OooO0o get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
        val OooO0o0_4 get() = ComposeFactoryHolder.ComposeFactories.setResolvedCompositionLocals
        val OooO0oO get() = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
        val OooO0Oo_4 get() = ComposeFactoryHolder.ComposeFactories.setModifier
    }
}
