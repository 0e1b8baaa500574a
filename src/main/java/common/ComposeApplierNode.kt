package common

/** A lowered layout's compound key hash update under the name the order history row calls. */
typealias ComposeApplierNode = keyhash.KeyHashUpdater
