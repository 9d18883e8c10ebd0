package com.galbero.fgen.data.mmemory

/**
 * One entry of a disk catalog as the store dialog lists it: name, path from the current folder,
 * type "FOLD" or "FILE", whether it is an image, and whether the user selected it.
 */
class FileParam {
    var name: String = ""
    var path: String = ""
    var type: String = ""
    var pic: Boolean = false
    var isSelected: Boolean = false
}
