/*
 * A popup that shows the memory presets in a five-column Compose grid inside a view-binding
 * layout, and lets the user pick one, go back to the default, apply, save or delete.
 * initAttributes inflates the layout and sets up dimming. initViews then calls init, which reads
 * the memory and utility data sources once, builds the grid from presetListData and wires the
 * buttons. The chosen preset is shared through the wrapper's currentSelectIndex LiveData. Grid
 * cells write it, cell colours observe it, and the buttons read it or reset it, with -1 treated as
 * the default choice.
 */
package com.galbero.fgen.dialog.memory

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.LoadLast
import com.galbero.fgen.databinding.DialogPresetBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getMemoryDataSource
import com.galbero.fgen.util.getUtilityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresetDialog : BasePopup<PresetDialog>() {
    /**
     * Assigned in initAttributes and read by init and onLanguageChanged. onLanguageChanged checks
     * isInitialized first, so a language change before inflation does nothing.
     */
    private lateinit var mBinding: DialogPresetBinding

    companion object {
        fun create(): PresetDialog {
            return PresetDialog()
        }

    }

    override fun initAttributes() {
        mBinding = DialogPresetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(android.graphics.Color.BLACK)
    }

    override fun initViews(view: View?, popup: PresetDialog?) {
        init()
    }

    /**
     * Reloads the title and button labels from string resources so they follow the current locale.
     * The Compose grid labels come from preset names, not resources, so they are not touched here.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (this::mBinding.isInitialized) {
            mBinding.apply {
                title.text = mContext.getString(R.string.msg_afg_preset)
                defaultButton.text = mContext.getString(R.string.msg_afg_preset_default)
                applyButton.text = mContext.getString(R.string.msg_afg_preset_apply)
                saveButton.text = mContext.getString(R.string.msg_afg_preset_save)
                deleteButton.text = mContext.getString(R.string.msg_afg_preset_delete)
            }
        }
    }

    private fun init() {
        // The values read here are taken once when init runs. The grid and most listeners keep
        // using these references. Only the save listener reads memoryDataSource.param.value again
        // when it is clicked.
        val memoryDataSource = getMemoryDataSource(mContext)
        val param = memoryDataSource.param.value?.param
        val utilityDataSource = getUtilityDataSource(mContext)
        val memoryParamWrapper = memoryDataSource.param.value
        val presetListData = memoryParamWrapper?.presetListData ?: emptyList()
        mBinding.recyclerUser.setContent {
            val state = rememberLazyGridState()
            // If any link in this chain is null, stateRecallType is null. The checks below then
            // compare a null third value against LoadLast.Default.value1.
            val stateRecallType = utilityDataSource.param.value
                ?.recallType
                ?.value
                ?.observeAsState()
            val stateIndex = memoryParamWrapper
                ?.currentSelectIndex
                ?.observeAsState()
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                state = state
            ) {
                itemsIndexed(presetListData) { index, item ->
                    // The first preset is only selectable when the recall type is Default
                    val enable = (index != 0) ||
                            (index == 0 && stateRecallType?.value?.third == LoadLast.Default.value1)
                    // This matches enable: cell 0 is drawn at 1 - 0.5 = 0.5 opacity when the
                    // recall type is not Default, and every other cell is drawn at 1 - 0 = 1.
                    val alpha = (1f -
                            (if (index == 0 &&
                                stateRecallType?.value?.third != LoadLast.Default.value1
                            ) 0.5f else 0.0f))

                    // Only the cell whose index equals currentSelectIndex turns green. After the
                    // default button sets the index to -1, no cell is highlighted.
                    val color =
                        Color(if (stateIndex?.value == index) 0xFF3CB371 else 0xFF1B2022)

                    // Padding comes before clickable, so the 7.5dp top, start and end margins of
                    // the 100x60dp cell do not respond to taps. There is no bottom padding, so
                    // rows sit directly on each other's top margin.
                    val mModifier = Modifier
                        .size(100.dp, 60.dp)
                        .padding(top = 7.5.dp, start = 7.5.dp, end = 7.5.dp)
                        .clickable(
                            enabled = enable,
                        ) { memoryParamWrapper?.currentSelectIndex?.value = index }
                        .alpha(alpha)
                        .background(
                            color,
                            RoundedCornerShape(4.dp)
                        )
                        .border(
                            BorderStroke(
                                .5.dp,
                                Color(0xFF3E4D51)
                            ),
                            RoundedCornerShape(4.dp)
                        )

                    Row(
                        mModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The saved icon shows when valid is true or null. Only an explicit false
                        // shows the not-saved icon.
                        val presetSave = item.valid.value.observeAsState()
                        Image(
                            painterResource(
                                if (presetSave.value != false)
                                    R.drawable.ic_preset_user_saved
                                else
                                    R.drawable.ic_preset_user_not_save
                            ),
                            "img",
                            Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(start = 6.5.dp)
                        )
                        // Double quotes are removed from the name before display, and a null name
                        // is shown as the literal text NULL.
                        val nameState = item.name.value.observeAsState()
                        Text(
                            text = nameState.value?.replace("\"", "") ?: "NULL",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(6.5.dp, 0.dp, 6.5.dp, 0.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // The layout's data-binding variables get a lifecycle owner and the wrapper only when the
        // top activity is a LifecycleOwner. Otherwise those bindings are left unset.
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            if (activity is LifecycleOwner) {
                mBinding.setLifecycleOwner(activity)
                memoryDataSource.param.value?.let { mBinding.setParamWrapper(it) }
            }
        }

        mBinding.defaultButton.setOnClickListener {
            memoryParamWrapper?.currentSelectIndex?.value = -1
        }

        // Nothing happens if param was null when init ran. A null index is not equal to -1, so it
        // follows the preset-apply path. Only -1 opens DefaultDialog.
        mBinding.applyButton.setOnClickListener {
            param?.let {
                val index = memoryParamWrapper?.currentSelectIndex?.value
                if (index != -1) {
                    PopupWindowManager.showPresetApply(
                        CommonDialog::class.java,
                        memoryDataSource
                    )
                } else {
                    PopupWindowManager.show(DefaultDialog::class.java, false, true)
                }
            }
        }

        // The save runs on the IO dispatcher. The current index is turned into the string key, so
        // index 3 saves under "3", a null index falls back to "0", and -1 is passed as "-1".
        mBinding.saveButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                memoryDataSource.param.value?.param?.saveConfig?.save(
                    (memoryParamWrapper
                        ?.currentSelectIndex
                        ?.value
                        ?: 0)
                        .toString()
                )
            }
        }

        // Like apply, this needs param to be non-null. The delete confirmation gets the data
        // source, not the selected index.
        mBinding.deleteButton.setOnClickListener {
            param?.let {
                PopupWindowManager.showPresetDelete(
                    CommonDialog::class.java,
                    memoryDataSource
                )
            }
        }

        // Closing only dismisses the popup. currentSelectIndex keeps its value for the next time
        // the popup opens.
        mBinding.close.setOnClickListener { dismiss() }

    }
}
