/*
 * With exactly one disk listed, moves the dialog off non-internal storage to diskList[0] at the
 * INT: root, updating the shown path.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.getFormattedPath

import java.io.File

/**
 * 只剩一个磁盘且当前目录不在内部存储时，切回内部存储
 */
internal class DiskListTask(
	private val dialog: StoreDialog,
	private val diskList: List<DiskParam>
) {
	suspend fun run() {
		if (dialog.getDiskList().size == 1) {
			// A null anywhere in the chain counts as internal, so nothing switches.
			val intList = dialog.storeParam2?.param?.currentCdir?.value?.contains("INT:") ?: true
			if (!intList) {
				dialog.diskParam = diskList[0]
				dialog.changeCdir("INT:" + File.separator)
				dialog.mBinding.currentPath.text = dialog.diskParam.getFormattedPath()
			}
		}
	}
}
