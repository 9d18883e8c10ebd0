/*
 * Popup for viewing and editing the IQ waveform settings of the currently selected channel. It
 * inflates a data-bound layout and binds the selected channel's SequenceParamWrapper to it. Its
 * click listeners open popup spinners or numeric keyboards, and each result is saved through the
 * wrapper's param fields. LiveData observers on length, symbol rate, mode type and filter type
 * keep the texts and images current, and they are kept in fields so they can be removed again. A
 * callback on the selected channel re-runs the remove, rebind and observe sequence, and dismissing
 * the dialog removes the observers.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTApiIQFilterTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiIQModeTypeTypeEnumFromValue1
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.databinding.DialogIqSettingsBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.symbolRateUnitList
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.pairToString
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IQSettingsDialog : BasePopup<IQSettingsDialog>() {
    /**
     * Stays null until initAttributes inflates the layout, which is why every later access goes
     * through a safe call.
     */
    private var mBinding: DialogIqSettingsBinding? = null
    /**
     * Replaced on each channel change; removeObservers relies on it still holding the wrapper the
     * current observers were registered on.
     */
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    /**
     * These four observer references let removeObservers detach exactly the instances this dialog
     * added, leaving other observers of the same LiveData untouched.
     */
    private var lengthObserver: Observer<Pair<String, String>>? = null
    private var symbolRateObserver: Observer<Pair<String, String>>? = null
    private var modeTypeObserver: Observer<Triple<Int, Int, Int>>? = null
    private var filterTypeObserver: Observer<Triple<Int, Int, Int>>? = null

    override fun initAttributes() {
        // The layout is inflated from mContext, and its root becomes the popup's content view.
        mBinding = DialogIqSettingsBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: IQSettingsDialog) {
        init()
    }

    private fun init() {
        // Both data sources come from mContext; the sequence source supplies one param wrapper per
        // channel.
        val utilityDataSource = getUtilityDataSource(mContext)
        val seqDataSource = getSeqDataSource(mContext)
        // Read only once, so the selectedChannel captured below is the one held when the dialog
        // opened.
        val utilityParamWrapper = utilityDataSource.param.value
        // This binds the wrapper before the lifecycle owner is set, so the binding already has
        // data when the owner is attached.
        getCurrentCoupleParamAndBindToXml(utilityDataSource,seqDataSource)

        val topActivity = ActivityUtils.getTopActivity()
        // When the top activity is not a LifecycleOwner, the binding gets no owner, initObserver
        // registers nothing and onDismiss skips removal.
        if (topActivity != null && topActivity is LifecycleOwner) {
            mBinding?.lifecycleOwner = topActivity
        }

        initObserver()
        // When the selected channel changes, the wrapper for the new channel is fetched again and
        // pushed into the binding, and the observers move to it on the main thread, where LiveData
        // allows it. This keeps the dialog editing and showing the current channel.
        val selectedChannel = utilityParamWrapper?.param?.selectedChannel
        val channelCallback =
            object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // 在这里处理属性变化事件
                    CoroutineScope(Dispatchers.Main).launch {
                        // This must run before rebinding, because it removes observers from
                        // whatever sequenceParamWrapper holds; after the field switches to the new
                        // channel's wrapper, the old observers could no longer be reached.
                        removeObservers()
                        getCurrentCoupleParamAndBindToXml(utilityDataSource,seqDataSource)
                        initObserver()
                    }
                }
            }
        selectedChannel?.addOnPropertyChangedCallback(channelCallback)
        // This ties the channel callback to window attachment, so channel changes after the
        // popup's view is detached do not trigger a rebind.
        mBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                selectedChannel?.addOnPropertyChangedCallback(channelCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                selectedChannel?.removeOnPropertyChangedCallback(channelCallback)
            }
        })

        addListeners()

        // 设置 close 按钮的点击事件
        mBinding?.close?.setOnClickListener {
            // Dismissing leads to onDismiss, which detaches the LiveData observers.
            dismiss()
        }
    }

    private fun addListeners() {
        // The options come from a string array resource, and the chosen item's value is saved as
        // the IQ data type.
        mBinding?.dataTypeSpinner?.setOnClickListener { view ->
            val context = view.context
            val dataList = MappingHelper.getList(
                context,
                R.array.api_fgen_source_iq_signal_code_type_list
            )
            // The popup is placed using the dialog's anchor view, height and bottom Y, and the
            // callback's position indexes into the same dataList.
            ViewUtil.showPopupSpinner(this@IQSettingsDialog.getAnchorView(),
                dataList,
                view,
                this@IQSettingsDialog.getHeight(),
                this@IQSettingsDialog.getYBottom()
            ) { anchorView, contentView, position ->
                val selectedItem = dataList[position]
                sequenceParamWrapper?.param?.iqDataType?.save(selectedItem.value)
            }
        }

        // This opens the IQ keyboard for the data length, pre-filled with the first part of the
        // wrapper's current length pair.
        mBinding?.lengthEdit?.setOnClickListener {
            ViewUtil.showIQKeyboard(
                R.string.api_fgen_source_iq_data_length,
                Unit.Number,
                "",
                "",
                "1000",
                sequenceParamWrapper?.iqLength?.value?.value?.first,
                true,
                object :
                    KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        // Thousands separators are stripped before parsing, so "1,000" becomes
                        // 1000.0; text that does not parse gives null and nothing is saved.
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        value?.let {
                            sequenceParamWrapper?.param?.iqLength?.save(it)
                        }
                    }
                })
        }

        // Symbol rate uses the compose keyboard, passing symbolRateUnitList for both unit
        // arguments and the current unit from the second part of the pair.
        mBinding?.symbolRateEdit?.setOnClickListener {
            //选择键盘
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_advance_iq_symbol_rate,
                sequenceParamWrapper?.iqSymbolRate?.value?.value?.first,
                symbolRateUnitList,
                symbolRateUnitList,
                sequenceParamWrapper?.iqSymbolRate?.value?.value?.second,
                true,
                object :
                    com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter() {

                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        // The same comma stripping and null skip as for length, so only a parsed
                        // number reaches iqSymbolRate.
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        value?.let {
                            sequenceParamWrapper?.param?.iqSymbolRate?.save(it)
                        }
                    }
                })
        }

        // The chosen modulation type's value is saved, and the modeType observer then refreshes
        // modTypeImg.
        mBinding?.modTypeSpinner?.setOnClickListener { view ->
            val context = view.context
            val dataList = MappingHelper.getList(
                context,
                R.array.api_fgen_source_advance_iq_mode_type
            )
            ViewUtil.showPopupSpinner(this@IQSettingsDialog.getAnchorView(),
                dataList,
                view,
                this@IQSettingsDialog.getHeight(),
                this@IQSettingsDialog.getYBottom()
            ) { anchorView, contentView, position ->
                val selectedItem = dataList[position]
                sequenceParamWrapper?.param?.iqModeType?.save(selectedItem.value)
            }
        }

        // The source code type is picked from its own array resource and saved like the data type.
        mBinding?.codeTypeSpinner?.setOnClickListener { view ->
            val context = view.context
            val dataList = MappingHelper.getList(
                context,
                R.array.api_fgen_source_iq_source_code_type_list
            )
            ViewUtil.showPopupSpinner(this@IQSettingsDialog.getAnchorView(),
                dataList,
                view,
                this@IQSettingsDialog.getHeight(),
                this@IQSettingsDialog.getYBottom()
            ) { anchorView, contentView, position ->
                val selectedItem = dataList[position]
                sequenceParamWrapper?.param?.iqCodeType?.save(selectedItem.value)
            }
        }

        // The chosen filter type's value is saved, and the filterType observer then refreshes
        // filterImg.
        mBinding?.filterTypeSpinner?.setOnClickListener { view ->
            val context = view.context
            val dataList = MappingHelper.getList(
                context,
                R.array.api_fgen_source_iq_filter_type_list
            )
            ViewUtil.showPopupSpinner(this@IQSettingsDialog.getAnchorView(),
                dataList,
                view,
                this@IQSettingsDialog.getHeight(),
                this@IQSettingsDialog.getYBottom()
            ) { anchorView, contentView, position ->
                val selectedItem = dataList[position]
                sequenceParamWrapper?.param?.iqFilterType?.save(selectedItem.value)
            }
        }

        // The alpha/BT value is entered with Unit.none, while length and oversampling use
        // Unit.Number.
        mBinding?.alphaBTEdit?.setOnClickListener {
            ViewUtil.showIQKeyboard(
                R.string.api_fgen_source_advance_iq_alpha,
                Unit.none,
                "",
                "",
                "0.25",
                sequenceParamWrapper?.iqAlphaBt?.value?.value?.first,
                true,
                object :
                    KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        value?.let {
                            sequenceParamWrapper?.param?.iqAlphaBt?.save(it)
                        }
                    }
                })
        }

        // Oversampling follows the same keyboard flow as length, with its own default string and
        // the current value taken from iqOverSampling.
        mBinding?.overSamplingEdit?.setOnClickListener {
            ViewUtil.showIQKeyboard(
                R.string.api_fgen_source_advance_iq_oversampling,
                Unit.Number,
                "",
                "",
                "16",
                sequenceParamWrapper?.iqOverSampling?.value?.value?.first,
                true,
                object :
                    KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        value?.let {
                            sequenceParamWrapper?.param?.iqOverSampling?.save(it)
                        }
                    }
                })
        }

        mBinding?.applyButton?.setOnClickListener {
            // Unlike the other saves, which run on the click thread, apply runs on the IO
            // dispatcher and saves a fixed string instead of a user value.
            CoroutineScope(Dispatchers.IO).launch {
                sequenceParamWrapper?.param?.iqApply?.save("iqApply")
            }
        }
    }

    private fun getCurrentCoupleParamAndBindToXml(
        utilityDataSource: UtilityDataSource,
        sequenceDataSource: SequenceDataSource
    ){
        // The channel is looked up on every call, so a rebind after a channel change picks up the
        // new selection.
        val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
        LogUtil.TimberWrapper.d("currentSelectChannel: $currentSelectChannel")

        sequenceParamWrapper = sequenceDataSource.getParamWrapper(currentSelectChannel)
        // Setting the variable is what lets the layout's binding expressions read this channel's
        // values.
        mBinding?.seqParamWrapper = sequenceParamWrapper

        // This sets the images from the LiveData values already present, so they are correct
        // before any observer fires, then executePendingBindings applies the new wrapper right
        // away instead of on the next frame.
        CoroutineScope(Dispatchers.Main).launch {
            sequenceParamWrapper?.iqModeType?.value?.value?.let {
                val modeTypeImgResource = getModeTypeImgResource(it)
                mBinding?.modTypeImg?.setImageResource(modeTypeImgResource)
            }

            sequenceParamWrapper?.iqFilterType?.value?.value?.let {
                val filterTypeImgResource = getFilterTypeImgResource(it)
                mBinding?.filterImg?.setImageResource(filterTypeImgResource)
            }

            mBinding?.executePendingBindings()
        }
    }

    private fun initObserver() {
        // Observers are registered only when the binding has a lifecycle owner; each one is kept
        // in its field through also.
        mBinding?.lifecycleOwner?.let { lifecycleOwner ->
            sequenceParamWrapper?.iqLength?.value?.observe(lifecycleOwner, Observer<Pair<String, String>> {
                // Length is formatted with pairToString(2), while symbol rate uses the default
                // pairToString.
                val pairToString = it.pairToString(2)
                mBinding?.lengthEdit?.text = pairToString
            }.also { lengthObserver = it })

            sequenceParamWrapper?.iqSymbolRate?.value?.observe(lifecycleOwner, Observer<Pair<String, String>> {
                val pairToString = it.pairToString()
                mBinding?.symbolRateEdit?.text = pairToString
            }.also { symbolRateObserver = it })

            // Only the third element of the triple selects the image, through
            // getModeTypeImgResource.
            sequenceParamWrapper?.iqModeType?.value?.observe(lifecycleOwner, Observer<Triple<Int, Int, Int>> {
                mBinding?.modTypeImg?.setImageResource(getModeTypeImgResource(it))
            }.also { modeTypeObserver = it })

            sequenceParamWrapper?.iqFilterType?.value?.observe(lifecycleOwner, Observer<Triple<Int, Int, Int>> {
                mBinding?.filterImg?.setImageResource(getFilterTypeImgResource(it))
            }.also { filterTypeObserver = it })
        }
    }

    /**
     * Removes only this dialog's observers, from the wrapper they were added to.
     */
    private fun removeObservers() {
        // Each removal runs only when that observer was stored, and it is removed from the wrapper
        // currently in sequenceParamWrapper.
        lengthObserver?.let { sequenceParamWrapper?.iqLength?.value?.removeObserver(it) }
        symbolRateObserver?.let { sequenceParamWrapper?.iqSymbolRate?.value?.removeObserver(it) }
        modeTypeObserver?.let { sequenceParamWrapper?.iqModeType?.value?.removeObserver(it) }
        filterTypeObserver?.let { sequenceParamWrapper?.iqFilterType?.value?.removeObserver(it) }
    }

    /**
     * The triple's third element is looked up in the mode type enum, and that entry's pic1 name is
     * resolved to a drawable id.
     */
    private fun getModeTypeImgResource(it: Triple<Int, Int, Int>): Int =
        ContextUtil.getIdentifier(mContext, getTApiIQModeTypeTypeEnumFromValue1(it.third)?.pic1, "drawable")

    /**
     * This is the filter counterpart: the third element goes through the filter type enum to a
     * drawable id from pic1.
     */
    private fun getFilterTypeImgResource(it: Triple<Int, Int, Int>): Int =
        ContextUtil.getIdentifier(mContext, getTApiIQFilterTypeEnumFromValue1(it.third)?.pic1, "drawable")

    override fun onDismiss() {
        super.onDismiss()
        // Observers exist only when a lifecycle owner was set, so removal is tied to that same
        // condition.
        mBinding?.lifecycleOwner?.let { removeObservers() }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The title text is reloaded from resources so it follows the new language.
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_source_sequence_iq_setting)
    }

    companion object {
        /**
         * This builds a bare instance; layout and listeners are set up later, when the base class
         * calls initAttributes and initViews.
         */
        fun create(): IQSettingsDialog {
            return IQSettingsDialog()
        }
    }
}
