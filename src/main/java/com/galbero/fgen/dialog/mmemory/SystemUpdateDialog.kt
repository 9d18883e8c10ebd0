/*
 * Copies the given update file to cache/update.zip on an IO coroutine, while a main-looper handler
 * reads the copy's length every second and shows it as a percentage of the source length. When the
 * two lengths match, polling stops and RecoverySystem.verifyPackage checks the copy on another IO
 * coroutine, posting progress back through the same handler. At 100 percent the package goes to
 * RecoverySystem.installPackage and the dialog closes; a failed copy or verification shows a toast
 * and dismisses.
 */
package com.galbero.fgen.dialog.mmemory

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RecoverySystem
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.galbero.fgen.R
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SystemUpdateDialog(val file: File) : UpgradeDialog() {
    companion object {
        const val VERIFY_MSG = 0
        const val COPY_MSG = 1
        const val DEST_FILE_PATH = "cache/update.zip"
    }

    private val destFile = File(DEST_FILE_PATH)

    /**
     * The file length in bytes, so both sizes are compared exactly.
     */
    private val srcFileSize = file.length().toDouble()

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Verification progress arrives in arg1; a message built without arg1 resets the
                // bar to 0.
                VERIFY_MSG -> {
                    mBinding.info.setText(R.string.info_upgrading)
                    mBinding.progressbar.progress = msg.arg1
                }
                COPY_MSG -> {
                    mBinding.info.setText(R.string.info_afg_processing_title)
                    val destFileSize = destFile.length().toDouble()
                    LogUtil.TimberWrapper.d("destFileSize Size: ${destFileSize}")
                    // For example, a 200 MB source with 50 MB copied so far shows 25.
                    mBinding.progressbar.progress = (100 * destFileSize / srcFileSize).toInt()
                    if (destFileSize == srcFileSize) {
                        // All pending messages are removed before the verify message is sent, so
                        // that message is not removed along with the queued size polls.
                        stopReadFileSize()
                        // 验证升级包
                        val message = Message.obtain().apply {
                            what = VERIFY_MSG
                        }
                        sendVerifyMessage(message)
                        handlePackageFile(destFile)
                    } else {
                        // The lengths differ, so another read is queued one second later; this
                        // repeats until the copy is complete.
                        delayToReadFileSize()
                    }
                }
            }
        }
    }

    private fun stopReadFileSize() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun delayToReadFileSize() {
        handler.sendEmptyMessageDelayed(
            COPY_MSG,
            1000
        )
    }

    fun sendVerifyMessage(msg: Message) {
        handler.sendMessage(msg)
    }

    override fun initViews(view: View?, popup: UpgradeDialog?) {
        // This replaces the base setup, so UpgradeDialog's property polling and reboot button
        // listener are not started here.
        copyFileToCache()
    }

    private fun copyFileToCache(){
        CoroutineScope(Dispatchers.IO).launch {
            // Any leftover copy is deleted first, so the size polls start from a fresh file.
            if (FileUtils.isFileExists(DEST_FILE_PATH)){
                FileUtils.delete(DEST_FILE_PATH)
            }
            // The first size read is queued before the copy begins and runs a second later on the
            // main looper, while the copy itself runs on this IO coroutine.
            delayToReadFileSize()
            if (!FileUtils.copy(file.path, DEST_FILE_PATH)){
                CoroutineScope(Dispatchers.Main).launch {
                    ToastUtil.showShort(mBinding.root.context.getString(R.string.err_upgrade_fail))
                    stopReadFileSize()
                    dismiss()
                }
            }
        }
    }

    private fun handlePackageFile(packageFile: File) {
        try {
            LogUtil.TimberWrapper.d("packageFile: name = ${packageFile.name}, path = ${packageFile.path}")
            CoroutineScope(Dispatchers.IO).launch {
                try {
                RecoverySystem.verifyPackage(
                    packageFile, { progress ->
                        val message = Message.obtain().apply {
                            what = VERIFY_MSG
                            arg1 = progress
                        }
                        sendVerifyMessage(message)
                        // Only a finished verification installs the package, after which the
                        // dialog is closed on the main dispatcher.
                        if (progress == 100) {
                            RecoverySystem.installPackage(mBinding.root.context, packageFile)
                            CoroutineScope(Dispatchers.Main).launch {
                                dismiss()
                            }
                        }
                    }, null
                )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastUtil.showShort(mBinding.root.context.getString(R.string.err_upgrade_fail))
                        dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
