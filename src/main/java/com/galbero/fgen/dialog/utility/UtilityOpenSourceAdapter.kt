/*
 * Shows the open source license PDF as the only item of a RecyclerView, loading it from an
 * absolute path into a PDF viewer with a draggable scroll handle.
 */
package com.galbero.fgen.dialog.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.galbero.fgen.databinding.AdapterUtilityOpenSourceItemBinding
import java.io.File

class UtilityOpenSourceAdapter : UtilityBaseAdapter<UtilityOpenSourceAdapter.LanViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val binding = AdapterUtilityOpenSourceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // The file is reloaded on every bind, and because the path is fixed and absolute, the PDF
        // has to be present on the device's filesystem.
        holder.binding.pdfViewer.fromFile(File("/galbero/resource/AFG_OpenSourceLicenses.pdf"))
            .scrollHandle(DefaultScrollHandle(holder.binding.root.context))
            .load()
    }

    override fun getItemCount(): Int {
        return 1
    }

    class LanViewHolder(val binding: AdapterUtilityOpenSourceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
