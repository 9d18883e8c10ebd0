/*
 * Edits the RS232 data of one sequence channel in a popup. The channel chosen through create
 * selects a SequenceParamWrapper, whose data items appear in a Compose grid. Edits made on
 * on-screen keyboards are saved straight into the wrapper's params. create must run before the
 * popup is built, because initAttributes and init both read the shared companion item. Clear and
 * Apply save command values on an IO coroutine, while Load and Save both open StoreDialog with the
 * channel's sequence name.
 */
package com.galbero.afg.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.utility.getIndexByChannelID
import com.galbero.afg.databinding.DialogRs232DataEditBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.afg.dialog.mmemory.StoreDialog
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.afg.util.getSeqDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RS232DataEditDialog : BasePopup<RS232DataEditDialog?>() {
    private lateinit var mBinding: DialogRs232DataEditBinding

    private var seqDataSource: SequenceDataSource? = null
    var sequenceParamWrapper: SequenceParamWrapper? = null

    companion object {
        /**
         * Because this sits in the companion, every instance shares it: the most recent create
         * call decides the channel for any dialog built afterwards, and it starts at 1.
         */
        private var item = 1
        fun create(item: Int): RS232DataEditDialog {
            this.item = item
            return RS232DataEditDialog()
        }
    }

    /**
     * Inflates the binding and hands the channel number to the layout before initViews runs init.
     */
    override fun initAttributes() {
        mBinding =
            DialogRs232DataEditBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        mBinding.item = item
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: RS232DataEditDialog?) {
        init()
    }

    private fun init() {
        val activity = ActivityUtils.getTopActivity()
        // If the top activity is not a LifecycleOwner, seqDataSource and sequenceParamWrapper stay
        // null, so the grid draws nothing and the length, clear and apply actions have no target.
        if (activity is LifecycleOwner) {
            mBinding.lifecycleOwner = activity
            seqDataSource = getSeqDataSource(contentView.context)

            sequenceParamWrapper = getSeqDataSource(mContext).getParamWrapper(item)
            mBinding.sequenceParamWrapper = sequenceParamWrapper
        }

        mBinding.DataGridList.setContent {
            ListContent()
        }

        // The keyboard opens with the wrapper's current rs232DataLength as its starting value.
        mBinding.dataLengthEdit.setOnClickListener{
            ViewUtil.showIpKeyboard(
                mBinding.root,
                ActivityUtils.getTopActivity().window.decorView,
                R.string.api_fgen_source_sequence_loop,
                Unit.Number, "64","8","8",
                sequenceParamWrapper?.rs232DataLength?.value?.value?.first,
                false,object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        // Commas are stripped before parsing, so "1,024" becomes "1024" and saves
                        // 1024.0. Text that still fails to parse is dropped without saving.
                        val result = machineValue.toString().replace(",","")
                        result.toDoubleOrNull()?.let{
                            sequenceParamWrapper?.param?.rs232DataLength?.save(it)
                        }
                    }
                })
        }

        // Load and Save open the same StoreDialog with the same arguments. The name comes from
        // sequenceList at the index that getIndexByChannelID gives for this channel.
        mBinding.loadButton.setOnClickListener {
            PopupWindowManager.show(
                StoreDialog::class.java, true,
                seqDataSource?.sequenceList?.value?.get(getIndexByChannelID(item))?.param?.name?.value!!,
                item
            )
        }

        mBinding.saveButton.setOnClickListener {
            PopupWindowManager.show(
                StoreDialog::class.java, true,
                seqDataSource?.sequenceList?.value?.get(getIndexByChannelID(item))?.param?.name?.value!!,
                item
            )
        }

        mBinding.clearButton.setOnClickListener {
            // The save runs on the IO dispatcher in a new scope that is not tied to the popup, so
            // a launched save still finishes after dismiss.
            CoroutineScope(Dispatchers.IO).launch {
                // Clear is sent by saving an empty string to the rs232Clear param.
                sequenceParamWrapper?.param?.rs232Clear?.save("")
            }
        }

        mBinding.applyButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // Apply is triggered by saving true to the rs232Apply param.
                sequenceParamWrapper?.param?.rs232Apply?.save(true)
            }
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    @Composable
    private fun ListContent() {
        // Each link in the chain may be null, and if any is, the grid is not composed at all.
        seqDataSource?.sequenceList?.value?.get(getIndexByChannelID(item))
            ?.let { wrapper ->
                val rs232DataList = wrapper.rs232DataList

                // The grid reports a clicked row's index, which is used directly as the position
                // in rs232DataList. Row 3 therefore edits rs232DataList[3] and titles the keyboard
                // "…-3".
                DataGridList(
                    sequenceWrapper = wrapper,
                    onItemClick = { index ->
                        val itemWrapper = rs232DataList.get(index)
                        ViewUtil.showRs232DataKeyboard(
                            title = mContext.getString(R.string.api_fgen_source_rs232_data) + "-" + index,
                            sourceDatas = itemWrapper.param.dataItem.value as String,
                            allowEmpty = false,
                            listener = object : KeyboardListenerAdapter() {
                                // The keyboard is asked to refuse empty input, and the current
                                // dataItem, which must hold a String for the cast above, is shown
                                // for editing.
                                override fun <T> resultMinUnitValueListener(
                                    machineValue: T,
                                    unit: Unit?,
                                    changeUnit: Boolean
                                ) {
                                    val result = machineValue.toString()
                                    // The entered text is saved unchanged into that row's own
                                    // dataItem, not into the channel wrapper.
                                    itemWrapper.param.dataItem.save(result)
                                    Timber.e("dataItem value: $result")
                                }
                            })
                    })
            }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Language changes can arrive before initAttributes has inflated the binding, and touching
        // an uninitialized lateinit would throw.
        if (this::mBinding.isInitialized) {
            // The title joins the channel label, the channel number and the RS232 label, for
            // example channel label + "2" + " " + data label.
            mBinding.title.text =
                mContext.getString(R.string.api_fgen_source_sequence_channel) + item + " " + mContext.getString(
                    R.string.api_fgen_source_rs232_data
                )
            mBinding.loadButton.text = mContext.getString(R.string.api_fgen_source_sequence_load)
            mBinding.clearButton.text = mContext.getString(R.string.msg_fgen_counter_clear)
            mBinding.saveButton.text = mContext.getString(R.string.msg_afg_preset_save)
            mBinding.applyButton.text = mContext.getString(R.string.msg_afg_wave_basic_apply)
        }
    }
}
