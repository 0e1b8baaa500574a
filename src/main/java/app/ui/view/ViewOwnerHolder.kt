/*
 * Declares no members, and its constructor requires an AlwaysTrueResourcesPredicate argument.
 */
package app.ui.view

class ViewOwnerHolder(predicate: AlwaysTrueResourcesPredicate)
