package updater

/** `Updater.set` of a lowered layout node under its own name (the swipe bubble's knob box). */
typealias Updater = ComposeLayoutHelper
