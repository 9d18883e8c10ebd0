/*
 * Acts on the dialog's current type: CLICK opens the clicked entry's path, BACK and SELECT_DISK
 * reload, and REFRESH reloads, then resets the selection, buttons and cut state.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.R

fun StoreDialog.handleTypeChange() {
    when (type) {
        Type.CLICK -> {
            // fileParam 为 lateinit，未初始化时跳过
            runCatching { fileParam }.getOrNull()?.let {
                setPath1(it.path)
                loadFiles()
            }
        }

        Type.BACK -> loadFiles()
        Type.SELECT_DISK -> loadFiles()
        Type.REFRESH -> {
            loadFiles()
            mBinding?.selectAll?.setImageResource(R.drawable.ic_storage_select_all)
            reset()
            setButtonsState()
            cutPath = ""
            // cutPathType follows the current disk: INT: under /data/UserData, otherwise USB:.
            cutPathType =
                if (diskParam.path.startsWith("/data/UserData")) "INT:" else "USB:"
        }

        else -> {}
    }
}
