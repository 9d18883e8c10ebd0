/*
 * Lists three verification modes coded 0, 1 and 2 in value1; because the codes follow declaration
 * order, value1 equals the ordinal for each constant.
 */
package com.galbero.fgen.cil

public enum class TScpiVerifyStateEnum(
    public val value1: Int,
    public val value2: String,
    public val pic1: String,
    public val pic2: String,
) {
    SCP_VERIFY_ALL_CHAR(value1 = 0, value2 = "", pic1 = "", pic2 = ""),
    SCP_VERIFY_ALL_INT(value1 = 1, value2 = "", pic1 = "", pic2 = ""),
    SCP_VERIFY_MIXTURE(value1 = 2, value2 = "", pic1 = "", pic2 = ""),
}
