package com.galbero.pinyinkeyboard

import android.content.Context
import com.galbero.util.LogUtil

/**
 * The pinyin dictionary and its look-up. The dictionary is UTF-8 text: lines starting with '#'
 * are comments; every other line is a pinyin syllable (or word) followed by its candidates, all
 * separated by spaces, e.g. "ni 你 尼 泥".
 */
object PinyinIme {

    private const val TAG = "PinyinIme"

    /** Pinyin to candidates, in dictionary order. */
    @Volatile
    private var dictionary: Map<String, List<String>> = emptyMap()

    /**
     * Reads the dictionary at [path] in [context]'s assets; a dictionary that cannot be read
     * leaves the look-up empty.
     */
    @JvmStatic
    fun openDecoderFromAssets(path: String, context: Context) {
        dictionary = try {
            context.assets.open(path).bufferedReader(Charsets.UTF_8).useLines { lines ->
                val entries = LinkedHashMap<String, MutableList<String>>()
                lines.map { it.trim() }
                    .filter { it.isNotEmpty() && !it.startsWith("#") }
                    .forEach { line ->
                        val words = line.split(Regex("\\s+"))
                        if (words.size > 1) {
                            entries.getOrPut(words[0].lowercase()) { mutableListOf() }.addAll(words.drop(1))
                        }
                    }
                entries
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "cannot read the dictionary $path: $e")
            emptyMap()
        }
    }

    /**
     * The candidates for [pinyin]: those of the entry spelled [pinyin], then those of the longer
     * entries it begins (so "zh" offers "zhong"'s), without repeats. When no entry begins with
     * [pinyin], the candidates of the longest entry that [pinyin] begins with ("nihao" offers
     * "ni"'s). Empty for empty input.
     */
    @JvmStatic
    fun searchAll(pinyin: String): Array<String> {
        val key = pinyin.trim().lowercase()
        if (key.isEmpty()) return emptyArray()
        val entries = dictionary
        val found = LinkedHashSet<String>()
        entries[key]?.let { found.addAll(it) }
        entries.filterKeys { it.length > key.length && it.startsWith(key) }.values.forEach { found.addAll(it) }
        if (found.isEmpty()) {
            entries.keys.filter { key.startsWith(it) }.maxByOrNull { it.length }?.let { found.addAll(entries.getValue(it)) }
        }
        return found.toTypedArray()
    }
}
