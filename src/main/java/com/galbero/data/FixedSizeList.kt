package com.galbero.data

import java.util.LinkedList

/**
 * A list of at most [maxSize] items: adding to a full list drops the oldest (first) item.
 */
class FixedSizeList<T>(private val maxSize: Int) : LinkedList<T>() {

    @Synchronized
    override fun add(element: T): Boolean {
        super.add(element)
        while (size > maxSize) removeFirst()
        return true
    }
}
