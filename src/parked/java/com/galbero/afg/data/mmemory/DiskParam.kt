/*
 * Converts device paths into display paths and server paths into local paths. The display
 * conversions swap the root segment for a disk name and turn "/" into "\". The local conversion
 * maps the first segment to "/data/UserData" or USB_PATH.
 */
package com.galbero.afg.data.mmemory

import com.galbero.afg.cil.getTApiDiskEnum
import com.galbero.afg.dialog.mmemory.USB_PATH

const val DEFAULT_SHORTER_NAME = "Local Disk"
const val DEFAULT_NAME = "Local Disk (C)"

// 将设备路径转为UI显示路径：根路径替换为磁盘名，"//"合并为"/"，分隔符改为"\"
fun DiskParam.getFormattedPath(): String =
    path.replaceFirst(root, name).replace("//", "/").replace("/", "\\")

/**
 *  将设备路径的根目录替换为对应磁盘的显示名（未知时使用[DEFAULT_NAME]），分隔符改为"\"
 * */
fun  String.getFormattedPath(): String {
    val slashCount = count { it == '/' }
    if (slashCount == 0) {
        return this
    }

    val parts = split("/")
    // The root keeps its trailing slash, so "X:/a/b" matches "X:/" and, with no disk found,
    // becomes "Local Disk (C)\a\b".
    val root = "${parts[0]}/"
    return getTApiDiskEnum(root)?.pic1?.let {
        replaceFirst(root, it).replace("/", "\\")
    } ?: run {
        return@run replaceFirst(root, DEFAULT_NAME).replace("/", "\\")
    }
}

/**
 * 从服务器获取的指定路径转为本地路径：以"INT:"开头的映射到"/data/UserData"，否则映射到[USB_PATH]
 * */
fun String.getUIDevelopPath(): String {
    // 计算斜杠的数量
    val slashCount = count { it == '/' }
    if (slashCount == 0) {
        return this
    }

    // 分割字符串并处理
    val parts = split("/")
    // Only the first segment decides the target, so "INT:/wave/a.csv/" maps to
    // "/data/UserData/wave/a.csv".
    val startsWithINT = parts[0].startsWith("INT:")
    return when (slashCount) {
        1 -> {
            // 只有一个 "/"
            replaceFirst(parts[0], if (startsWithINT) "/data/UserData" else USB_PATH)
        }
        else -> {
            // 有多个 "/"，去掉末尾的 "/"
            val firstPart = parts[0]
            // The trailing slash is trimmed only when there are two or more slashes, so a bare
            // "INT:/" still ends in "/".
            val pathWithoutLastSlash = if (this.substring(this.length - 1) == "/") {
                this.substring(0, this.length - 1)
            } else this
            pathWithoutLastSlash.replaceFirst(firstPart, if (startsWithINT) "/data/UserData" else USB_PATH)
        }
    }
}
