/*
 * Lists three permission modes, user, private and root, whose value1 codes 0, 1 and 2 equal their
 * ordinals.
 */
package com.galbero.fgen.cil

enum class FuncPermissionControlEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 用户模式  */
    FUNC_PERMISSION_USER(0x00, "", "", ""),

    /** 私有模式  */
    FUNC_PERMISSION_PRIVIATE(0x01, "", "", ""),

    /** ROOT模式  */
    FUNC_PERMISSION_ROOT(0x02, "", "", "")
}
