/*
 * Single-row adapter whose row holds a PDF viewer showing the open source licence file from a
 * fixed absolute path on the device.
 */
package com.galbero.afg.dialog.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.galbero.afg.databinding.AdapterUtilityOpenSourceItemBinding
import java.io.File

class UtilityOpenSourceAdapter :
    UtilityBaseAdapter<UtilityOpenSourceAdapter.LanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterUtilityOpenSourceItemBinding.inflate(inflater, parent, false)
        return LanViewHolder(binding)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // The file is loaded again on every bind, with a scroll handle built from the row's
        // context, and nothing here checks that the file exists.
        holder.binding.pdfViewer.fromFile(File("/galbero/resource/AFG_OpenSourceLicenses.pdf"))
            .scrollHandle(DefaultScrollHandle(holder.binding.root.context))
            .load()
    }

    class LanViewHolder(val binding: AdapterUtilityOpenSourceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
