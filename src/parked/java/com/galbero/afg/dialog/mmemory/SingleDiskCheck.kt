/*
 * Makes the only disk the current one, resets the directory to the INT: root and shows that disk's
 * path.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.mmemory.DiskParam
import com.galbero.afg.data.mmemory.getFormattedPath
import java.io.File

/**
 * 只有单个存储器设备时默认为当前路径，并变更当前路径及显示。
 */
internal fun StoreDialog.checkSingleDisk(diskList: List<DiskParam>) {
    // The size test reads the diskList field, but the disk comes from the parameter; a null
    // current directory skips this, since null == false is false.
    if (this.diskList.size == 1 && storeParam2?.param?.currentCdir?.value?.contains("INT:") == false) {
        // 只有单个存储器设备，并且当前路径不是INT:时默认为当前路径。
        diskParam = diskList[0]
        // 设置当前路径为主路径。
        changeCdir("INT:${File.separator}")
        // 显示当前选中磁盘的路径名称。
        mBinding.currentPath.text = diskParam.getFormattedPath()
    }
}
