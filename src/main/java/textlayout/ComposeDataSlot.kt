package textlayout

/** A slot holding a value, as the orders' `ValueComparator` reads it (`value`); no file or caller shows more of it. */
interface ComposeDataSlot {
    val value: Any?
}

/** The history card's measured height (kept by its size callback, read as the sub-order indicator's gap). */
typealias TextStyleHolder = androidx.compose.ui.unit.Dp
