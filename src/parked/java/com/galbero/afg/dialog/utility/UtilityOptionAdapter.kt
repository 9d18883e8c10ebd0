/*
 * Single-row adapter that hosts OptionListView in the row's optionView and passes it the data
 * source's UtilityParamWrapper and the context. onCreateViewHolder stores the binding and the
 * wrapper in fields that onBindViewHolder later reads, so binding depends on creation having run
 * first.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.data.utility.UtilityParam
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.databinding.AdapterUtilityOptionItemBinding
import com.galbero.afg.util.getUtilityDataSource

class UtilityOptionAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityOptionAdapter.LanViewHolder>() {

    private lateinit var binding: AdapterUtilityOptionItemBinding
    private lateinit var utilityParam: UtilityParam
    private lateinit var utilityParam2: UtilityParamWrapper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = AdapterUtilityOptionItemBinding.inflate(inflater, parent, false)
        val utilityDataSource = getUtilityDataSource(mContext)
        // Both reads require the data source to hold a wrapper with a non-null param; otherwise
        // the !! operator throws.
        utilityParam = utilityDataSource.param.value?.param!!
        utilityParam2 = utilityDataSource.param.value!!
        val activity = ActivityUtils.getTopActivity()
        // The type check means an activity that is not a LifecycleOwner leaves the owner unset
        // instead of throwing.
        if (activity != null && activity is LifecycleOwner) {
            binding.lifecycleOwner = activity
        }
        return LanViewHolder(binding)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Sets the content through the stored binding field on every bind, replacing whatever was
        // shown before.
        binding.optionView.setContent {
            com.galbero.afg.dialog.utility.OptionListView(utilityParam2, mContext)
        }
    }

    class LanViewHolder(binding: AdapterUtilityOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
