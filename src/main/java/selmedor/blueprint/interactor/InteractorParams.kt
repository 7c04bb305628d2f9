package selmedor.blueprint.interactor

/**
 * Take any arguments required for request parameters and input data
 * for an interactor's execution.
 */
interface InteractorParams
