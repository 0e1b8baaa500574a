package kotlin.jvm.internal

import declarations.DeclarationContainer

interface OooO0Oo_2 : DeclarationContainer {
    fun OooO0OO(): Class<*>
}
