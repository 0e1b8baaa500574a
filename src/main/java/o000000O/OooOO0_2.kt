package o000000O

import androidx.compose.ui.layout.ContentScale

/** Compose's `ContentScale` under its obfuscated name. */
typealias OooOO0_2 = androidx.compose.ui.layout.ContentScale

/** Its companion's scales as the lowered image calls read them (`OooOO0_2.OooO00o_2.OooO00o`). */
val ContentScale.Companion.OooO00o_2: ContentScales get() = ContentScales

object ContentScales {
    /** `ContentScale.Crop`. */
    val OooO00o: ContentScale get() = ContentScale.Crop
    /** `ContentScale.FillHeight`. */
    val OooO0OO: ContentScale get() = ContentScale.FillHeight
}
