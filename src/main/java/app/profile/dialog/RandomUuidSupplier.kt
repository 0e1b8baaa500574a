/*
 * Supplier that returns a fresh random (version 4) UUID on each call.
 */
package app.profile.dialog

import java.util.UUID

object RandomUuidSupplier : () -> Any? {
    override fun invoke(): Any? = UUID.randomUUID()
}
