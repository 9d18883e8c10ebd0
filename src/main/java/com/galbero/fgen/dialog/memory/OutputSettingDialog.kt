package com.galbero.fgen.dialog.memory

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogOutputSettingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource

/**
 * Popup listing output types from the utility parameters, with a half-dimmed black backdrop and a
 * close button.
 */
class OutputSettingDialog : BasePopup<OutputSettingDialog>() {

	private lateinit var mBinding: DialogOutputSettingBinding

	companion object {
		fun create(): OutputSettingDialog {
			return OutputSettingDialog()
		}
	}

	override fun initAttributes() {
		mBinding = DialogOutputSettingBinding.inflate(LayoutInflater.from(mContext))
		setContentView(mBinding.root)
		setFocusAndOutsideEnable(true)
		setBackgroundDimEnable(true)
			.setDimValue(0.5f)
			.setDimColor(Color.BLACK)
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
		val dataSource = mContext.getUtilityDataSource()
		val param = dataSource.param.value

		// If the utility parameters hold no value yet, no content is set and the list stays empty;
		// nothing here fills it in later.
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
