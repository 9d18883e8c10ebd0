/*
 * Builds a single-item settings panel covering language, recall-on-power, power-on state, clock
 * source, brightness, beeper, number formatting, trigger level, clock display, date and time.
 * onCreateViewHolder inflates the one binding and takes the current parameter wrappers from the
 * utility and display data sources. onBindViewHolder then wires the controls to popup spinners,
 * keyboards or dialogs, and each selection is written back through the wrapper's param fields.
 * onLanguageChanged re-reads labels and some spinner texts from the same binding, so it needs
 * onCreateViewHolder to have run first. The composables at the end render switches and numeric
 * fields that observe LiveData and save edits.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.LoadLast
import com.galbero.fgen.cil.TApiPowerSetTypeEnum
import com.galbero.fgen.cil.TApiSeparateTypeEnum
import com.galbero.fgen.cil.TApiTrigOutSourceEnum
import com.galbero.fgen.cil.TUISystemLanguage
import com.galbero.fgen.cil.getLoadLastFromValue1
import com.galbero.fgen.cil.getTApiDecimalTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiPowerSetTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiSeparateTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiTrigOutSourceEnumFromValue1
import com.galbero.fgen.cil.getTUISystemLanguageFromValue1
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.saveDecimalType
import com.galbero.fgen.data.utility.saveSeparateType
import com.galbero.fgen.databinding.AdapterUtilitySetupItemBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.ClockSourceConfirmDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getDisplayDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.utility.toggleBeeperSwitch
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.levelUnitList
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchButton

/**
 * The adapter keeps its single binding in a field rather than reading it from the holder, which
 * works only because getItemCount is fixed at one item.
 */
class UtilitySetupAdapter(
    private val context: Context,
    private val baseView: View,
    private val popup: UtilityPopupWindow
) :
    UtilityBaseAdapter<UtilitySetupAdapter.LanViewHolder>() {
    /**
     * A snapshot of the utility wrapper taken when the holder is created. If the data source has
     * no value yet, this is null, and every handler that writes through it silently does nothing.
     */
    private var utilityParam2: UtilityParamWrapper? = null
    /**
     * The display wrapper is used only to render and save brightness.
     */
    private var displayParamWrapper: DisplayParamWrapper? = null
    /**
     * Reading this before onCreateViewHolder has run, for example from onLanguageChanged, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdapterUtilitySetupItemBinding

    class LanViewHolder(binding: AdapterUtilitySetupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each call replaces the shared binding and both wrapper snapshots, so later bind and language
     * calls act on the most recently created view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding =
            AdapterUtilitySetupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        utilityParam2 = getUtilityDataSource(parent.context).param.value
        binding.utilityParamWrapper = utilityParam2
        displayParamWrapper = getDisplayDataSource(parent.context).param.value
        /**
         * Layout expressions bound to LiveData refresh only when a lifecycle owner is set. If the
         * context is not an owner, they show the values present at bind time.
         */
        if (context is LifecycleOwner) {
            binding.lifecycleOwner = context
        }

        return LanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Compose content is set only when the wrapper exists, so without it the beeper slot stays
        // empty.
        binding.beeperSwitch.apply {
            utilityParam2?.let {
                setContent {
                    UtilityBeeperSwitch(it)
                }
            }
        }
        // Entries whose value exceeds the traditional Chinese code are dropped. The callback
        // indexes this filtered list, so index i matches the row the user saw.
        val list0 = MappingHelper.getList(binding.root.context, R.array.msg_afg_wave_basic_language)
        var list = list0.filter {
            it.value<=TUISystemLanguage.LANGUAGE_TRADITIONAL_CHINESE.value1
        }
        // This spinner is placed from the popup window's anchor, height and bottom offset, unlike
        // the others, which are placed relative to baseView.
        binding.languageSpinner.setOnClickListener {
            ViewUtil.showPopupSpinner(
                popup.anchorView, list, it, popup.height, popup.yBottom + 90
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val realList = list[i]
                // An unrecognised value maps to null, and then no language is saved.
                val language = getTUISystemLanguageFromValue1(realList.value)
                if (language != null) {
                    utilityParam2?.param?.languageType?.save(language.value1)
                }
            }
        }
        binding.loadLastSpinner.setOnClickListener {
            val list =
                MappingHelper.getList(
                    it.context,
                    R.array.msg_afg_wave_basic_load_last
                )
            // The offset of the clicked view relative to baseView gives the x and y at which the
            // spinner opens.
            val offset = BasePopup.getOffset(baseView, it)
            // The highlighted entry is taken from the first element of the current recall pair,
            // converted to an Int.
            ViewUtil.showPopupSpinner(it.width, offset[0], offset[1],
                utilityParam2?.recallType?.value?.value?.first?.toInt() ?: R.string.app_name, -1, true, list
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val realList = list[i]
                // The value read from the resource array is converted back to a LoadLast, and only
                // a known value is saved.
                val loadLast = getLoadLastFromValue1(realList.value)
                if (loadLast != null) {
                    utilityParam2?.param?.recallType?.save(loadLast.value1)
                }
            }
        }
        binding.powerSetSpinner.setOnClickListener {
            val list =
                MappingHelper.getList(
                    it.context,
                    R.array.msg_afg_wave_basic_power_set
                )
            val offset = BasePopup.getOffset(baseView, it)
            ViewUtil.showPopupSpinner(it.width, offset[0], offset[1],
                utilityParam2?.powStatus?.value?.value?.first?.toInt() ?: R.string.app_name, -1, true, list
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val realList = list[i]
                // The power-on choice is handled the same way: it is saved only when the value
                // maps to a known enum constant.
                val powerSet = getTApiPowerSetTypeEnumFromValue1(realList.value)
                if (powerSet != null) {
                    utilityParam2?.param?.powStatus?.save(powerSet.value1)
                }
            }
        }
        // Only a real switch of source acts. Internal to external opens a confirmation dialog and
        // saves nothing here. External to internal saves at once. Picking the current source does
        // nothing.
        binding.clkSrcSpinner.setOnClickListener {
            val list =
                MappingHelper.getList(
                    it.context,
                    R.array.api_fgen_source_mod_pwm_source
                )
            val offset = BasePopup.getOffset(baseView, it)
            ViewUtil.showPopupSpinner(it.width, offset[0], offset[1],
                utilityParam2?.roscSourceType?.value?.value?.first?.toInt() ?: R.string.app_name, -1, true, list
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val currentSource=utilityParam2?.param?.roscSourceType?.value
                // This is the raw array value, compared directly with the enum's value1 codes.
                val typeValue=list[i].value
                if(currentSource==TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1 && typeValue==TApiTrigOutSourceEnum.API_TRIG_EXTERNAL.value1){
                    PopupWindowManager.show(ClockSourceConfirmDialog::class.java)
                }
                if(currentSource==TApiTrigOutSourceEnum.API_TRIG_EXTERNAL.value1 && typeValue==TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1){
                    // The save runs on an IO coroutine with saveImmediately set, so the main
                    // thread is not blocked by the write.
                    CoroutineScope(Dispatchers.IO).launch {
                        val clk = getTApiTrigOutSourceEnumFromValue1(typeValue)
                        val roscSourceType = utilityParam2?.param?.roscSourceType
                        if (clk != null && roscSourceType!=null) {
                            roscSourceType.save(clk.value1, saveImmediately = true)
                        }
                    }
                }
            }
        }
        // Brightness is read from the display wrapper, not the utility one. It is left blank when
        // that wrapper was not available.
        binding.brightnessValue.apply {
            displayParamWrapper?.let {
                setContent {
                    UtilityBrightText(it, baseView, binding.brightnessValue)
                }
            }
        }

        // The decimal symbol is set and saved first. If it now equals the separator symbol, the
        // separator is switched to the other symbol. For example, choosing point while the
        // separator is point makes the separator comma.
        binding.decimalSpinner.setOnClickListener {
            val list = MappingHelper.getList(
                it.context,
                R.array.msg_afg_wave_basic_decimal
            )
            val offset = BasePopup.getOffset(baseView, it)
            ViewUtil.showPopupSpinner(it.width, offset[0], offset[1],
                utilityParam2?.decimalType?.value?.value?.first?.toInt() ?: R.string.app_name, -1, true, list
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val realList = list[i]
                val decimalType = getTApiDecimalTypeEnumFromValue1(realList.value)
                if (decimalType != null) {
                    utilityParam2?.param?.decimalType?.setValue(decimalType.value1)
                    saveDecimalType(decimalType.value1)
                }

                // These checks compare the decimal value directly with the separator enum's codes,
                // and each runs after the new decimal value has been set.
                if (utilityParam2?.param?.decimalType?.value == TApiSeparateTypeEnum.separate_point.value1 &&
                    utilityParam2?.param?.decimalType?.value == utilityParam2?.param?.separateType?.value
                ) {
                    utilityParam2?.param?.separateType?.setValue(TApiSeparateTypeEnum.separate_comma.value1)
                    saveSeparateType(TApiSeparateTypeEnum.separate_comma.value1)
                }
                if (utilityParam2?.param?.decimalType?.value == TApiSeparateTypeEnum.separate_comma.value1 &&
                    utilityParam2?.param?.decimalType?.value == utilityParam2?.param?.separateType?.value
                ) {
                    utilityParam2?.param?.separateType?.setValue(TApiSeparateTypeEnum.separate_point.value1)
                    saveSeparateType(TApiSeparateTypeEnum.separate_point.value1)
                }
            }
        }
        // The current decimal symbol is filtered out of the choices, so the separator cannot be
        // set to the same symbol from here. Index i refers to this filtered list.
        binding.separateSpinner.setOnClickListener {
            val list = MappingHelper.getList(
                it.context,
                R.array.msg_afg_wave_basic_separate
            ).filter { separator ->
                separator.value != utilityParam2?.param?.decimalType?.value
            }
            val offset = BasePopup.getOffset(baseView, it)
            ViewUtil.showPopupSpinner(it.width, offset[0], offset[1],
                utilityParam2?.separateType?.value?.value?.first?.toInt() ?: R.string.app_name, -1, true, list
            ) { view1: View?, holder: RecyclerView.ViewHolder?, i: Int ->
                val realList = list[i]
                val separateType = getTApiSeparateTypeEnumFromValue1(realList.value)
                if (separateType != null) {
                    // Both the in-memory value and the stored setting are updated, the same
                    // pattern the decimal handler uses.
                    utilityParam2?.param?.separateType?.setValue(separateType.value1)
                    saveSeparateType(separateType.value1)
                }
            }
        }
        // The trigger level field opens a numeric keyboard rather than a list.
        binding.trigLevelValue.apply {
            utilityParam2?.let {
                setContent {
                    TrigLevelText(it, baseView, binding.trigLevelValue)
                }
            }
        }
        // Like the other Compose slots, the show-time switch is rendered only when the utility
        // wrapper exists.
        binding.showTimeSwitch.apply {
            utilityParam2?.let {
                setContent {
                    UtilityShowTimeSwitch(it)
                }
            }
        }
        // These variables are captured by the click lambda and persist between clicks. If the
        // stored date is missing or has fewer than three parts, the previous click's values, or
        // zeros on the first click, go to the dialog.
        var year=0
        var month=0
        var day=0
        binding.dateLayout.setOnClickListener {
            // The date is expected as year-month-day joined by '-'. Any part that is not an
            // integer makes toInt throw NumberFormatException.
            val string = utilityParam2?.dataLocal?.value?.split("-") // 返回一个列表

            if (string != null && string.size >= 3) {
                // 提取年份、月份和日期部分
                year = string[0].toInt()
                month = string[1].toInt()
                day = string[2].toInt()
            }
            PopupWindowManager.show(
                DateDialog::class.java, year, month, day
            )
        }
        // Hour and minute are kept between clicks in the same way as the date fields.
        var hour=0
        var minute=0
        binding.timeLayout.setOnClickListener {
            // The time is split on ':' and only the first two parts are used. For example,
            // "09:30:15" gives hour 9 and minute 30, and the seconds are ignored.
            val string = utilityParam2?.timeLocal?.value?.split(":") // 返回一个列表

            if (string != null && string.size >= 2) {
                // 提取小时和分钟部分
                hour = string[0].toInt()
                minute = string[1].toInt()
            }
            PopupWindowManager.show(
                TimeDialog::class.java, hour, minute
            )
        }
    }

    /**
     * Re-reads every label through ContextUtil, but sets only three spinner texts here: load-last,
     * power-set and clock source. Each falls back to a default code when the wrapper or value is
     * null.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.languageText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_language)
        binding.loadLastText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_load_last)
        binding.powerSetText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_power_set)
        binding.clkSrcText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_clk_src)
        binding.trigLevelText.text =
            ContextUtil.getString(context, R.string.api_fgen_source_trig_level)
        binding.showTimeText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_show_time)
        binding.decimalText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_decimal)
        binding.separateText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_separate)
        binding.brightnessText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_brightness)
        binding.beeperText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_beeper)
        binding.dateText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_date)
        binding.timeText.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_time)
        // getMapping looks up the display string for a value code in the given array. Default
        // recall is used when no value is present.
        binding.loadLastSpinner.text =
            MappingHelper
                .getMapping(
                    context,
                    R.array.msg_afg_wave_basic_load_last,
                    utilityParam2?.param?.recallType?.value
                        ?: LoadLast.Default.value1
                ).str
        binding.powerSetSpinner.text =
            MappingHelper
                .getMapping(
                    context,
                    R.array.msg_afg_wave_basic_power_set,
                    utilityParam2?.param?.powStatus?.value
                        ?: TApiPowerSetTypeEnum.API_AUTO.value1
                ).str
        // With no stored source, the clock source text shows the internal trigger entry.
        binding.clkSrcSpinner.text =
            MappingHelper
                .getMapping(
                    context,
                    R.array.api_fgen_source_mod_pwm_source,
                    utilityParam2?.param?.roscSourceType?.value
                        ?: TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1
                ).str
    }

    /**
     * Exactly one item, which holds the whole settings form.
     */
    override fun getItemCount(): Int {
        return 1
    }
}

/**
 * The switch shows off until the LiveData has a value. A tap delegates the change to
 * toggleBeeperSwitch instead of negating the observed state here.
 */
@Composable
private fun UtilityBeeperSwitch(wrapper: UtilityParamWrapper) {
    val autoStatus = wrapper.beepSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable {
                wrapper.param.toggleBeeperSwitch()
            },
        state = autoStatus.value ?: false,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn,
        width = 100.dp,
        textSize = 16.sp,
        available = true,
    )
}

@Composable
private fun UtilityShowTimeSwitch(wrapper: UtilityParamWrapper) {
    // The state is observed from the wrapper, while the click writes to
    // wrapper.param.showTimeSwitch.
    val autoStatus = wrapper.showTimeSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable {
                // A tap is ignored while the observed value is still null. Otherwise it writes the
                // negated value, and the switch redraws from the observed LiveData.
                autoStatus.value?.let {
                    wrapper.param.showTimeSwitch.setValue(!it)
                }
            },
        state = autoStatus.value ?: false,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn,
        width = 100.dp,
        textSize = 16.sp,
        available = true,
    )
}

/**
 * 亮度
 */
@Composable
private fun UtilityBrightText(
    wrapper: DisplayParamWrapper,
    baseView: View,
    refView: View,
) {
    // Tapping opens the keyboard seeded with the current value pair: first is the number and
    // second the unit argument, with the duty-cycle unit list passed twice. The !! throws if the
    // value is still null. The result's text has commas removed before parsing, so "1,234.5" saves
    // 1234.5. Text that does not parse as a double is ignored.
    val brightText = wrapper.bright.value.observeAsState()
    DigitSelectionAndOperationText(
        text = brightText.value.pairToString(),
        modifier = Modifier
            .size(120.dp, 40.dp)
            .noRippleClickable {
                ViewUtil.showKeyboard(
                    baseView,
                    refView,
                    R.string.msg_afg_wave_basic_brightness,
                    brightText.value!!.first,
                    dutyCycleUnitList,
                    dutyCycleUnitList,
                    brightText.value!!.second,
                    -1,
                    false,
                    object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit?,
                            changeUnit: Boolean,
                        ) {
                            machineValue.toString().replace(",", "").toDoubleOrNull()
                                ?.let { value ->
                                    wrapper.param.bright.save(value)
                                }
                        }
                    }
                )
            },
        isDigitEditMode = false,
        style = normalTitleTextStyle,
    )
}

/**
 * Works like the brightness field, but reads and saves trigLevel and offers the level unit list.
 */
@Composable
private fun TrigLevelText(
    wrapper: UtilityParamWrapper,
    baseView: View,
    refView: View,
) {
    // The pair observed here supplies both the displayed text and the keyboard's initial value. It
    // must be non-null at tap time because of the !! below.
    val levelText = wrapper.trigLevel.value.observeAsState()
    DigitSelectionAndOperationText(
        text = levelText.value.pairToString(),
        modifier = Modifier
            .size(120.dp, 40.dp)
            .noRippleClickable {
                ViewUtil.showKeyboard(
                    baseView,
                    refView,
                    R.string.api_fgen_source_trig_level,
                    levelText.value!!.first,
                    levelUnitList,
                    levelUnitList,
                    levelText.value!!.second,
                    -1,
                    false,
                    object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit?,
                            changeUnit: Boolean,
                        ) {
                            // After commas are stripped, the keyboard result is saved as a double
                            // only if it parses.
                            machineValue.toString().replace(",", "").toDoubleOrNull()
                                ?.let { value ->
                                    wrapper.param.trigLevel.save(value)
                                }
                        }
                    }
                )
            },
        isDigitEditMode = false,
        style = normalTitleTextStyle,
    )
}
