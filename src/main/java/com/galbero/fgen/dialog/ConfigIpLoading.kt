/*
 * A LoadDialog whose only change is a default delay of 6 * 1000 = 6000.
 */
package com.galbero.fgen.dialog

class ConfigIpLoading(delay: Long = 6 * 1000L) : LoadDialog(delay)
