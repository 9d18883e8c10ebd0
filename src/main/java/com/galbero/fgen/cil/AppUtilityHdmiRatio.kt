/*
 * Maps HDMI output modes to setprop command strings in value2 that set persist.sys.resolution.aux,
 * with every mode fixed at 60 Hz.
 */
package com.galbero.fgen.cil

enum class AppUtilityHdmiRatio(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * Codes run from 0 to 7 in falling pixel count, from 1920x1080 at 0 down to 640x480 at 7.
     */
    HDMI_1920x1080(0, "setprop persist.sys.resolution.aux 1920x1080@60", "", ""),
    HDMI_1600x900(1, "setprop persist.sys.resolution.aux 1600x900@60", "", ""),
    HDMI_1280x1024(2, "setprop persist.sys.resolution.aux 1280x1024@60", "", ""),
    HDMI_1280x720(3, "setprop persist.sys.resolution.aux 1280x720@60", "", ""),
    HDMI_1024x768(4, "setprop persist.sys.resolution.aux 1024x768@60", "", ""),
    HDMI_800x600(5, "setprop persist.sys.resolution.aux 800x600@60", "", ""),
    HDMI_720x480(6, "setprop persist.sys.resolution.aux 720x480@60", "", ""),
    HDMI_640x480(7, "setprop persist.sys.resolution.aux 640x480@60", "", ""),
}
