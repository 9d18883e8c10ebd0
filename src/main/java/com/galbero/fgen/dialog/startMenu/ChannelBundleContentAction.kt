/*
 * A shared no-argument function object whose invocation does nothing.
 */
package com.galbero.fgen.dialog.startMenu

internal object ChannelBundleContentAction: () -> Unit {
    override fun invoke() = Unit
}
