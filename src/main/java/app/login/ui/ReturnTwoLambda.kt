/*
 * Holds a no-argument lambda that returns the constant 2 on every call.
 */
package app.login.ui

internal val ReturnTwoLambda: () -> Int = { 2 }
