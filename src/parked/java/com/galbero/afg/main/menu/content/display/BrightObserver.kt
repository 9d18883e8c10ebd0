/*
 * Parses the first string of the pair, trimmed, as an integer and saves it as brightness;
 * non-numeric text is ignored.
 */
package com.galbero.afg.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.afg.data.utility.saveBright

class BrightObserver : Observer<Pair<String, String>> {

    override fun onChanged(value: Pair<String, String>) {
        value.first.trim().toIntOrNull()?.apply {
            saveBright(this)
        }
    }
}
