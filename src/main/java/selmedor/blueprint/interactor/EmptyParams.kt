package selmedor.blueprint.interactor

/**
 * Use this as [InteractorParams] type if the interactor does not depend on any input.
 */
object EmptyParams : InteractorParams
