/*
 * On OK, takes the first selected file in the list and joins its path onto the disk path. It shows
 * an upgrade dialog on the main thread and then sets a system property to that path with a root
 * shell command. The work runs on an IO coroutine, and iterating the CopyOnWriteArrayList walks a
 * snapshot of the list.
 */
package com.galbero.fgen.util

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.dialog.mmemory.UpgradeDialog
import com.galbero.util.LogUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeGelOnOkClick(private val files: CopyOnWriteArrayList<FileParam>, private val diskParam: DiskParam) :
    CommonDialog.OnOkClickListener {
    override fun onClick() {
        CoroutineScope(Dispatchers.IO).launch {
            for (file in files) {
                if (file.isSelected) {
                    // No separator is added, so "/mnt/usb" + "a.gel" gives "/mnt/usba.gel".
                    val gelFilePath = diskParam.path + file.path
                    withContext(Dispatchers.Main) {
                        // The coroutine waits here until the dialog is shown, and only then issues
                        // the shell command.
                        UpgradeDialog().setContext(ActivityUtils.getTopActivity()).apply().showInCenter()
                    }
                    // Single quotes keep the shell from expanding anything in the path
                    ShellUtils.execCmdAsync(
                        "setprop sys.galbero.gel_path '${gelFilePath.replace("'", "'\\''")}'",
                        true
                    ) {
                        // The callback only logs the command result, and the loop does not wait
                        // for it.
                        LogUtil.w(it?.toString())
                    }
                    // Only the first selected file is used, even if several are selected.
                    break
                }
            }
        }
    }
}
