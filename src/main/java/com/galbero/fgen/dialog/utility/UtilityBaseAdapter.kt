/*
 * RecyclerView adapter base with an overridable no-op onLanguageChanged hook for subclasses.
 */
package com.galbero.fgen.dialog.utility

import androidx.recyclerview.widget.RecyclerView

abstract class UtilityBaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    open fun onLanguageChanged() {
    }
}
