package selmedor.blueprint.interactor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import selmedor.blueprint.interactor.InteractorParams

/**
 * An interactor implementation using coroutines.
 *
 * The operation is a suspending function and will execute on the [dispatcher].
 */
abstract class SuspendingInteractor<in P : InteractorParams, R> {

  /**
   * Executes [doWork] using the [dispatcher].
   */
  suspend fun execute(params: P): R = withContext(dispatcher) { doWork(params) }

  /**
   * Reached through execute, already inside withContext(dispatcher), so implementations need not
   * switch dispatchers themselves.
   */
  protected abstract suspend fun doWork(params: P): R

  /**
   * Read on each execute call. The caller resumes in its own context afterwards.
   */
  abstract val dispatcher: CoroutineDispatcher

}
