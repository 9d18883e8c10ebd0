package com.galbero.util

import android.content.Context
import androidx.annotation.ArrayRes
import com.galbero.data.Mapping
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the mapping arrays of res/values/arrays.xml into Mapping lists.
 *
 * Each item of such a string-array is `str|value|pi`:
 * - str: the name of a string resource (Mapping.str is its text in the current language and
 *   Mapping.strResId its id); a str that names no string resource is shown as written, with
 *   strResId 0;
 * - value: the integer the instrument uses for the item; left out, it is the item's index;
 * - pi (optional): a drawable name (Mapping.picResId is its id, 0 when there is no such
 *   drawable) or another code that callers match, kept as written in Mapping.pi.
 *
 * Lists are kept once read; reload() drops them (after a language change).
 */
object MappingHelper {

    private const val SEPARATOR = "|"

    private val cache = ConcurrentHashMap<Int, List<Mapping>>()

    @JvmStatic
    fun getList(context: Context, @ArrayRes arrayResId: Int): List<Mapping> =
        cache.getOrPut(arrayResId) {
            context.resources.getStringArray(arrayResId).mapIndexed { index, item -> parse(context, item, index) }
        }

    /**
     * The item of [arrayResId] whose value is [value]; with no such item, a Mapping with no text
     * (str null, strResId 0) holding [value].
     */
    @JvmStatic
    fun getMapping(context: Context, @ArrayRes arrayResId: Int, value: Int): Mapping =
        getList(context, arrayResId).firstOrNull { it.value == value } ?: Mapping(null, 0, value)

    @JvmStatic
    fun reload() {
        cache.clear()
    }

    private fun parse(context: Context, item: String, index: Int): Mapping {
        val parts = item.split(SEPARATOR).map { it.trim() }
        val name = parts[0]
        val strResId = ContextUtil.getIdentifier(context, name, "string")
        val str = if (strResId != 0) context.getString(strResId) else name
        val value = parts.getOrNull(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: index
        val pi = parts.getOrNull(2)?.takeIf { it.isNotEmpty() }
        val picResId = ContextUtil.getIdentifier(context, pi, "drawable")
        return Mapping(str, strResId, value, picResId, pi)
    }
}
