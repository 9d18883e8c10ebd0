/*
 * An item click handler that ignores the clicked index.
 */
package com.galbero.fgen.util

internal val EmptyItemClickListener: (index: Int) -> Unit = {}
