/*
 * Application class that, only in the main process, registers network and USB-storage handling and
 * starts an external web control service. onCreate stores the utility and memory data sources that
 * the storage callbacks later reach through safe calls. Mounting a volume refreshes the USB state
 * and scans the volume's root for an upgrade package. Unmounting refreshes the state, then either
 * resets a USB-based current directory or sends the remaining removable path over the socket, and
 * closes an upgrade dialog whose file is gone.
 */
package com.galbero.fgen

import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.storage.StorageVolume
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.CoreApplication
import com.galbero.common.util.StorageUtil
import com.galbero.common.util.StorageVolumeListener
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.save
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.SystemUpgradeConfirmationDialog
import com.galbero.fgen.dialog.utility.NetworkReceiver
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getMMemoryDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import org.slf4j.LoggerFactory

open class DolphinfishApp : CoreApplication(), StorageVolumeListener {
    private val logger = LoggerFactory.getLogger(this.javaClass)
    private var utilityDataSource: UtilityDataSource? = null
    private var mMemoryDataSource: MMemoryDataSource? = null

    override fun onCreate() {
        super.onCreate()
        utilityDataSource = getUtilityDataSource(this)
        mMemoryDataSource = getMMemoryDataSource(this)
        // Registration and the service start run only in the process whose name equals the package
        // name, so other processes of the app skip them.
        if (ProcessUtils.getCurrentProcessName() == packageName) {
            registerReceiver(networkReceiver, networkIntentFilter)
            StorageUtil.registerStorageVolumeListener(this)
            startWebControlService()
        }
    }

    private fun startWebControlService() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Searches every running service, since MAX_VALUE removes the count limit, for the web
        // control MainService by class name; if it is found, neither startService nor the iptables
        // rule runs, so the rule is added only when this process starts the service.
        val running =
            activityManager.getRunningServices(Integer.MAX_VALUE)
                .any { "com.galbero.webcontrol.MainService" == it.service.className }
        if (running) return
        val intent = Intent()
        intent.setClassName("com.galbero.webcontrol", "com.galbero.webcontrol.MainService")
        // If startService throws, the redirect command is skipped and the exception is only
        // printed.
        try {
            startService(intent)
            // Forward HTTP port 80 to the web control service listening on 8080
            ShellUtils.execCmdAsync(
                "iptables -t nat -A PREROUTING -p tcp --dport 80 -j REDIRECT --to-port 8080",
                true
            ) {
                // Runs when the root shell command finishes asynchronously, and logs its result.
                LogUtil.w("result: $it")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getInstance(): CoreApplication = this

    override fun onStorageVolumeMounted(storageVolume: StorageVolume) {
        utilityDataSource?.param?.value?.setUsbExistence()
        ToastUtil.showShort(com.galbero.core.R.string.toast_install_usb_success, emptyArray<Any>(), true)
        utilityDataSource?.param?.value?.setUsbPath()
        lifecycleScope.launch {
            // The reflection call and directory listing run on the IO dispatcher, off the main
            // thread.
            withContext(Dispatchers.IO) {
                // StorageVolume.getPath is not public API, so it is called by reflection
                val storageVolumeClazz: Class<*> = StorageVolume::class.java
                val getPathMethod = storageVolumeClazz.getMethod("getPath")
                val path = getPathMethod.invoke(storageVolume) as String
                val file = File(path)
                // listFiles returns null when the path is not a readable directory, and the scan
                // then ends; only the top level is searched, not subfolders.
                val files = file.listFiles()
                if (files == null) {
                    return@withContext
                }
                for (element in files) {
                    // The name match is exact and case-sensitive; each match shows the dialog on
                    // the main thread.
                    if (element.name == "update.zip") {
                        withContext(Dispatchers.Main) {
                            PopupWindowManager.show(SystemUpgradeConfirmationDialog::class.java, element)
                        }
                    }
                }
            }
        }
    }

    override fun onStorageVolumeUnmounted(storageVolume: StorageVolume) {
        utilityDataSource?.param?.value?.setUsbExistence()
        ToastUtil.showShort(com.galbero.core.R.string.toast_uninstall_usb_success, emptyArray<Any>(), true)
        val volumePath = StorageUtil.getRemovableVolumePath(this)
        // An empty or null path means no removable volume is left mounted.
        if (TextUtils.isEmpty(volumePath)) {
            val currentCdir = mMemoryDataSource?.param?.value?.param?.currentCdir
            if (currentCdir != null) {
                // Only a directory under USB:/ is moved back to INT:/, but the spinner is
                // dismissed whenever the current directory is non-null, whatever its prefix.
                if (currentCdir.value.startsWith("USB:/")) {
                    currentCdir.save("INT:/")
                }
                val spinner = ViewUtil.getSpinner()
                if (spinner?.isShowing == true) {
                    spinner.dismiss()
                }
            }
        } else {
            lifecycleScope.launch {
                // Another removable volume is still mounted, so its path is sent as the command
                // "MMEM:USB <path>".
                SocketClient.save("MMEM:USB $volumePath")
            }
        }

        if (PopupWindowManager.isShowing(
                SystemUpgradeConfirmationDialog::class.java
            )
        ) {
            val dialog = PopupWindowManager.getDialog(
                SystemUpgradeConfirmationDialog::class.java
            )
            // The dialog closes only if its file no longer exists, so an update.zip on a volume
            // that is still mounted keeps its dialog open.
            if (dialog is SystemUpgradeConfirmationDialog && !dialog.file.exists()) {
                PopupWindowManager.dismiss(
                    SystemUpgradeConfirmationDialog::class.java
                )
            }
        }
    }

    /**
     * This filter and the receiver are property initializers, so both exist before onCreate
     * registers them.
     */
    private val networkIntentFilter: IntentFilter = IntentFilter().apply {
        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    private val networkReceiver = NetworkReceiver()
}
