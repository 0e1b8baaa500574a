package com.jaltaren.am.home

/** A home section's action bound to the page that opens it (a function reference, as the lowered section title takes it). */
abstract class HomeAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.OooOO0O_2(arity, receiver, owner, name, signature, flags), () -> Unit
