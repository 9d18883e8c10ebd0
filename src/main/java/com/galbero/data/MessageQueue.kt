package com.galbero.data

import java.util.LinkedList

/**
 * A queue of at most [capacity] distinct elements, oldest first. An element already queued is not
 * queued again; queuing into a full queue drops the oldest.
 */
class MessageQueue<T>(private val capacity: Int) {

    private val elements = LinkedList<T>()

    @Synchronized
    fun enqueueIfDiff(element: T) {
        if (elements.contains(element)) return
        elements.addLast(element)
        while (elements.size > capacity) elements.removeFirst()
    }

    @Synchronized
    fun getAllElements(): List<T> = elements.toList()
}
