/*
 * Shows the instrument's licensed options as a Compose list inside the single item of a
 * RecyclerView. The adapter takes the utility parameter wrapper from the data source when it
 * creates the view holder. Each bind then hands the wrapper to OptionListView as the hosted view's
 * content. OptionListView parses the observed JSON option string, stores each option's valid time
 * in the wrapper's options map, prepends a column-title row, filters entries by model and draws
 * one row per entry. getLicType builds a numbered label from a string-array mapping.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.Gson
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.white
import com.galbero.util.MappingHelper
import com.galbero.util.isDG5000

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
        // Both fields come from the same data source value, which must be set before the view
        // holder is created or the !! assertions throw.
        utilityParam = utilityDataSource.param.value?.param!!
        utilityParam2 = utilityDataSource.param.value!!
        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            binding.lifecycleOwner = it
        }
        return LanViewHolder(binding)
    }


    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Each bind replaces the hosted view's Compose content with a fresh OptionListView.
        binding.optionView.setContent {
            OptionListView(utilityParam2 = utilityParam2, mContext = mContext)
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    class LanViewHolder(binding: AdapterUtilityOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}

@Composable
fun OptionListView(utilityParam2: UtilityParamWrapper,mContext: Context){
    // Observing the LiveData as state recomposes the list whenever a new JSON option string is
    // emitted.
    val optionList = utilityParam2.catOption.value.observeAsState()
    val optionParamList = ArrayList<OptionParam>()
    try {
        // Parses a JSON array of options. Malformed JSON throws, is caught and printed, and leaves
        // only the header row added below.
        optionParamList.addAll( Gson().fromJson(optionList.value, Array<OptionParam>::class.java))
        optionParamList.forEach {
            // Records each option's valid time by license type; when a type appears twice, the
            // last entry's value is kept.
            utilityParam2.optionsMap[it.licType] = it.validTime
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val index =  mContext.getString(R.string.api_fgen_type)
    val state = mContext.getString(R.string.api_fgen_track_copy_state)
    // Because it is inserted after the map loop, the column-title row sits at index 0 and never
    // enters optionsMap.
    optionParamList.add(0,OptionParam(index,state))
    LazyColumn( modifier = Modifier.fillMaxWidth(1.0f)){
        // Models other than DG5000 only list the header row and 2RL options
        val itemOptionList = optionParamList.filter {
            // The model check is repeated for every element. For example, on a non-DG5000 model,
            // [header, "x-2rl", "MEM"] becomes [header, "x-2rl"], since "x-2rl" contains 2RL once
            // uppercased.
            var isFinish = isDG5000(
                 utilityParam2.param.model.value
            )
            if(!isFinish){
                if(it.licType   == mContext.getString(R.string.api_fgen_type)){
                    isFinish = true
                }else if(it.licType.uppercase().contains("2RL")){
                    isFinish = true
                }
            }
            isFinish
        }
        itemsIndexed(itemOptionList){
            index,it ->
            ConstraintLayout(modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth(1.0f)
                .height(40.dp)) {
                // Three references let the index, license type and valid time columns be
                // constrained within the 40 dp row.
                val (indexTV, licType, validTime) =  createRefs()
                Text(
                    text = if(index == 0){
                        stringResource(id = R.string.api_fgen_source_harmonic_id)
                    }else{
                        "${index}."
                    },
                    color = white, modifier = Modifier
                        .constrainAs(indexTV) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(40.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                )

                Text(
                    text = it.licType,
                    color = white, modifier = Modifier
                        .constrainAs(licType) {
                            // The license type follows the index column with a 10 dp gap, while
                            // the valid time is pinned to the right edge, so any spare width falls
                            // between them.
                            start.linkTo(indexTV.end, margin = 10.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(120.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                )

                Text(
                    text = it.validTime,
                    color = white, modifier = Modifier
                        .constrainAs(validTime) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(120.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                )
            }
            // A divider is drawn under every option row but not under the header.
            if(index  != 0){
                Divider(Modifier.fillMaxWidth().height(0.5f.dp).padding(start = 10.dp, end = 30.dp),color = Color(0xFF626C75))
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}


@Composable
private fun getLicType(context: Context, mCode: String?, index: Int): String? {
    val mLicMappingList = MappingHelper.getList(context, R.array.msg_afg_utility_option_list_type)
    // When the index is past the end of the mapping list, for example index 5 with 3 entries, the
    // result is "6 " followed by the app name.
    if (mLicMappingList.size - 1 < index) {
        return (index + 1).toString() + " " + context.resources.getString(
            R.string.app_name
        )
    }
    // Otherwise the first mapping whose pi equals mCode supplies the text, and the app name is
    // used when none matches; index 0 gives "1 " followed by that text.
    val map: Mapping? = mLicMappingList.firstOrNull { it.pi == mCode }
    return (index + 1).toString() + " " + (map?.str ?: context.resources
        .getString(R.string.app_name))
}
