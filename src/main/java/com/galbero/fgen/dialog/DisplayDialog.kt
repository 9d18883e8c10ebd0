/*
 * Shows a popup bound to the display parameters that can be stretched to the full screen. It
 * consumes every panel key, and releasing the utility key saves displayState as true.
 */
package com.galbero.fgen.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogDisplayBinding
import com.galbero.fgen.util.getDisplayDataSource

class DisplayDialog : BasePopup<DisplayDialog>() {
    private lateinit var binding: DialogDisplayBinding
    private var displayParamWrapper: DisplayParamWrapper? = null

    companion object {
        fun create(): DisplayDialog {
            return DisplayDialog()
        }
    }

    override fun initAttributes() {
        binding = DialogDisplayBinding.inflate(LayoutInflater.from(mContext))
        contentView = binding.root
    }

    fun setFullScreen() : DisplayDialog{
        // Turning off clipping lets the window reach the full screen size set below; update()
        // applies the new size to a window that is already shown.
        popupWindow.isClippingEnabled = false
        popupWindow.width = ScreenUtils.getScreenWidth()
        popupWindow.height = ScreenUtils.getScreenHeight()
        popupWindow.update()
        return this
    }

    override fun initViews(view: View, popup: DisplayDialog) {
        // Takes the current value once; if the source has none yet, the layout is bound to null.
        displayParamWrapper = getDisplayDataSource(contentView.context).param.value
        // Without a top activity nothing is bound; a top activity that is not a LifecycleOwner
        // still gets the wrapper but no lifecycle owner.
        ActivityUtils.getTopActivity()?.let {
            if (it is LifecycleOwner) {
                binding.lifecycleOwner = it
            }
            binding.paramWrapper = displayParamWrapper
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        when (KeyHelper.keyMap[keyCode]) {
            TUIKeyEnum.KEY_UTILITY -> {
                displayParamWrapper?.param?.displayState?.save(true)
            }
            else -> { }
        }
        // Returns true for every key, so no key reaches the base class.
        return true
    }
}
