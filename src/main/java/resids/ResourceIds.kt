package resids

/** Resource ids the lowered rows read: the row menu icon's tint (read, unused; no such resource here: 0). */
object ResourceIds {
    const val iconTint: Int = 0
}
