/*
 * Shows a dimmed popup where the user picks an output type from a horizontal row of
 * image-and-label cards. initAttributes inflates the view binding, and initViews then fills the
 * binding's Compose host from the utility data source's current parameters. Each card observes the
 * wrapper's output-type LiveData and highlights itself when the third component matches its own
 * value. Tapping an unselected card passes the wrapper's param and the chosen value to a
 * confirmation popup through PopupWindowManager, then dismisses this dialog.
 */
package com.galbero.fgen.dialog.memory

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogOutputSettingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.OutputTypeConfirmDialog
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.MappingHelper

class OutputSettingDialog : BasePopup<OutputSettingDialog>() {

	/**
	 * Assigned only in initAttributes; init reads it without a check, so it relies on
	 * initAttributes having run before initViews.
	 */
	private lateinit var mBinding: DialogOutputSettingBinding

	companion object {
		/**
		 * Returns a new instance on every call, so no dialog state carries over between showings.
		 */
		fun create(): OutputSettingDialog {
			return OutputSettingDialog()
		}
	}

	override fun initAttributes() {
		mBinding = DialogOutputSettingBinding.inflate(LayoutInflater.from(mContext))
		setContentView(mBinding.root)
		setFocusAndOutsideEnable(true)
		// The backdrop is black at 50% dim while the popup is shown.
		setBackgroundDimEnable(true)
			.setDimValue(0.5f)
			.setDimColor(android.graphics.Color.BLACK)
	}

	override fun initViews(view: View, popup: OutputSettingDialog) {
		init()
	}

	override fun onLanguageChanged() {
		super.onLanguageChanged()
		// The language may change before the popup has been built
		if (::mBinding.isInitialized) {
			mBinding.title.text = mContext.getString(R.string.api_fgen_output_type)
		}
	}

	private fun init() {
		val dataSource = getUtilityDataSource(mContext)
		// The value is nullable; when it is null no Compose content is set, so the row stays empty
		// while the close button still works.
		val param = dataSource.param.value

		if (param != null) {
			mBinding.recyclerOutputType.setContent {
				OutputTypeContent(mContext, param)
			}
		}

		(ActivityUtils.getTopActivity() as? LifecycleOwner)?.let { activity ->
			mBinding.lifecycleOwner = activity
		}

		mBinding.close.setOnClickListener {
			dismiss()
		}
	}
}

/**
 * Builds one card per entry of the output-type array, centred in the row with a fixed gap between
 * cards.
 */
@Composable
private fun OutputTypeContent(context: Context, wrapper: UtilityParamWrapper) {

    val listType = MappingHelper.getList(context, R.array.api_fgen_output_type)

    LazyRow(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every card subscribes to the same LiveData, so one change recomposes every card; a null
        // value leaves curOutputType null and no card selected.
        itemsIndexed(listType) { index, item ->
            val curOutputType = wrapper.outputType.value.observeAsState().value?.third

            val selected = (curOutputType == item.value)

            // Unselected cards use the background colour as their border, so only the selected
            // card shows a visible outline.
            val borderColor =
                if (selected) colorResource(id = R.color.app_main_color) else primaryMenuWidgetBackground

            Box(modifier = Modifier
                .size(150.dp, 140.dp)
                .background(primaryMenuWidgetBackground, RoundedCornerShape(4.dp))
                .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .clickable {
                    // Tapping the card that is already selected does nothing and leaves the dialog
                    // open.
                    if (!selected) {
                        // 修改输出类型前显示弹窗
                        PopupWindowManager.showOutputTypeApply(
                            OutputTypeConfirmDialog::class.java,
                            wrapper.param,
                            item.value
                        )
                        // 隐藏输出类型框
                        PopupWindowManager.dismiss(OutputSettingDialog::class.java)
                    }
                }, contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    Image(
                        painterResource(id = item.picResId),
                        "",
                        modifier = Modifier.size(80.dp, 60.dp)
                    )
                    Text(
                        stringResource(id = item.strResId),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(0.dp, 5.dp, 0.dp, 0.dp),
                        fontSize = 18.sp, color = Color.White
                    )
                }
            }

            // The spacer goes only between cards: with three types, cards 0 and 1 each get a 24dp
            // gap after them and card 2 none.
            if (index < listType.size - 1) {
                Spacer(modifier = Modifier.width(24.dp))
            }
        }
    }
}
