package com.galbero.data

import java.io.Serializable

/**
 * Four values, like Pair and Triple.
 */
data class Fourth<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
