/*
 * Builds the current directory prefix, INT: for paths under /data/UserData and USB: with uPath
 * otherwise, and passes it to the catalog property's querySyncWithEnd.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.mmemory.getFolderPath
import java.io.File

internal suspend fun StoreDialog.catalogQuery()  {
    val cdir = when {
        diskParam.path.startsWith("/data/UserData") -> {
            "INT:${diskParam.getFolderPath("/data/UserData")}${File.separator}"
        }
        else -> {
            "USB:${diskParam.getFolderPath(uPath)}${File.separator}"
        }
    }
    (storeParam2?.param?.catalog as StringProperty).querySyncWithEnd(cdir)
}
