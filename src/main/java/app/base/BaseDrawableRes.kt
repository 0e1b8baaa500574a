package app.base

/** The base module's drawables ([DrawableRes]) under the name the contract list's close icon reads them by. */
typealias BaseDrawableRes = DrawableRes
