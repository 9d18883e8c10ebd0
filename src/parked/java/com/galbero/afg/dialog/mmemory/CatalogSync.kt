package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.StringProperty
import java.io.File

/**
 * StoreDialog 的目录文件同步扩展函数
 */

/**
 * catalog 同步扩展函数
 */
fun StoreDialog.syncCatalog() {
    // 分割 path 时防止数组越界
    val path = if (diskParam.path.startsWith("/data/UserData")) {
        "INT:${(diskParam.path.split("/data/UserData").size > 1).let { if (it) diskParam.path.split("/data/UserData")[1] else "" }}${File.separator}"
    } else {
        "USB:${(diskParam.path.split(uPath).size > 1).let { if (it) diskParam.path.split(uPath)[1] else "" }}${File.separator}"
    }
    (storeParam2
        ?.param
        ?.catalog as StringProperty).querySyncWithEnd(path)
}
