/*
 * Walks fileList and, for each selected entry, passes a prefixed path built from the current disk
 * folder to the license save.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.util.LogUtil

fun StoreDialog.registerSelectedLicenses() {
    for (item in fileList) {
        if (item.isSelected) {
            // Paths under /data/UserData get the INT: prefix and use that root; any other path
            // gets the USB: prefix and uses uPath as its root.
            if (diskParam.path.startsWith("/data/UserData")) {
                // If storeParam2, its param or its license is null, the safe calls skip the save
                // without any error.
                storeParam2?.param?.license?.save(
                    "INT:" + diskParam.getFolderPath("/data/UserData"
                    ) + item.path
                )
                LogUtil.TimberWrapper.d("licenseSCPI ->  :SYST:LIC:INST:UDIS " + "INT:" + item.path)
            } else {
                storeParam2?.param?.license?.save(
                    "USB:" + diskParam.getFolderPath(uPath
                    ) + item.path
                )
                LogUtil.TimberWrapper.d("licenseSCPI ->  :SYST:LIC:INST:UDIS " + "USB:" + item.path)
            }
        }
    }
}
