package com.galbero.util

import java.lang.reflect.Modifier

/**
 * Reflection helpers: constant names by value, and the system properties of the device.
 */
object ReflectUtil {

    /**
     * The name of the static Int constant of [clazz] whose value is [value], e.g. the MessageID
     * name of a message number; null when none has that value.
     */
    @JvmStatic
    fun getVariableNameByValue(clazz: Class<*>, value: Int?): String? {
        if (value == null) return null
        return clazz.declaredFields.firstOrNull { field ->
            Modifier.isStatic(field.modifiers) &&
                (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) &&
                runCatching { field.isAccessible = true; field.get(null) == value }.getOrDefault(false)
        }?.name
    }

    /**
     * Sets the system property [key] to [value] through android.os.SystemProperties.set (a system
     * app's right on the device). Returns whether the call went through.
     */
    @JvmStatic
    fun setProperty(key: String, value: String): Boolean = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("set", String::class.java, String::class.java)
            .invoke(null, key, value)
        true
    } catch (e: Exception) {
        LogUtil.e("ReflectUtil", "setProperty $key=$value failed: ${e.cause ?: e}")
        false
    }
}
