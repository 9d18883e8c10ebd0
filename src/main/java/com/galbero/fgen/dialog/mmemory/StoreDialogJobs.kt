package com.galbero.fgen.dialog.mmemory

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.getFolderPath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The instrument's current folder changed (currentCdir observer): its listing is queried.
 */
internal suspend fun cdirChangeJob(dialog: StoreDialog) {
    dialog.catalogQuery()
}

/**
 * A new listing arrived (catalog observer). What follows depends on how it was asked for: a
 * folder click also moves the path label into that folder, a refresh also clears the selection
 * and any pending copy or cut.
 */
internal fun catalogChangeJob(dialog: StoreDialog) {
    with(dialog) {
        when (type) {
            Type.CLICK -> {
                // fileParam is lateinit; before any click there is nothing to follow.
                runCatching { fileParam }.getOrNull()?.let {
                    setPath1(it.path)
                    loadFiles()
                }
            }

            Type.BACK -> loadFiles()
            Type.SELECT_DISK -> loadFiles()
            Type.REFRESH -> {
                loadFiles()
                mBinding.selectAll.setImageResource(R.drawable.ic_storage_select_all)
                reset()
                setButtonsState()
            }
        }
    }
}

/**
 * Lists the shown folder again. When the dialog is (re)opened (isInit false) the folder is first
 * sent as the instrument's current folder, whose change then asks for the listing and sets the
 * path label; otherwise only the listing is asked for.
 */
internal suspend fun queryFilesJob(isInit: Boolean, dialog: StoreDialog) {
    dialog.type = Type.REFRESH
    if (isInit) {
        dialog.catalogQuery()
    } else {
        val cdir = if (dialog.diskParam.path.startsWith("/data/UserData")) {
            "INT:${dialog.diskParam.getFolderPath("/data/UserData")}${File.separator}"
        } else {
            "USB:${dialog.diskParam.getFolderPath(dialog.uPath)}${File.separator}"
        }
        dialog.changeCdir(cdir)
    }
}

/**
 * A panel key released while the dialog is shown closes a loading popup that is still showing.
 */
internal suspend fun keyUpJob() {
    withContext(Dispatchers.Main) {
        dismissJob()
    }
}

/**
 * Cancel on the loading popup gives up the running batch: the counters are cleared, so completions
 * that still arrive are ignored by the observers, and the selection is reset.
 */
internal fun storeLoadingCallback(dialog: StoreDialog): () -> Unit = {
    dialog.selectedCount = 0
    dialog.successCount = 0
    dialog.reset()
}

/**
 * The file list is one entry per row.
 */
internal fun fileLayoutManager(context: Context): RecyclerView.LayoutManager =
    LinearLayoutManager(context)

/**
 * After a disk change: if only one disk is left, the dialog goes back to the internal disk.
 */
internal suspend fun StoreDialog.updateDiskList(diskList: List<DiskParam>) {
    DiskListTask(this, diskList).run()
}
