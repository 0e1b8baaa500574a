package typography

/** The working order row's lowered text (`StyledText.render(text, ..., alpha, composer, ...)`): [widgets.TextComposables]. */
typealias StyledText = widgets.TextComposables
