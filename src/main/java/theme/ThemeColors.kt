package theme

/** The theme's colours (`app.block.SurfaceColors`, read through `SurfaceColorKey`) under the name the alert detail form casts to. */
typealias ThemeColors = app.block.SurfaceColors
