/*
 * Emits a column node for the given scope and fills it with two clickable rows whose headlines
 * come from NotificationSetLambdas, with a call using a 16f modifier between them. Each row's
 * click handler is kept in the composer on first composition and reused later. That handler, and
 * the row's content lambda, are both built from delayListener.
 */
package app.profile.ui

import app.compose.joins.*
import app.login.ui.ActionInvoker
import app.alert.ui.AlertScreenContentFunction
import app.handlers.ClickHandler
import app.items.ItemContentFunction
import kotlin.jvm.internal.Lambda

class NotificationSetContent(
    @JvmField val delayListener: o000oOoO.OooooOo_2
) : Lambda<Unit>(3), o0O0oOO.OooOOo0_2<OooOooo.ooOO_2, o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(
        scope: OooOooo.ooOO_2,
        composer: o000oOoO.OooO_2,
        bits: Int,
    ) {
        // For example, bits 0 with an unchanged scope gives mask 2, and 2 and 0x5b is 2, not 0x12,
        // so the body below still runs.
        var mask = bits
        // When the bits under 0xe hold no change state for scope, the composer is asked and its
        // answer is recorded: 4 if it reports scope as changed, 2 if not.
        if ((mask and 0xe) == 0) {
            mask = mask or if (composer.Oooo0(scope)) 4 else 2
        }

        // Nothing changed since the last composition: skip this group.
        if ((mask and 0x5b) == 0x12 && composer.OooOOoo()) {
            composer.OooOo0o()
            return
        }

        val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(
            androidx.compose.ui.Modifier.Companion,
            scope
        )

        val column = OooOooo.OooOOOO_2.OooO00o(
            OooOooo.OooO0O0_2.OooO0OO,
            OoooooO.OooO0O0_2.OooO00o_2.OooOOO0,
            composer,
            0
        )

        val hashKey = composer.OooOooO()
        val density = composer.OooOoO()

        val columnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(
            modifier,
            composer
        )

        val factory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4

        // If composer.OooOo0() returns null, OooOOo is called and a NullPointerException is
        // thrown, so no node is started.
        if (composer.OooOo0() == null) {
            o0000O0O.OooO0O0_2.OooOOo()
            throw NullPointerException()
        }

        composer.OooOOo()

        // On a new node the node is created through factory; otherwise OooOoOO is called for the
        // node already in place.
        if (composer.OooOOO0()) {
            composer.OooOo00(factory)
        } else {
            composer.OooOoOO()
        }

        // column, density and columnModifier are each written to the node with their own setter
        // from OooO00o_2; the key hash is written only under the condition below.
        o0O0ooOO.OooOooo_2.OooOOO(
            column,
            composer,
            o00000.OooO0oO_2.OooO00o_2.OooO0o
        )

        o0O0ooOO.OooOooo_2.OooOOO(
            density,
            composer,
            o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
        )

        val setHashKey = o00000.OooO0oO_2.OooO00o_2.OooO0oO

        // Store the key hash on a new node or when it differs from the remembered one.
        if (composer.OooOOO0() || composer.OooO0o() != hashKey) {
            OooOo.OoooO0O_2.OooO0OO(
                hashKey,
                composer,
                hashKey,
                setHashKey
            )
        }

        o0O0ooOO.OooOooo_2.OooOOO(
            columnModifier,
            composer,
            o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
        )

        // Opens a keyed group around remembering the first row's handler; OooOoo0 closes it once
        // the slot has been read or filled.
        composer.Oooo0O0(329794735)

        var clickHandler = composer.OooO0o()

        // A slot holding the empty sentinel means nothing was stored yet, so an ActionInvoker over
        // delayListener is created and stored, and later passes reuse that same instance.
        if (clickHandler == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
            clickHandler = ActionInvoker(delayListener, 1)
            composer.OooOoo(clickHandler)
        }

        composer.OooOoo0()

        // The stored value is cast to a no-argument callback and becomes the click action on a
        // plain Modifier; a slot holding any other type fails the cast.
        val buttonModifier = androidx.compose.foundation.OooO0O0_2.OooO0OO(
            androidx.compose.ui.Modifier.Companion,
            false,
            null,
            clickHandler as o0O0oOO.OooO00o_2<Unit>,
            7
        )

        // First row: firstItemHeadline, the clickable modifier, and content from a keyed
        // composable lambda wrapping AlertScreenContentFunction over delayListener.
        app.ui.dialog.OooOoO_2.OooO0O0(
            NotificationSetLambdas.firstItemHeadline,
            buttonModifier,
            null,
            null,
            OooooO0.OooO0OO_2.OooO0O0(
                -951307352,
                AlertScreenContentFunction(delayListener, 1),
                composer
            ),
            null,
            0f,
            composer,
            24582,
            108
        )

        // Placed between the two rows, with a modifier built from 16f and 0f.
        o0O0oo0o.o000OOo_2.OooO00o(
            0f,
            6,
            6,
            0L,
            androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.ui.Modifier.Companion,
                16f,
                0f,
                2
            ),
            composer
        )

        // Same remember pattern under its own group key, here creating ClickHandler(delayListener,
        // 4) for the second row.
        composer.Oooo0O0(329817238)

        var exitHandler = composer.OooO0o()

        if (exitHandler == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
            exitHandler = ClickHandler(delayListener, 4)
            composer.OooOoo(exitHandler)
        }

        composer.OooOoo0()

        val secondButtonModifier = androidx.compose.foundation.OooO0O0_2.OooO0OO(
            androidx.compose.ui.Modifier.Companion,
            false,
            null,
            exitHandler as o0O0oOO.OooO00o_2<Unit>,
            7
        )

        // Second row mirrors the first, with secondItemHeadline and
        // ItemContentFunction(delayListener, 3) as its content.
        app.ui.dialog.OooOoO_2.OooO0O0(
            NotificationSetLambdas.secondItemHeadline,
            secondButtonModifier,
            null,
            null,
            OooooO0.OooO0OO_2.OooO0O0(
                1179160543,
                ItemContentFunction(delayListener, 3),
                composer
            ),
            null,
            0f,
            composer,
            24582,
            108
        )

        // Ends the node started before the factory check; the early skip return above exits before
        // that node is started, so only the full path reaches this call.
        composer.Oooo00o()
    }
}
