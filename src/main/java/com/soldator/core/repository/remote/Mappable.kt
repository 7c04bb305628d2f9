/*
 * Contract for types that convert themselves into a value of type T.
 */
package com.soldator.core.repository.remote

interface Mappable<T> {

    fun mapToData(): T
}
