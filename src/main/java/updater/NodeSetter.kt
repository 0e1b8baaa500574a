package updater

/** `Updater.set` ([ComposeLayoutHelper.set]) under the name the alert detail form imports. */
typealias NodeSetter = ComposeLayoutHelper
