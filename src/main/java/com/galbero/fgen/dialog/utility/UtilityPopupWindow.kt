/*
 * Shows a popup with a two-panel utility menu: a left list of entries built from a string-array
 * resource, and a right panel whose adapter is swapped by the entry clicked. initAttributes
 * inflates the layout and fetches the utility and battery data sources, which initViews and
 * getLeftListData read later, so it must run before them. Each right-panel adapter is made on
 * first use and kept in its field, so language changes can be pushed to every adapter made so far.
 * Three clicks in a row on About toggle engineering mode and rebuild the left list, which hides
 * Debug outside engineering mode and PMU when power is not inserted.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.UtilityTypeEnum
import com.galbero.fgen.data.battery.BatteryDataSource
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.databinding.UtilityLayoutBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getBatteryDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.view.SpaceItemDecoration
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.view.OnClickListener
import com.galbero.view.OnMappingItemClickListener

/**
 * baseView is handed to the Ethernet, Setup and Debug adapters, and its context is used to look up
 * the utility data source that the click listener works on.
 */
class UtilityPopupWindow(private val baseView: View) : BasePopup<UtilityPopupWindow>() {
    private var binding: UtilityLayoutBinding? = null
    private var mEuUtilityType: UtilityTypeEnum? = null
    private var utilityDataSource: UtilityDataSource? = null
    private var batteryDataSource: BatteryDataSource? = null
    /**
     * Counts About clicks in a row; any other handled entry, a completed toggle and dismiss all
     * set it back to 0.
     */
    private var clickAboutCount = 0

    private var utilityAdapter: UtilityAdapter? = null
    private var utilityEthernetAdapter: UtilityEthernetAdapter? = null
    private var utilityLxiAdapter: UtilityLxiAdapter? = null
    private var utilitySetupAdapter: UtilitySetupAdapter? = null
    private var utilityAboutAdapter: UtilityAboutAdapter? = null
    private var utilityDebugAdapter: UtilityDebugAdapter? = null
    private var utilityPrintScreenAdapter: UtilityPrintScreenAdapter? = null
    private var utilityOptionAdapter: UtilityOptionAdapter? = null
    private var utilityOpenSourceAdapter: UtilityOpenSourceAdapter? = null
    private var utilitySelfCheckAdapter: UtilitySelfCheckAdapter? = null
    private var utilityPowerAdapter: UtilityPowerAdapter? = null
    /**
     * Sets the fields the other methods read; binding stays null until this runs, and the
     * binding-based ?. calls elsewhere then do nothing.
     */
    override fun initAttributes() {
        utilityDataSource = getUtilityDataSource(mContext)
        batteryDataSource = getBatteryDataSource(mContext)
        binding = UtilityLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding?.root)
        mEuUtilityType = UtilityTypeEnum.Utility_IO
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: UtilityPopupWindow) {
        // Reads the data sources set in initAttributes, so the first list already hides Debug or
        // PMU as their current state requires.
        val data = getLeftListData(contentView.context)
        setUtilsTitleRecycler(data, binding, baseView)
        binding?.close?.setOnClickListener(object : OnClickListener() {
            override fun onClick(v: View) {
                super.onClick(v)
                dismiss()
            }
        })
    }

    /**
     * Wires the left list to its adapter, shows the Ethernet adapter on the right by default, and
     * installs the click handler that picks the right-panel adapter from the clicked entry's
     * value.
     */
    private fun setUtilsTitleRecycler(strings: List<Mapping>, utilityLayoutBinding: UtilityLayoutBinding?, baseView: View) {
        // Read once here and captured by the click listener, so every later About toggle acts on
        // this same object; if it is null, the toggle and the flag resets do nothing.
        val utilityParamWrapper =
            getUtilityDataSource(baseView.context).param.value
        utilityAdapter = UtilityAdapter(mContext, strings)
        utilityLayoutBinding?.utilLeft?.layoutManager = LinearLayoutManager(mContext)
        utilityLayoutBinding?.utilLeft?.adapter = utilityAdapter

        // The right panel does not scroll vertically
        utilityLayoutBinding?.utilRight?.layoutManager =
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // The decoration is added once here, so it applies to every adapter later set on the right
        // panel.
        utilityLayoutBinding?.utilRight?.addItemDecoration(SpaceItemDecoration(5))
        // Made eagerly as the default panel; the Utility_IO branch reuses it rather than making a
        // new one.
        utilityEthernetAdapter =
            UtilityEthernetAdapter(mContext, baseView)
        utilityLayoutBinding?.utilRight?.adapter = utilityEthernetAdapter
        utilityAdapter?.setOnItemClickListener(object : OnMappingItemClickListener {

            // Entries are matched by mapping.value against the enum's value1; a value with no
            // branch leaves both the right panel and clickAboutCount unchanged.
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int, mapping: Mapping) {
                LogUtil.TimberWrapper.w("mapping.value： ${mapping.value}")
                when (mapping.value) {
                    UtilityTypeEnum.Utility_IO.value1 -> {
                        if (utilityEthernetAdapter == null) {
                            utilityEthernetAdapter =
                                UtilityEthernetAdapter(mContext, baseView)
                        }
                        // The adapter is swapped only when the panel shows a different type, so
                        // clicking the current entry again leaves the panel as it is.
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityEthernetAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityEthernetAdapter
                        }
                        // Any handled entry but About resets the count, so About, IO, About gives
                        // 1, 0, 1 and no toggle.
                        clickAboutCount = 0
                    }

                    UtilityTypeEnum.Utility_LXI.value1 -> {
                        if (utilityLxiAdapter == null) {
                            utilityLxiAdapter = UtilityLxiAdapter(mContext)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityLxiAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityLxiAdapter
                        }
                        clickAboutCount = 0
                    }

                    UtilityTypeEnum.Utility_Setup.value1 -> {
                        if (utilitySetupAdapter == null) {
                            utilitySetupAdapter = UtilitySetupAdapter(
                                mContext,
                                baseView,
                                this@UtilityPopupWindow
                            )
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilitySetupAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilitySetupAdapter
                        }
                        clickAboutCount = 0
                    }

                    // Like the other branches, this reuses its adapter, but it increments the
                    // click count instead of resetting it.
                    UtilityTypeEnum.Utility_About.value1 -> {
                        if (utilityAboutAdapter == null) {
                            utilityAboutAdapter = UtilityAboutAdapter(mContext)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityAboutAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityAboutAdapter
                        }
                        // Three clicks on About toggle engineering mode
                        clickAboutCount++
                        if (clickAboutCount >= 3) {
                            // Example: About clicked three times gives counts 1, 2, 3; the third
                            // click toggles the mode and sets the count back to 0.
                            utilityParamWrapper?.toggleEngineeringMode()
                            val isEngineeringMode = utilityParamWrapper?.param?.isEngineeringMode?.value
                            // Null and false both count as off here, so leaving engineering mode
                            // also turns off the debug dialog and rendering time flags.
                            if (isEngineeringMode != true) {
                                utilityParamWrapper?.isShowDebugDialog?.value = false
                                utilityParamWrapper?.isShowRenderingTime?.value = false
                            }
                            // Rebuilds the left list so the Debug entry appears or disappears with
                            // the new mode.
                            notifyLeftDataSetChanged()
                            clickAboutCount = 0
                        }
                    }

                    UtilityTypeEnum.Utility_Print_Screen.value1 -> {
                        if (utilityPrintScreenAdapter == null) {
                            utilityPrintScreenAdapter = UtilityPrintScreenAdapter()
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityPrintScreenAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityPrintScreenAdapter
                        }
                        clickAboutCount = 0
                    }
                    UtilityTypeEnum.Utility_OPTIONS.value1 -> {
                        if (utilityOptionAdapter == null) {
                            utilityOptionAdapter = UtilityOptionAdapter(mContext)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityOptionAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityOptionAdapter
                        }
                        clickAboutCount = 0
                    }
                    UtilityTypeEnum.Utility_Open_Source.value1 -> {
                        if (utilityOpenSourceAdapter == null) {
                            utilityOpenSourceAdapter = UtilityOpenSourceAdapter()
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityOpenSourceAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityOpenSourceAdapter
                        }
                        clickAboutCount = 0
                    }
                    UtilityTypeEnum.Utility_Self_Check.value1 -> {
                        if (utilitySelfCheckAdapter == null) {
                            utilitySelfCheckAdapter = UtilitySelfCheckAdapter(mContext)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilitySelfCheckAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilitySelfCheckAdapter
                        }
                        clickAboutCount = 0
                    }

                    UtilityTypeEnum.Utility_PMU.value1 -> {
                        if (utilityPowerAdapter == null) {
                            utilityPowerAdapter = UtilityPowerAdapter(mContext)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityPowerAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityPowerAdapter
                        }
                        clickAboutCount = 0
                    }
                    UtilityTypeEnum.Utility_Debug.value1 -> {
                        if (utilityDebugAdapter == null) {
                            utilityDebugAdapter =
                                UtilityDebugAdapter(mContext, baseView, this@UtilityPopupWindow)
                        }
                        if (utilityLayoutBinding?.utilRight?.adapter !is UtilityDebugAdapter) {
                            utilityLayoutBinding?.utilRight?.adapter = utilityDebugAdapter
                        }
                        clickAboutCount = 0
                    }
                }
            }
        })
    }

    /**
     * Resets the title text, rebuilds the left list from the resource in the new language, and
     * passes the change on to each right-panel adapter made so far; fields still null are skipped.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding?.title?.text = mContext.getString(R.string.msg_afg_wave_basic_utility)
        notifyLeftDataSetChanged()
        utilityEthernetAdapter?.onLanguageChanged()
        utilityLxiAdapter?.onLanguageChanged()
        utilitySetupAdapter?.onLanguageChanged()
        utilityAboutAdapter?.onLanguageChanged()
        utilityPrintScreenAdapter?.onLanguageChanged()
        utilityOptionAdapter?.onLanguageChanged()
        utilityOpenSourceAdapter?.onLanguageChanged()
        utilitySelfCheckAdapter?.onLanguageChanged()
        utilityPowerAdapter?.onLanguageChanged()
        utilityDebugAdapter?.onLanguageChanged()
    }

    /**
     * Builds a new filtered list, replaces the left adapter's data with it and redraws the whole
     * list.
     */
    private fun notifyLeftDataSetChanged() {
        val leftListData = getLeftListData(mContext)
        utilityAdapter?.setData(leftListData)
        utilityAdapter?.notifyDataSetChanged()
    }

    // Debug entry only in engineering mode, PMU entry only with power inserted
    private fun getLeftListData(context: Context): List<Mapping> {
        // Both flags are read at call time; a null anywhere in either chain counts as not set.
        val isEngineeringMode =
            utilityDataSource?.param?.value?.param?.isEngineeringMode?.value
        val powerInsert = batteryDataSource?.param?.value?.param?.powerInsert?.value
        return MappingHelper
            .getList(context, R.array.msg_afg_utility_func_list)
            .filter {
                // Example: with isEngineeringMode null or false, the Debug entry is dropped and
                // every other entry passes this filter.
                isEngineeringMode == true || it.value != UtilityTypeEnum.Utility_Debug.value1
            }
            .filter {
                // Same rule for PMU: the entry stays only when powerInsert is exactly true.
                powerInsert == true || it.value != UtilityTypeEnum.Utility_PMU.value1
            }
    }

    /**
     * Resetting here means About clicks do not carry over from one showing of the popup to the
     * next.
     */
    override fun dismiss() {
        super.dismiss()
        clickAboutCount = 0
    }

    /**
     * The key that keyMap maps to KEY_UTILITY closes the popup and is consumed; any other key, or
     * a code absent from keyMap, goes to the base handling.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        if (KeyHelper.keyMap[keyCode] == TUIKeyEnum.KEY_UTILITY) {
            dismiss()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    companion object {

        /**
         * Returns a new popup whose baseView is the given view.
         */
        fun create(view: View): UtilityPopupWindow {
            return UtilityPopupWindow(view)
        }
    }
}
