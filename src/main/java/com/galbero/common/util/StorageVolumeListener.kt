package com.galbero.common.util

import android.os.storage.StorageVolume

/**
 * Told when a storage volume (a USB disk) is mounted or unmounted.
 */
interface StorageVolumeListener {
    fun onStorageVolumeMounted(storageVolume: StorageVolume)
    fun onStorageVolumeUnmounted(storageVolume: StorageVolume)
}
