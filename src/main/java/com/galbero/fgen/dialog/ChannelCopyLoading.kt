/*
 * A LoadDialog whose only change is a default delay of 20 * 1000 = 20000.
 */
package com.galbero.fgen.dialog

class ChannelCopyLoading(delay: Long = 20 * 1000L) : LoadDialog(delay) {

}
