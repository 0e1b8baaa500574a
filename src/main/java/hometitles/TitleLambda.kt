package hometitles

/** The trending page's top bar (kind 2: its title and close button), [app.debug.ScreenLambda], under the name the panel imports. */
typealias TitleLambda = app.debug.ScreenLambda
