package outline

/** A lowered node's compound key hash (`applyStepsToTarget`): the swipe bubble's labels. */
object CompositeKeyHashes {
    fun applyStepsToTarget(key: Int, composer: androidx.compose.runtime.Composer, hash: Int, setter: Any) =
        keyhash.KeyHashUpdater.apply(key, composer, hash, setter)
}
