/*
 * Saves display brightness from the trimmed first string of each observed pair, and ignores
 * non-integer text such as "abc".
 */
package com.galbero.fgen.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.fgen.data.display.saveBright

class BrightObserver : Observer<Pair<String, String>> {
    override fun onChanged(value: Pair<String, String>) {
        value.first.trim().toString().toIntOrNull()?.also { saveBright(it) }
    }
}
