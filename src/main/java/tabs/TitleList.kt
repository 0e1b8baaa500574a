package tabs

/** The watchlists' names, as the lowered tab row takes them. */
typealias TitleList = List<*>
