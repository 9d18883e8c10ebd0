package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilityOptionItemBinding
import com.galbero.fgen.util.getUtilityDataSource

class UtilityOptionAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityOptionAdapter.LanViewHolder>() {

    private lateinit var binding: AdapterUtilityOptionItemBinding
    private lateinit var utilityParam: UtilityParam
    private lateinit var utilityParam2: UtilityParamWrapper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding = AdapterUtilityOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val utilityDataSource = getUtilityDataSource(mContext)
        // Both lines throw if the data source has no value yet, or if the wrapper's param is null.
        utilityParam = utilityDataSource.param.value?.param!!
        utilityParam2 = utilityDataSource.param.value!!
        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            binding.lifecycleOwner = it
        }
        return LanViewHolder(binding)
    }


    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Replaces the Compose content on every bind. It uses the field binding, which works
        // because there is one item.
        binding.optionView.setContent {
            OptionListView(data = utilityParam2, context = mContext)
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    class LanViewHolder(binding: AdapterUtilityOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
