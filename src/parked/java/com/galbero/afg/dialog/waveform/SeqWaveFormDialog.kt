/*
 * A popup that edits one sequence channel. It binds that channel's parameter wrapper from the
 * sequence data source, draws the channel's tracks in a Compose row list, and sends clicks to
 * keyboards, store dialogs and background saves. The channel index lives in a companion field that
 * create sets just before construction, so every instance reads whatever index was passed last.
 * init depends on the binding that initAttributes inflates, and onLanguageChanged relabels the
 * views only after that binding exists.
 */
package com.galbero.afg.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.seq.SeqWaveParamWrapper
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.databinding.DialogSeqWaveFormBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.dialog.keyboard.CeBoardListener
import com.galbero.afg.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.afg.dialog.mmemory.ImportType
import com.galbero.afg.dialog.mmemory.StoreDialog
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.afg.util.getSeqDataSource
import com.galbero.afg.view.RowMultilineList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqWaveFormDialog : BasePopup<SeqWaveFormDialog>() {

    /**
     * Holds the inflated layout; init, the click handlers and onLanguageChanged all reach the
     * views through it.
     */
    private lateinit var mBinding: DialogSeqWaveFormBinding
    /**
     * Stays null unless init finds a top activity that is a LifecycleOwner; every later use goes
     * through safe calls, so in that case the buttons and the list do nothing.
     */
    private var seqDataSource: SequenceDataSource? = null
    /**
     * Kept so a repeated click on the name field can dismiss a keyboard that is still showing
     * before it opens a new one.
     */
    private var imeDialog: IMEKeyBoardDialog? = null

    override fun initAttributes() {
        mBinding = DialogSeqWaveFormBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        // Binds the companion's channel index, which create has already set by the time the
        // instance inflates its layout.
        mBinding.item = item
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: SeqWaveFormDialog) {
        init()
    }

    private fun init() {
        // The lifecycle owner and the data source are set together, only when the top activity
        // qualifies; otherwise the wrapper binding stays unset.
        ActivityUtils.getTopActivity()?.let {
            if (it is LifecycleOwner) {
                mBinding.lifecycleOwner = it
                seqDataSource = contentView.context.getSeqDataSource()
                mBinding.sequenceParamWrapper = seqDataSource?.sequenceList?.value?.get(item)
            }
        }
        // The composable reads seqDataSource, so its content is set after the data source is
        // loaded above.
        mBinding.rowMultilineList.setContent {
            SequenceListContent(view = mBinding.rowMultilineList)
        }

        mBinding.orderEdit.setOnClickListener {
            if (imeDialog != null && imeDialog?.isShowing == true) {
                imeDialog?.dismiss()
                imeDialog = null
            }
            // Opens with empty initial text; the entered text is written as the channel name,
            // shown on the field, and then the keyboard is dismissed.
            imeDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java,
                "",
                true,
                object : CeBoardListener {
                    override fun resultMinUnitValueListener(machineValue: String) {
                        seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.setValue(machineValue, true, true)
                        mBinding.orderEdit.text = machineValue
                        imeDismiss()
                    }
                })
        }
        mBinding.loadButton.setOnClickListener {
            val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.value
            // Returns early when the name is null; item + 1 passes the 1-based channel number, so
            // item 0 is sent as channel 1.
            PopupWindowManager.show(StoreDialog::class.java, true, name ?: return@setOnClickListener, item + 1)
        }
        mBinding.saveButton.setOnClickListener {
            val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.value
            PopupWindowManager.show(StoreDialog::class.java, true, name ?: return@setOnClickListener, item + 1)
        }
        mBinding.clearButton.setOnClickListener {
            // The save runs in a new scope on the IO dispatcher, which is not tied to this popup,
            // so dismissing the popup does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                seqDataSource?.sequenceList?.value?.get(item)?.param?.clear?.save("")
            }
        }
        mBinding.applyButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                seqDataSource?.sequenceList?.value?.get(item)?.param?.applyState?.save(true)
            }
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }


    @Composable
    private fun SequenceListContent(view: ComposeView) {
        // Composes nothing when there is no wrapper for this channel.
        seqDataSource?.sequenceList?.value?.get(item)?.run {
            val list = seqWaveListData
            RowMultilineList(
                item = item,
                list = list,
                buildInClick = { sequenceItem ->
                    PopupWindowManager.show(
                        ArbSelectDialog::class.java, object : ArbSelectDialog.OnSelectWaveClickListener {
                            override fun onBuiltInClick() {
                                PopupWindowManager.show(
                                    BuiltInDialog::class.java,
                                    item,
                                    sequenceItem,
                                    0f,
                                    false
                                )
                            }

                            override fun onStoredClick() {
                                PopupWindowManager.show(StoreDialog::class.java,ImportType.SEQ_ARB, item + 1, sequenceItem)
                            }
                        },
                        false
                    )
                },
                loopClick = { sequenceItem ->
                    val seqTrack: SeqWaveParamWrapper? = list[sequenceItem]
                    ViewUtil.showIpKeyboard(
                        mBinding.root,
                        view,
                        R.string.api_fgen_source_sequence_loop,
                        Unit.Number,
                        "1000000",
                        "0",
                        "0",
                        seqTrack?.loop?.value?.value?.first,
                        false,
                        object : KeyboardListenerAdapter() {
                            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit, changeUnit: Boolean) {
                                // Commas are stripped before parsing, so "1,000" saves 1000.0;
                                // text that does not parse returns without saving anything.
                                val value = machineValue.toString().replace(",", "").toDoubleOrNull() ?: return
                                seqTrack?.param?.loop?.save(value)
                            }
                        },
                    )

                },
                lengthClick = { sequenceItem ->
                    val seqTrack: SeqWaveParamWrapper? = list?.get(sequenceItem)
                    ViewUtil.showIpKeyboard(
                        mBinding.root,
                        view,
                        R.string.api_fgen_source_sequence_length,
                        Unit.Number,
                        "1000000",
                        "8",
                        "8",
                        seqTrack?.length?.value?.value?.first,
                        false,
                        object : KeyboardListenerAdapter() {
                            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit, changeUnit: Boolean) {
                                // Follows the same parsing rule as the loop value, but saves to
                                // the track's length parameter.
                                val value = machineValue.toString().replace(",", "").toDoubleOrNull() ?: return
                                seqTrack?.param?.length?.save(value)
                            }
                        },
                    )

                },
            )

        }

    }

    /**
     * Dismisses without clearing the field; the name handler checks isShowing before it reuses the
     * field.
     */
    internal fun imeDismiss() {
        imeDialog?.dismiss()
    }


    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Reading an uninitialised lateinit throws, so relabelling is skipped when this is called
        // before initAttributes.
        if (!this::mBinding.isInitialized) return
        // Appends the 1-based channel number, so item 2 gives the channel label followed by 3.
        mBinding.title.text =
            mContext.getString(R.string.api_fgen_source_sequence_channel) + (item + 1)
        mBinding.nameText.text = mContext.getString(R.string.api_fgen_source_sequence_name)
        mBinding.loadButton.text = mContext.getString(R.string.api_fgen_source_sequence_load)
        mBinding.clearButton.text = mContext.getString(R.string.msg_fgen_counter_clear)
        mBinding.saveButton.text = mContext.getString(R.string.msg_afg_preset_save)
        mBinding.applyButton.text = mContext.getString(R.string.msg_afg_wave_basic_apply)
    }

    companion object {

        /**
         * A single shared value. Two dialogs created one after the other both read the second
         * index.
         */
        private var item: Int = 0
        fun create(item: Int): SeqWaveFormDialog {
            SeqWaveFormDialog.item = item
            return SeqWaveFormDialog()
        }
    }
}
