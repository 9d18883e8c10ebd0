/*
 * Sets up app-wide services in the main process: a network-change receiver, a removable-storage
 * listener and a companion web control service. Mount and unmount events refresh the USB-presence
 * flag and send the current removable path to the socket client as an "MMEM:USB" command. On
 * mount, an update.zip at the volume root opens the upgrade dialog. On unmount, the current
 * directory moves off a USB path and a stale upgrade dialog is closed.
 */
package com.galbero.afg

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.storage.StorageVolume
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.CoreApplication
import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.mmemory.MMemoryDataSource
import com.galbero.afg.data.save
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.SystemUpgradeConfirmationDialog
import com.galbero.afg.dialog.utility.NetworkReceiver
import com.galbero.afg.util.PopupWindowManager
import com.galbero.common.util.StorageUtil
import com.galbero.common.util.StorageVolumeListener
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

@HiltAndroidApp
class DolphinfishApp : Hilt_DolphinfishApp(), StorageVolumeListener {

    @Inject
    lateinit var utilityDataSource: UtilityDataSource

    @Inject
    lateinit var mMemoryDataSource: MMemoryDataSource

    private val logger = LoggerFactory.getLogger(javaClass)

    private val networkIntentFilter = IntentFilter().apply {
        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }
    private val networkReceiver = NetworkReceiver()

    override val instance: CoreApplication = this

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs once in every process of the app, so receivers and the service
        // start only where the process name equals the package name.
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        if (currentProcessName == packageName) {
            registerReceiver(networkReceiver, networkIntentFilter)
            StorageUtil.registerStorageVolumeListener(this)
            startWebControlService()
        }
    }

    /**
     * Scans running services with no count limit and returns if the web control service already
     * runs. Otherwise it starts the service by explicit component and then, as root, adds a NAT
     * rule redirecting TCP port 80 to 8080. Because the rule is appended, each start of the
     * service adds one more rule. Exceptions are printed and swallowed, so app startup goes on.
     */
    private fun startWebControlService() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = am.getRunningServices(Int.MAX_VALUE)
        for (service in services) {
            if ("com.galbero.webcontrol.MainService" == service.service.className) {
                return
            }
        }
        val intent = Intent()
        //这里设置跳转的目标应用包名
        intent.setClassName("com.galbero.webcontrol", "com.galbero.webcontrol.MainService")
        try {
            startService(intent)
            ShellUtils.execCmdAsync("iptables -t nat -A PREROUTING -p tcp --dport 80 -j REDIRECT --to-port 8080", true) {
                LogUtil.w("result: $it")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStorageVolumeMounted(storageVolume: StorageVolume) {
        (utilityDataSource.param.value as? UtilityParamWrapper)?.setUsbExistence()
        // An empty path means no removable volume was found, so no toast and no command are sent.
        val path = StorageUtil.getRemovableVolumePath(this)
        if (!TextUtils.isEmpty(path)) {
            ToastUtil.showShort(R.string.toast_install_usb_success, arrayOf<Any>(), true)
            lifecycleScope.launch {
                SocketClient.save("MMEM:USB $path")
            }
        }
        // The directory listing runs on the IO dispatcher. The volume path is read reflectively
        // through getPath.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val method = StorageVolume::class.java.getMethod("getPath")
                val usbDir = method.invoke(storageVolume, *arrayOf<Any>()) as String
                // listFiles returns null for an unreadable directory, which ends the scan.
                val files = File(usbDir).listFiles() ?: return@withContext
                // Only files at the top level with the exact name update.zip match. The dialog is
                // shown on the main thread.
                for (file in files) {
                    if (file.name == "update.zip") {
                        withContext(Dispatchers.Main) {
                            PopupWindowManager.show(SystemUpgradeConfirmationDialog::class.java, file)
                        }
                    }
                }
            }
        }
    }

    override fun onStorageVolumeUnmounted(storageVolume: StorageVolume) {
        (utilityDataSource.param.value as? UtilityParamWrapper)?.setUsbExistence()
        ToastUtil.showShort(R.string.toast_uninstall_usb_success, arrayOf<Any>(), true)
        // A non-empty path here means another removable volume is still mounted, so its path is
        // sent again instead of resetting the directory.
        val path = StorageUtil.getRemovableVolumePath(this)
        if (TextUtils.isEmpty(path)) {
            val value = mMemoryDataSource.param.value
            if (value != null) {
                val param = value.param
                if (param != null) {
                    val currentCdir = param.currentCdir
                    // Fall back to internal storage when the current directory was on the removed USB drive
                    if (currentCdir != null && currentCdir.value.startsWith("USB:/")) {
                        currentCdir.save("INT:/")
                    }
                }
            }
        } else {
            lifecycleScope.launch {
                SocketClient.save("MMEM:USB $path")
            }
        }
        // The upgrade dialog is closed only when its file is gone. A dialog for a file on a volume
        // that is still mounted stays open.
        if (PopupWindowManager.isShowing(SystemUpgradeConfirmationDialog::class.java)) {
            val popup = PopupWindowManager.getDialog(SystemUpgradeConfirmationDialog::class.java)
            if (popup is SystemUpgradeConfirmationDialog && !popup.file.exists()) {
                PopupWindowManager.dismiss(SystemUpgradeConfirmationDialog::class.java)
            }
        }
    }
}
