package com.galbero.common.util

/**
 * A storage volume: its mount [path], its [state] (an Environment.MEDIA_* value), whether it is
 * [isRemovable] (a USB disk) and its user-visible [description].
 */
data class StorageVolumeInfo(
    val path: String,
    val state: String,
    val isRemovable: Boolean,
    val description: String,
)
