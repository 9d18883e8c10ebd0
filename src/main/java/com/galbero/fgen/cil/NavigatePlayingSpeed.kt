/*
 * Lists playback speeds; value1 starts at 1, so it is ordinal plus one.
 */
package com.galbero.fgen.cil

/**
 * 播放速度
 *
 */
enum class NavigatePlayingSpeed(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    high(1, "", "", ""),
    normal(2, "", "", ""),
    low(3, "", "", "")
}
