/*
 * Holds one StateLambda built from a new SharedStateInit when the object is first used.
 */
package app.state

import runtime.StateLambda

object SharedStateHolder
{
	val sharedHolder = StateLambda(SharedStateInit())
}
