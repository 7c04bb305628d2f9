package com.soldator.core.extensions

import kotlin.math.abs

/**
 * Compara dos números double, evaluando la diferencia absoluta.
 *
 * @param other un número de tipo double para ser evaluado con este número
 * @return verdadero si ambos números son iguales con un umbral de 6 decimales de precisión
 */
fun Double.equalsDelta(other: Double): Boolean {
    // The threshold is one millionth, so values closer than that compare as equal.
    val delta: Double = 0.000001

    // A strict less-than is used, so a difference of exactly delta is not equal.
    return abs(this - other) < delta
}
