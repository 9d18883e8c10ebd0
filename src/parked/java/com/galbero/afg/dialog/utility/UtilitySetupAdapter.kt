/*
 * Builds a one-row settings page where each option opens a popup list and writes the chosen value
 * back to shared parameter objects. onCreateViewHolder inflates the row and fetches the utility
 * and display parameter wrappers from their data sources. onBindViewHolder reads those same fields
 * to attach compose content and click handlers, so it relies on creation having run first. Each
 * list choice is turned into an enum by a lookup function and is saved only when that lookup
 * returns non-null. The decimal and thousands separators are kept different, and onLanguageChanged
 * rewrites the labels and three spinner texts from resources.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galbero.afg.R
import com.galbero.afg.cil.LoadLast
import com.galbero.afg.cil.TApiPowerSetTypeEnum
import com.galbero.afg.cil.TApiSeparateTypeEnum
import com.galbero.afg.cil.TApiTrigOutSourceEnum
import com.galbero.afg.cil.getLoadLastFromValue1
import com.galbero.afg.cil.getTApiDecimalTypeEnumFromValue1
import com.galbero.afg.cil.getTApiPowerSetTypeEnumFromValue1
import com.galbero.afg.cil.getTApiSeparateTypeEnumFromValue1
import com.galbero.afg.cil.getTApiTrigOutSourceEnumFromValue1
import com.galbero.afg.cil.getTUISystemLanguageFromValue1
import com.galbero.afg.data.display.DisplayParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.data.utility.saveDecimalType
import com.galbero.afg.data.utility.saveSeparateType
import com.galbero.afg.data.utility.separateType
import com.galbero.afg.databinding.AdapterUtilitySetupItemBinding
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.afg.util.getDisplayDataSource
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.view.OnClickListener

/**
 * The context is used as the data binding LifecycleOwner when it implements that interface.
 * baseView and popup supply the anchor, height and bottom offset passed to every popup list.
 */
class UtilitySetupAdapter(
    private val context: Context,
    private val baseView: View,
    private val popup: UtilityPopupWindow,
) : UtilityBaseAdapter<UtilitySetupAdapter.LanViewHolder>() {
    /**
     * Set in onCreateViewHolder. Every handler reaches it through ?., so while it is null, clicks
     * change nothing instead of failing.
     */
    private var utilityParam2: UtilityParamWrapper? = null
    private var displayParamWrapper: DisplayParamWrapper? = null
    /**
     * Holds the most recently inflated row. onBindViewHolder and onLanguageChanged act on this
     * field, not on the holder's binding, which lines up only because getItemCount returns 1.
     * Calling onLanguageChanged before any onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdapterUtilitySetupItemBinding
    class LanViewHolder(private val binding: AdapterUtilitySetupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding = AdapterUtilitySetupItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        /**
         * Taken once here as a snapshot reference, and every handler below shares it.
         */
        utilityParam2 = getUtilityDataSource(parent.context).param.value
        binding.utilityParamWrapper = utilityParam2
        displayParamWrapper = getDisplayDataSource(parent.context).param.value
        //设置DataBinding的LifecycleOwner生命周期感知的实例
        if (context is LifecycleOwner) {
            binding.lifecycleOwner = context
        }
        return LanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        initViewStyle(holder)


        // Compose content is attached only when the wrapper exists; otherwise the beeper area
        // stays empty.
        utilityParam2?.let {
            binding.beeperSwitch.setContent { UtilityBeeperSwitch(it) }
        }
        // Loaded once per bind and reused on every open of the language popup, while the other
        // spinners reload their list on each click.
        val languageList = MappingHelper.getList(binding.root.context, R.array.msg_afg_wave_basic_language)
        binding.languageSpinner.setOnClickListener(object : OnClickListener(){
            override fun onClick(v: View) {
                super.onClick(v)
                ViewUtil.showPopupSpinner(
                    baseView,
                    languageList,
                    binding.languageSpinner,
                    popup.height,
                    popup.yBottom
                ) { _, _, index ->
                    getTUISystemLanguageFromValue1(index)?.let {
                        // The chosen position itself, not the list entry's value, is what gets
                        // passed to getTUISystemLanguageFromValue1. Only a non-null result is
                        // saved.
                        utilityParam2?.param?.languageType?.save(it.value1)
                    }
                }
            }

        })

        //设置Spinner监听
        binding.loadLastSpinner.setOnClickListener { view ->
            val list = MappingHelper.getList(view.context, R.array.msg_afg_wave_basic_load_last)
            ViewUtil.showPopupSpinner(
                baseView,
                list,
                view,
                popup.height,
                popup.yBottom
            ) { _, _, index ->
                getLoadLastFromValue1(list[index].value)?.let {
                    // Here the entry's value, not its position, selects the enum. A value with no
                    // matching enum yields null and nothing is saved. The power-set and
                    // clock-source handlers below follow the same rule.
                    utilityParam2?.param?.recallType?.save(it.value1)
                }
            }
        }
        //设置Spinner监听
        binding.powerSetSpinner.setOnClickListener { view ->
            val list = MappingHelper.getList(view.context, R.array.msg_afg_wave_basic_power_set)
            ViewUtil.showPopupSpinner(
                baseView,
                list,
                view,
                popup.height,
                popup.yBottom
            ) { _, _, index ->
                getTApiPowerSetTypeEnumFromValue1(list[index].value)?.let {
                    utilityParam2?.param?.powStatus?.save(it.value1)
                }
            }
        }
        //设置Spinner监听
        binding.clkSrcSpinner.setOnClickListener { view ->
            val list = MappingHelper.getList(view.context, R.array.api_fgen_source_base_pwm_source)
            ViewUtil.showPopupSpinner(
                baseView,
                list,
                view,
                popup.height,
                popup.yBottom
            ) { _, _, index ->
                getTApiTrigOutSourceEnumFromValue1(list[index].value)?.let {
                    utilityParam2?.param?.roscSourceType?.save(it.value1)
                }
            }
        }

        // Brightness text is driven by the display parameters, a separate data source from the
        // utility settings.
        displayParamWrapper?.let {
            binding.brightnessValue.setContent {
                UtilityBrightText(it,baseView,binding.brightnessValue)
            }
        }

        //设置Spinner监听
        binding.decimalSpinner.setOnClickListener { view ->
            val list = MappingHelper.getList(view.context, R.array.msg_afg_wave_basic_decimal)
            ViewUtil.showPopupSpinner(
                baseView,
                list,
                view,
                popup.height,
                popup.yBottom
            ) { _, _, index ->
                val value = list[index].value
                // If the chosen value maps to no enum, the decimal type stays unchanged, but the
                // two checks below still run against it.
                getTApiDecimalTypeEnumFromValue1(value)?.let {
                    // Sets the in-memory value before persisting it, so the checks below read back
                    // the new decimal type.
                    utilityParam2?.param?.decimalType?.setValue(it.value1)
                    saveDecimalType(it.value1)
                  }
                // 设置小数点分隔符时，如果与千分位分隔符相同,则使用默认的千分位分隔符(点，逗号)
                if(utilityParam2?.param?.decimalType?.value == TApiSeparateTypeEnum.separate_point.value1 &&
                    utilityParam2?.param?.decimalType?.value == utilityParam2?.param?.separateType?.value)
                {
                    // Example: the separator is point and the user picks point as decimal. The
                    // first check matches and the separator becomes comma. The second check then
                    // sees decimal point, not comma, so it does not undo the switch.
                    utilityParam2?.param?.separateType?.setValue(TApiSeparateTypeEnum.separate_comma.value1)
                    saveSeparateType(TApiSeparateTypeEnum.separate_comma.value1)
                  LogUtil.TimberWrapper.w("decimalSpinner: $separateType")
                }
                // Mirror case: a comma decimal equal to a comma separator moves the separator to
                // point.
                if(utilityParam2?.param?.decimalType?.value == TApiSeparateTypeEnum.separate_comma.value1 &&
                    utilityParam2?.param?.decimalType?.value == utilityParam2?.param?.separateType?.value)
                {
                    utilityParam2?.param?.separateType?.setValue(TApiSeparateTypeEnum.separate_point.value1)
                    saveSeparateType(TApiSeparateTypeEnum.separate_point.value1)
                    LogUtil.TimberWrapper.w("decimalSpinner: $separateType")
                }
            }
        }

        //设置Spinner监听
        binding.separateSpinner.setOnClickListener { view ->
            val list = MappingHelper.getList(view.context, R.array.msg_afg_wave_basic_separate).filter {
                // 设置千分符分隔符时，如果与小数点分隔符相同,则使用其他分隔符(点，逗号)
                (it.value != utilityParam2?.param?.decimalType?.value)
            }
            // The list shown has the current decimal symbol removed, so index points into the
            // filtered list, not the full resource array.
            ViewUtil.showPopupSpinner(
                baseView,
                list,
                view,
                popup.height,
                popup.yBottom
            ) { _, _, index ->
                val value = list[index].value
                // No conflict check is needed here, because the filtered list cannot offer the
                // decimal symbol.
                getTApiSeparateTypeEnumFromValue1(value)?.let {
                    utilityParam2?.param?.separateType?.setValue(it.value1)
                    saveSeparateType(it.value1)
                  }
            }
        }


        utilityParam2?.let {
            binding.showTimeSwitch.setContent { UtilityShowTimeSwitch(it) }
        }

        // Declared outside the listener, so these values survive between clicks. If the stored
        // date does not split into at least three parts, the dialog opens with the previous
        // values, or 0 on the first click.
        var year = 0
        var month = 0
        var day = 0
        //设置点击监听
        binding.dateLayout.setOnClickListener{
            // Expects dash-separated numbers in the order year, month, day. Any parts beyond the
            // third are ignored.
            val text = utilityParam2?.dataLocal?.value?.split("-")
            if (text != null && text.size >= 3){
                year = text[0].toInt()
                month = text[1].toInt()
                day = text[2].toInt()
            }
            // The dialog class and the three numbers are handed to PopupWindowManager, which opens
            // it.
            PopupWindowManager.show(DateDialog::class.java, year, month, day)
        }

        // Same persistence as the date fields: they keep the last parsed time, starting from 0.
        var hour = 0
        var minute = 0
        //设置点击监听
        binding.timeLayout.setOnClickListener{
            // Colon-separated hour then minute; a third part, if present, is ignored.
            val text = utilityParam2?.timeLocal?.value?.split(":")
            if (text != null && text.size >= 2){
                hour = text[0].toInt()
                minute = text[1].toInt()
            }
            PopupWindowManager.show(TimeDialog::class.java, hour, minute)
        }
    }

    /**
     * One row holds every setting.
     */
    override fun getItemCount(): Int {
        return  1
    }

    /**
     * Refreshes all label texts, but only the load-last, power-set and clock-source spinner texts;
     * the other spinners are not rewritten here.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.languageText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_language)
        binding.loadLastText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_load_last)
        binding.powerSetText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_power_set)
        binding.clkSrcText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_clk_src)
        binding.showTimeText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_show_time)
        binding.decimalText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_decimal)
        binding.separateText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_separate)
        binding.brightnessText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_brightness)
        binding.beeperText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_beeper)
        binding.dateText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_date)
        binding.timeText.text = ContextUtil.getString(context,R.string.msg_afg_wave_basic_time)

        // Maps the stored value back to its display string. When the wrapper or value is null,
        // LoadLast.Default is shown instead. The next two use API_AUTO and API_TRIG_INTERNAL as
        // their fallbacks in the same way.
        binding.loadLastSpinner.text = MappingHelper.getMapping(
            context,
            R.array.msg_afg_wave_basic_load_last,
            utilityParam2?.param?.recallType?.value ?: LoadLast.Default.value1
        ).str
        binding.powerSetSpinner.text = MappingHelper.getMapping(
            context,
            R.array.msg_afg_wave_basic_power_set,
            utilityParam2?.param?.powStatus?.value ?: TApiPowerSetTypeEnum.API_AUTO.value1
        ).str
        binding.clkSrcSpinner.text = MappingHelper.getMapping(
            context,
            R.array.api_fgen_source_base_pwm_source,
            utilityParam2?.param?.roscSourceType?.value ?: TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1
        ).str

    }


    private fun initViewStyle(holder: LanViewHolder) {
    }

}
