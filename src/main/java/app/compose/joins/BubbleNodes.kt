package core

/** `Updater.set` of a lowered layout node (the swipe bubble's labels). */
typealias ComposeLayoutHelper = updater.ComposeLayoutHelper
