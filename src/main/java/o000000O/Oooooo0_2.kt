package o000000O

import androidx.compose.ui.layout.Placeable

/** compose-ui's `Placeable` under its obfuscated name: [OooO00o_2] is its placement scope as the lowered measure policies hand it on. */
object Oooooo0_2 {
    class OooO00o_2(val scope: Placeable.PlacementScope)
}

/** `layout(width, height, alignmentLines) { place }` with the placement scope as [Oooooo0_2.OooO00o_2]. */
fun Oooo0oo_2.o000O000(width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, place: (Oooooo0_2.OooO00o_2) -> Unit) =
    scope.layout(width, height, alignmentLines) { place(Oooooo0_2.OooO00o_2(this)) }
