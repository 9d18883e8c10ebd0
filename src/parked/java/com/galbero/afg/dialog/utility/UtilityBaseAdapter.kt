/*
 * Adapter base with an empty hook for language changes.
 */
package com.galbero.afg.dialog.utility

import androidx.recyclerview.widget.RecyclerView

abstract class UtilityBaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    open fun onLanguageChanged() {

    }
}
