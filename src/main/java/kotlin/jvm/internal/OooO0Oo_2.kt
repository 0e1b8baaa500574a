/*
 * Declares a container interface with one method that returns a Java Class.
 */
package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

interface OooO0Oo_2 : DeclarationContainer {
    fun OooO0OO(): Class<*>
}
