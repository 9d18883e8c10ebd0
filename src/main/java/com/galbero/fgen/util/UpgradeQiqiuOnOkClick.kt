/*
 * On OK, searches the file list for the first selected file whose name fits the current model and
 * whose formatted path passes containInValid. For that file it closes the store popup, shows the
 * upgrade dialog and sets a system property to the path with a root shell command. Each file that
 * fails a check gets a toast, and the loop moves on. The name check runs on the IO coroutine. The
 * path check and the UI steps run in withContext on Main, whose Boolean result decides whether the
 * search stops.
 */
package com.galbero.fgen.util

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.mmemory.UpgradeQiqiuDialog
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import com.galbero.util.containInValid
import com.galbero.util.formatFilePath
import com.galbero.util.isDG5000
import com.galbero.util.isDG5000ValidGel
import com.galbero.util.isDG6000
import com.galbero.util.isDG6000ValidGel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeQiqiuOnOkClick(
    private val files: CopyOnWriteArrayList<FileParam>,
    private val diskParam: DiskParam
) :
    CommonDialog.OnOkClickListener {
    override fun onClick() {
        CoroutineScope(Dispatchers.IO).launch {
            for (file in files) {
                if (file.isSelected) {
                    val gelFilePath = formatFilePath(diskParam.path + file.path)
                    LogUtil.w("gelFilePath: $gelFilePath")
                    //提醒用户在选择固件版本时不能随意更改固件的名称
                    val model = ActivityUtils.getTopActivity().getUtilityDataSource().param.value?.param?.model?.value
                    // A name passes only if isDG5000() holds and isDG5000ValidGel accepts it, or
                    // isDG6000() holds and isDG6000ValidGel accepts it. A null model or any other
                    // model rejects every file.
                    if (
                        !((model?.isDG5000() == true &&
                                file.name.isDG5000ValidGel()
                                ) ||
                                (model?.isDG6000() == true &&
                                        file.name.isDG6000ValidGel()
                                        ))
                    ) {
                        ToastUtil.showShort(R.string.err_update_gel_name)
                        // The loop stops after the first selected file that passes both checks, so
                        // the dialog is shown and the property set only once.
                        continue
                    }
                    // The block yields false when the path is rejected, so the next selected file
                    // is tried. It yields true once the command has been issued.
                    val shown = withContext(Dispatchers.Main) {
                        val isContainInValid = gelFilePath.containInValid()
                        LogUtil.w("gelFilePath: $gelFilePath, isContainInValid: $isContainInValid")
                        if (isContainInValid) {
                            ToastUtil.showShort(R.string.err_file_path_illegal)
                            return@withContext false
                        }
                        PopupWindowManager.dismiss(StoreDialog::class.java)
                        // Suspends without blocking the main thread, leaving 300 ms between
                        // dismissing the store popup and showing the upgrade dialog.
                        delay(300L)
                        UpgradeQiqiuDialog().setContext(ActivityUtils.getTopActivity()).apply().showInCenter()

                        // Single quotes keep the shell from expanding anything in the path
                        val upgradeCmd = "setprop sys.galbero.gel_path '${gelFilePath.replace("'", "'\\''")}'"
                        LogUtil.w("upgradeCmd: $upgradeCmd")
                        // Each ' in the path becomes '\'' so it survives the quoting: a'b becomes
                        // 'a'\''b'. The shell result arrives asynchronously and is only logged, so
                        // the true below does not depend on it.
                        ShellUtils.execCmdAsync(
                            upgradeCmd,
                            true
                        ) {
                            LogUtil.w(it?.toString())
                        }
                        true
                    }
                    // Files rejected by the name check never reach this line, so only a file that
                    // reached the dialog ends the search.
                    if (shown) break
                }
            }
        }
    }
}
