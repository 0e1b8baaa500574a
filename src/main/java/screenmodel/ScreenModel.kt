package screenmodel

/** The products screen's model (its loading flag and products) under the name `screens.ScreenContent` takes it by. */
typealias ScreenModel = app.home.product.ProductViewModel
