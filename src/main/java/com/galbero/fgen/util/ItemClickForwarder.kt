package com.galbero.fgen.util

// Passes the clicked item index on to the given handler.
internal fun itemClickForwarder(onItemClick: (index: Int) -> Unit): (index: Int) -> Unit =
    { index -> onItemClick(index) }
