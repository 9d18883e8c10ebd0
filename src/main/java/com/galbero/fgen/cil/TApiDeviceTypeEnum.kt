/*
 * Device families DG8 and DG9, coded 0 and 1 respectively.
 */
package com.galbero.fgen.cil

enum class TApiDeviceTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    API_DEVICEType_DG8(0, "DG8", "", ""),
    API_DEVICEType_DG9(1, "DG9", "", ""),

}
