/*
 * Re-exports updater.NodeUpdater under the updaters package.
 */
package updaters

typealias NodeUpdater = updater.NodeUpdater
