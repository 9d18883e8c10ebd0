package com.galbero.fgen.data.setting

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.data.Fourth
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSelectTitleEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.main.menu.settingQQSelectWidgets
import com.galbero.fgen.main.menu.settingXNQSelectWidgets
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class ChannelParamWrapper(val context: Context, val param: ChannelParam) : BaseParamWrapper() {

    val modeType: IntPropertyWrapper = IntPropertyWrapper(context, param.modeType, R.array.msg_afg_mode_function)

    val modeTypeWait = BooleanPropertyWrapper(param.modeTypeWait)

    private val markFreqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.MICRO)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }

    val trackType: IntPropertyWrapper = IntPropertyWrapper(context, param.trackType, R.array.api_fgen_track_track)

    val isTrackType = MutableLiveData<Boolean>(false)
    val inChannelGroup = BooleanPropertyWrapper(param.inChannelGroup)
    val markerFreq = DoublePropertyWrapper(param.markerFreq, markFreqFormat, Unit.Hz)

    /**
     * All four availability flags start as true until updated.
     */
    val isChannelAvailable = MutableLiveData<Fourth<Boolean, Boolean, Boolean, Boolean>>(Fourth(true, true, true, true))

    val selectTitle: IntPropertyWrapper = IntPropertyWrapper(context, param.selectTitle, -1)

    init {
        // The init block sits after every property declaration, so all of them are initialized
        // when registered here.
        addAllProperty()
    }

    fun saveModeType(modeType: Int?) {
        (modeType ?: TApiSysModeEnum.API_MODE_CONT.value1).let {
            param.modeType.save(it, false, true)
        }
    }

    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // With no argument the load is taken as high-Z, which hides the impedance edit widget.
        val outputLoad = if (args.isNotEmpty()) args[0] else TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
        val dataSource = getUtilityDataSource(context)
        val appType = dataSource.param.value?.appType?.value
            ?: TApiAppTypeEnum.API_XIAO_NI_QIU
        return (if (appType == TApiAppTypeEnum.API_XIAO_NI_QIU) settingXNQSelectWidgets
        else if (dataSource.isTwoChannelAndDG5000()) settingQQSelectWidgets.filter { it != TUIWidgetTypeEnum.WIDGET_SETTING_DIFF_SWITCH }
        else settingQQSelectWidgets).filter {
            when (it) {
                TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
                    // The impedance edit widget is listed only at a 50 ohm load.
                    if (outputLoad == TApiOutputLoadEnum.API_LOAD_50ohm.value1) true else false
                }
                else -> {
                    true
                }
            }
        }
    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH


    fun onKnobRotateToLeft(allWidgets: List<TUIWidgetTypeEnum>) {
        //去掉不可选择的控件
        var selectedIndex = allWidgets.indexOf(selectedWidget.value)
        var prevSelectedWidget = getPreviousSelectedWidget(selectedIndex, allWidgets)
        // Only widgets explicitly marked false are skipped; a widget absent from the map counts as
        // selectable.
        while (widgetsAvailableMap[prevSelectedWidget] == false) {
            selectedIndex--
            prevSelectedWidget = getPreviousSelectedWidget(selectedIndex, allWidgets)
        }
        selectWidget(prevSelectedWidget)
    }

    fun onKnobRotateToRight(allWidgets: List<TUIWidgetTypeEnum>) {
        //去掉不可选择的控件
        var selectedIndex = allWidgets.indexOf(selectedWidget.value)
        var nextSelectedWidget = getNextSelectedWidget(selectedIndex, allWidgets)
        while (widgetsAvailableMap[nextSelectedWidget] == false) {
            selectedIndex++
            nextSelectedWidget = getNextSelectedWidget(selectedIndex, allWidgets)
        }
        selectWidget(nextSelectedWidget)
    }


    override fun isInDigitEditMode(selectedWidget: TUIWidgetTypeEnum): Boolean {
        val typerOrTitle = isSelectTitle1(selectedWidget) || isSelectTitle2(selectedWidget)
        val inCommonEdit = (isInDigitEditMode.value == true) && typerOrTitle

        // Title widgets count as digit editing only while the shared edit flag is on and the title
        // matches the current selection.
        return super.isInDigitEditMode(selectedWidget) || inCommonEdit
    }


    fun isSelectTitle1(selectedWidget: TUIWidgetTypeEnum): Boolean {
        return (selectedWidget == TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1) && (param.selectTitle.value.toInt() != TApiSelectTitleEnum.API_SELECT_TITLE2.value1)
    }

    fun isSelectTitle2(selectedWidget: TUIWidgetTypeEnum): Boolean {
        return (selectedWidget == TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2) && (param.selectTitle.value.toInt() == TApiSelectTitleEnum.API_SELECT_TITLE2.value1)
    }


    fun checkAndSelectWidget(uiWidgetType: TUIWidgetTypeEnum, isWidgetAvailable: Boolean) {
        //如果控件不可用，而控件又被选中，则需要将高亮选中到相应的tab上。
        if (!isWidgetAvailable && selectedWidget.value == uiWidgetType) {
            // Moves the highlight to the first tab so selection never rests on a disabled widget.
            selectedWidget.value = TUIWidgetTypeEnum.MENU_TAB_ITEM1
        }
    }

}
