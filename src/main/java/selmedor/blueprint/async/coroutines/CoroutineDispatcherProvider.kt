/*
 * Bundles the io, computation and ui dispatchers into one injectable holder.
 */
package selmedor.blueprint.async.coroutines

import kotlinx.coroutines.CoroutineDispatcher

class CoroutineDispatcherProvider(
  val io: CoroutineDispatcher,
  val computation: CoroutineDispatcher,
  val ui: CoroutineDispatcher
)
