/*
 * Shared path constants: the USB mount path, the path-type prefixes, the default directory and the
 * default position.
 */
package com.galbero.afg.dialog.mmemory

var USB_PATH = "/storage/udiskh"
const val PATH_TYPE_USB = "USB:"
const val PATH_TYPE_INT = "INT:"
const val DEFAULT_PATH = "/data/UserData"
const val DEFAULT_POSITION = -1
