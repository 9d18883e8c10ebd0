/*
 * Path helpers that turn slash paths into backslash display paths or map device paths onto local
 * storage paths, using the constants below; the USB target is mutable.
 */
package com.galbero.fgen.data.mmemory

import com.galbero.fgen.cil.getTApiDiskEnum

const val DEFAULT_SHORTER_NAME = "Local Disk"
const val DEFAULT_NAME = "$DEFAULT_SHORTER_NAME (C)"
const val DEFAULT_PATH  = "/data/UserData"
const val PATH_TYPE_INT  = "INT:"
const val PATH_TYPE_USB   = "USB:"
/**
 * Read on each getUIDevelopPath call, so reassigning it redirects every later non-INT mapping.
 */
var USB_PATH = "/storage/udiskh"

/**
 * Returns the text between the first and second occurrence of splitPath, or "" when it is absent;
 * e.g. "/data/UserData/a/b" split on "UserData" gives "/a/b".
 */
fun DiskParam.getFolderPath(splitPath: String): String{
    return if (this.path.split(splitPath).size > 1) {
         this.path.split(splitPath)[1]
    } else{
        ""
    }
}

/**
 * E.g. root "/data/UserData", name "Local Disk (C)", path "/data/UserData/music/" becomes "Local
 * Disk (C)/music/", then "Local Disk (C)\music\", and trimEnd drops the final backslash.
 */
fun DiskParam.getFormattedPath(): String {
    return path.replaceFirst(root, name)
        .replace("/data/UserData", DEFAULT_NAME)
        .replace("/data/UserData", DEFAULT_NAME)
        .replace("//", "/")
        .replace("/", "\\")
        .trimEnd('\\')
}

fun String.getFormattedPath(): String {
    var formatPath = this
    var backSlashCount = 0
    this.forEach {
        if (it == '/') {
            backSlashCount++
        }
    }
    // A path with no slash, such as "INT:", gets one so the root prefix built below still matches.
    if (backSlashCount == 0) {
        formatPath += "/"
    }

    val splitPath = this.split("/")
    val root = splitPath[0] + "/"
    // If getTApiDiskEnum yields null for root "INT:/", then "INT:/a" becomes "Local Disk (C)\a".
    val rootName: String = root.getTApiDiskEnum()?.pic1 ?: DEFAULT_NAME

    return formatPath.replaceFirst(root, "$rootName/")
        .replace("/", "\\")
}

// Maps a device path ("INT:..." or "USB:...") to the local storage path.
fun String.getUIDevelopPath(): String {
    var formatPath = this
    var backSlashCount = 0
    this.forEach {
        if (it == '/') {
            backSlashCount++
        }
    }
    if (backSlashCount == 0) {
        formatPath += "/"
    }

    val splitPaths = this.split("/")
    val root = splitPaths[0]
    // Any root not starting with "INT:" maps to USB_PATH.
    val isInt = root.startsWith(PATH_TYPE_INT)

    // One slash keeps a trailing slash ("INT:/" gives "/data/UserData/"); two or more drop it
    // ("USB:/music/" gives "/storage/udiskh/music").
    return if(backSlashCount == 1){
        formatPath.replaceFirst(root, if(isInt) DEFAULT_PATH else USB_PATH)
    }else{
        if (this.substring(this.length - 1) == "/") {
            formatPath = this.substring(0, this.length - 1)
        }
        formatPath.replaceFirst(root, if(isInt) DEFAULT_PATH else USB_PATH)
    }
}

fun String.getUIDevelopPath(splitPath: String): String {
    var formatPath = this
    var backSlashCount = 0
    this.forEach {
        if (it == '/') {
            backSlashCount++
        }
    }
    if (backSlashCount == 0) {
        formatPath += "/"
    }

    val splitPaths = this.split("/")
    val root = splitPaths[0]
    val isInt = root.startsWith(PATH_TYPE_INT)

    return if(backSlashCount == 1){
        formatPath.replaceFirst(root, if(isInt) DEFAULT_PATH else USB_PATH)
    }else{
        if (this.substring(this.length - 1) == "/") {
            formatPath = this.substring(0, this.length - 1)
        }
        formatPath.replaceFirst(root, if(isInt) DEFAULT_PATH else USB_PATH)
    }
}
