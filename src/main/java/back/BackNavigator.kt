package back

/** A page's way back (its navigation's pop, or the activity's finish). */
typealias BackNavigator = () -> Unit
