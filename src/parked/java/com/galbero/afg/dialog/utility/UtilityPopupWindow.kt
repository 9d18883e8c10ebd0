/*
 * Builds a two-pane utility popup. The left list holds function entries loaded from a string-array
 * resource, and the right list shows an adapter chosen to match the selected entry. initAttributes
 * inflates the layout and fetches the utility data source, and initViews then wires both lists and
 * the close button. The left click listener creates one adapter per entry type on first use and
 * keeps it for reuse. Three About clicks, with no other entry chosen between them, toggle an
 * engineering mode held in the data source's parameters, and that mode decides whether the Debug
 * entry is listed.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbero.afg.R
import com.galbero.afg.cil.UtilityTypeEnum
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.databinding.UtilityLayoutBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.afg.view.SpaceItemDecoration
import com.galbero.data.Mapping
import com.galbero.util.MappingHelper
import com.galbero.view.OnClickListener
import com.galbero.view.OnMappingItemClickListener

/**
 * 辅助功能弹窗
 */
class UtilityPopupWindow(
    private val baseView: View
) : BasePopup<UtilityPopupWindow>() {

    /**
     * Null until initAttributes runs; every use goes through safe calls, which do nothing while it
     * is null.
     */
    private var binding: UtilityLayoutBinding? = null
    private var utilityAdapter: UtilityAdapter? = null

    /**
     * Right-pane adapters, one per left entry. Each stays null until its entry is first clicked
     * (the Ethernet one is also built at setup) and is then reused, and onLanguageChanged skips
     * those still null.
     */
    private var utilityEthernetAdapter: UtilityEthernetAdapter? = null
    private var utilityLxiAdapter: UtilityLxiAdapter? = null
    private var utilitySetupAdapter: UtilitySetupAdapter? = null
    private var utilityAboutAdapter: UtilityAboutAdapter? = null
    private var utilityPrintScreenAdapter: UtilityPrintScreenAdapter? = null
    private var utilityOptionAdapter: UtilityOptionAdapter? = null
    private var utilityOpenSourceAdapter: UtilityOpenSourceAdapter? = null
    private var utilitySelfCheckAdapter: UtilitySelfCheckAdapter? = null
    private var utilityDebugAdapter:UtilityDebugAdapter? = null

    private var mEuUtilityType: UtilityTypeEnum? = null
    /**
     * Counts About clicks. Every other entry and dismiss reset it to 0, and reaching 3 toggles
     * engineering mode and resets it.
     */
    private var clickAboutCount = 0
    /**
     * Set in initAttributes and read by getLeftListData; until it is set, the engineering flag
     * reads as null and the Debug entry is left out.
     */
    private var utilityDataSource: UtilityDataSource? = null
    override fun initAttributes() {
        utilityDataSource = mContext.getUtilityDataSource()

        // Inflated without a parent; its root becomes the popup content, and its views are what
        // initViews and onLanguageChanged later update.
        binding = UtilityLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding?.root)
        mEuUtilityType = UtilityTypeEnum.Utility_IO
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: UtilityPopupWindow?) {
        setUtilsTitleRecycler(
                getLeftListData(contentView.context), binding, baseView
        )
        // Closing goes through dismiss, so the About counter is reset as well.
        binding?.close?.setOnClickListener(object : OnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                dismiss()
            }
        })

    }


    private fun setUtilsTitleRecycler(
            strings: List<Mapping>,
            utilityLayoutBinding: UtilityLayoutBinding?,
            baseView: View
    ) {
        // Read once here; the click listener keeps this object for every later click. If it is
        // null, three About clicks toggle nothing, but the left list is still rebuilt.
        val utilityParamWrapper = baseView.context.getUtilityDataSource().param.value

        utilityAdapter = UtilityAdapter(mContext, strings)
        utilityLayoutBinding?.utilLeft?.layoutManager = LinearLayoutManager(mContext)
        utilityLayoutBinding?.utilLeft?.adapter = utilityAdapter
        utilityLayoutBinding?.utilRight?.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        utilityLayoutBinding?.utilRight?.addItemDecoration(SpaceItemDecoration(5))
        // The right pane starts on the Ethernet adapter, which matches the IO entry; the IO branch
        // below reuses this instance.
        utilityEthernetAdapter = UtilityEthernetAdapter(mContext, baseView)
        utilityLayoutBinding?.utilRight?.adapter = utilityEthernetAdapter
        utilityAdapter?.setOnItemClickListener(object : OnMappingItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int, mapping: Mapping) {
                // mapping.value is compared with each UtilityTypeEnum value1; a value matching
                // none leaves the right pane and the counter unchanged.
                val type = mapping.value
                if (type == UtilityTypeEnum.Utility_IO.value1) {
                    if (utilityEthernetAdapter == null) {
                        utilityEthernetAdapter = UtilityEthernetAdapter(mContext, baseView)
                    }
                    // The adapter is reassigned only when a different kind is showing, so clicking
                    // the current entry again does not rebind the right pane.
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityEthernetAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityEthernetAdapter
                    }

                    // Any entry other than About resets the count, so About, LXI, About leaves it
                    // at 1, not 2.
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_LXI.value1) {
                    if (utilityLxiAdapter == null) {
                        utilityLxiAdapter = UtilityLxiAdapter(mContext)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityLxiAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityLxiAdapter
                    }
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_Setup.value1) {
                    if (utilitySetupAdapter == null) {
                        // Of all the adapters, only the Setup adapter also receives this popup.
                        utilitySetupAdapter = UtilitySetupAdapter(mContext, baseView, this@UtilityPopupWindow)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilitySetupAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilitySetupAdapter
                    }
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_About.value1) {
                    if (utilityAboutAdapter == null) {
                        utilityAboutAdapter = UtilityAboutAdapter(mContext)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityAboutAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityAboutAdapter
                    }
                    // Three clicks on "About" toggle engineering mode
                    clickAboutCount++
                    if (clickAboutCount >= 3) {
                        // Example: three About clicks give counts 1, 2 and 3. The third click
                        // toggles the mode and resets the count to 0, so a fourth click starts
                        // over at 1.
                        utilityParamWrapper?.toggleEngineeringMode()
                        val flag = utilityParamWrapper?.isEngineeringMode()?.value == true
                        // Turning engineering mode off also sets the debug dialog and
                        // rendering-time flags to false; turning it on leaves them as they are.
                        if (!flag){
                            utilityParamWrapper?.isShowDebugDialog()?.value = false
                            utilityParamWrapper?.isShowRenderingTime()?.value = false
                        }
                        // Rebuilds the left list so the Debug entry appears or disappears with the
                        // new mode.
                        notifyLeftDataSetChanged()
                        clickAboutCount = 0
                    }
                } else if (type == UtilityTypeEnum.Utility_Print_Screen.value1) {
                    if (utilityPrintScreenAdapter == null) {
                        utilityPrintScreenAdapter = UtilityPrintScreenAdapter()
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityPrintScreenAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityPrintScreenAdapter
                    }
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_OPTIONS.value1) {
                    if (utilityOptionAdapter == null) {
                        utilityOptionAdapter = UtilityOptionAdapter(mContext)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityOptionAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityOptionAdapter
                    }
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_Open_Source.value1) {
                    if (utilityOpenSourceAdapter == null) {
                        utilityOpenSourceAdapter = UtilityOpenSourceAdapter()
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityOpenSourceAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityOpenSourceAdapter
                    }
                    clickAboutCount = 0
                } else if (type == UtilityTypeEnum.Utility_Self_Check.value1) {
                    if (utilitySelfCheckAdapter == null) {
                        utilitySelfCheckAdapter = UtilitySelfCheckAdapter(mContext)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilitySelfCheckAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilitySelfCheckAdapter
                    }
                    clickAboutCount = 0
                }else if (type == UtilityTypeEnum.Utility_Debug.value1) {
                    if (utilityDebugAdapter == null) {
                        utilityDebugAdapter = UtilityDebugAdapter(mContext)
                    }
                    if (utilityLayoutBinding?.utilRight?.adapter !is UtilityDebugAdapter) {
                        utilityLayoutBinding?.utilRight?.adapter = utilityDebugAdapter
                    }
                    clickAboutCount = 0
                }
            }

        })
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The title and left list are reloaded from resources. Each created adapter then refreshes
        // its own text, and adapters never opened are null and skipped.
        binding?.title?.text = mContext.getString(R.string.system_msg_afg_wave_basic_utility)
        notifyLeftDataSetChanged()
        utilityEthernetAdapter?.onLanguageChanged()
        utilityLxiAdapter?.onLanguageChanged()
        utilitySetupAdapter?.onLanguageChanged()
        utilityAboutAdapter?.onLanguageChanged()
        utilityPrintScreenAdapter?.onLanguageChanged()
        utilityOptionAdapter?.onLanguageChanged()
        utilityOpenSourceAdapter?.onLanguageChanged()
        utilitySelfCheckAdapter?.onLanguageChanged()
        utilityDebugAdapter?.onLanguageChanged()
    }

    private fun notifyLeftDataSetChanged() {
        val list = getLeftListData(mContext)
        utilityAdapter?.setData(list)
        // The whole list is replaced and fully notified, since the Debug filter can add or remove
        // an entry.
        utilityAdapter?.notifyDataSetChanged()
    }

    // The debug entry is only listed in engineering mode
    private fun getLeftListData(context: Context):List<Mapping>{
        val isEngineeringMode = utilityDataSource?.param?.value?.isEngineeringMode()?.value
        val list = MappingHelper.getList(
                context,
                R.array.msg_afg_utility_func_list
        )
        // Example: with the mode null or false, the entry whose value equals Utility_Debug.value1
        // is dropped and all others are kept; with true, nothing is dropped.
        return list.filter {
            isEngineeringMode == true || it.value != UtilityTypeEnum.Utility_Debug.value1
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Resetting here keeps an About count started before closing from carrying into the next
        // showing.
        clickAboutCount = 0
    }

    companion object {
        /**
         * Only wraps the constructor. The given view becomes baseView, whose context supplies the
         * parameters in setUtilsTitleRecycler and which is passed to the Ethernet and Setup
         * adapters.
         */
        fun create(view: View): UtilityPopupWindow {
            return UtilityPopupWindow(view)
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // A key-up with code 36 closes the popup and is reported as handled; all other keys go to
        // BasePopup.
        if (keyCode == 36){
            dismiss()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }
}
