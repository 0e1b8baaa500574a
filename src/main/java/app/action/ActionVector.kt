package app.action

/** The alerts the lowered logs list takes ([vector.ActionVector]), under the name debug's `StopPriceContent` imports. */
typealias ActionVector = vector.ActionVector
