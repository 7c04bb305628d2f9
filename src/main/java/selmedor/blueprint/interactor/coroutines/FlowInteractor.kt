package selmedor.blueprint.interactor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import selmedor.blueprint.interactor.InteractorParams

/**
 * An interactor implementation using [Flow].
 *
 * The operation this class does is not suspending as opposed to the [SuspendingInteractor].
 * Consumers will need to collect the flow returned by [buildFlow] to retrieve the data.
 */
abstract class FlowInteractor<in P : InteractorParams, out R> {

  /**
   * Returns a [Flow] of the result of running this interactor with [params], flowing on [dispatcher].
   */
  fun buildFlow(params: P): Flow<R> = createFlow(params).flowOn(dispatcher)

  /**
   * Implementations only build the flow. buildFlow adds flowOn, so upstream work runs on
   * dispatcher while collection stays in the collector's context.
   */
  protected abstract fun createFlow(params: P): Flow<R>

  /**
   * Read on every buildFlow call.
   */
  abstract val dispatcher: CoroutineDispatcher

}
