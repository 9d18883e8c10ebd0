package com.galbero.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.blankj.utilcode.util.Utils
import com.galbero.util.LogUtil

/**
 * The device's storage volumes and their mount events.
 */
object StorageUtil {

    /**
     * All storage volumes the StorageManager lists, in its order (the primary one first).
     */
    @JvmStatic
    fun getVolumeList(context: Context): MutableList<StorageVolumeInfo?> {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        return storageManager.storageVolumes.map { volume ->
            StorageVolumeInfo(getPath(volume), volume.state, volume.isRemovable, volume.getDescription(context) ?: "")
        }.toMutableList()
    }

    /**
     * The path of the first mounted removable volume, "" when none is mounted.
     */
    @JvmStatic
    fun getRemovableVolumePath(context: Context): String =
        getVolumeList(context).firstOrNull { it != null && it.isRemovable && it.state == Environment.MEDIA_MOUNTED }?.path ?: ""

    @JvmStatic
    fun hasRemovableVolume(context: Context): Boolean = getRemovableVolumePath(context).isNotEmpty()

    /**
     * Tells [listener] of each volume mounted or unmounted from now on.
     */
    @JvmStatic
    fun registerStorageVolumeListener(listener: StorageVolumeListener) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_MEDIA_MOUNTED)
            addAction(Intent.ACTION_MEDIA_UNMOUNTED)
            addDataScheme("file")
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val volume = IntentCompat.getParcelableExtra(intent, StorageVolume.EXTRA_STORAGE_VOLUME, StorageVolume::class.java)
                LogUtil.d("StorageUtil", "${intent.action}: $volume")
                if (volume == null) return
                when (intent.action) {
                    Intent.ACTION_MEDIA_MOUNTED -> listener.onStorageVolumeMounted(volume)
                    Intent.ACTION_MEDIA_UNMOUNTED -> listener.onStorageVolumeUnmounted(volume)
                }
            }
        }
        ContextCompat.registerReceiver(Utils.getApp(), receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * The volume's mount path: its directory (API 30 and later), else its hidden getPath().
     */
    private fun getPath(volume: StorageVolume): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            volume.directory?.path ?: ""
        } else {
            StorageVolume::class.java.getMethod("getPath").invoke(volume) as? String ?: ""
        }
}
