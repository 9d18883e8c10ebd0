/*
 * Shows a popup that hosts a Compose editor for the arbitrary wave held at index 1 of the
 * wave-form data source, the same wrapper that CreateArbWaveDialog's apply button fills. On init
 * it fetches that wrapper, resolves the sequence wrapper for the currently selected channel, and
 * ties the binding to the top activity's lifecycle. A callback on the selected-channel property
 * re-resolves the channel wrapper and refreshes the bindings. That callback is added at init and
 * on each attach of the root view, and removed on each detach.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.Observable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogArbBuildBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArbBuildDialog : BasePopup<ArbBuildDialog>() {
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    private var utilityParamWrapper: UtilityParamWrapper? = null
    private var waveParamWrapper: CreateWaveParamWrapper? = null
    var mBinding: DialogArbBuildBinding? = null
    override fun initAttributes() {
        mBinding = DialogArbBuildBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding?.root)

        setFocusAndOutsideEnable(true) //popWindow获取焦点
    }

    override fun initViews(contentView: View?, popupWindow: ArbBuildDialog?) {
        init()
    }

    fun setFullScreen(): ArbBuildDialog {
        // Width and height are each the screen size minus 16 px, and update() applies the new size
        // to a window that is already showing; returning this lets callers chain it after
        // create().
        popupWindow.width = ScreenUtils.getScreenWidth() - 16
        popupWindow.height = ScreenUtils.getScreenHeight() - 16
        popupWindow.update()
        return this
    }

    private fun init() {
        // Index 1 is the wrapper that CreateArbWaveDialog's apply writes length, loop and
        // lengthAll into, so this editor shows the result of that dialog.
        waveParamWrapper = getWaveFormDataSource(
            mContext, ).param.value?.get(1)

        val utilityDataSource = getUtilityDataSource(mContext)
        val sequenceDataSource = getSeqDataSource(mContext)
        val value = utilityDataSource.param.value
        // Runs once right away so the binding matches the current channel before any
        // channel-change callback fires.
        getCurrentCoupleParamAndBindToXml(utilityDataSource, sequenceDataSource)

        //设置 lifecycleOwner
        ActivityUtils.getTopActivity()?.let { activity ->
            if (activity is LifecycleOwner) {
                // The lifecycle owner is set only when the top activity implements LifecycleOwner;
                // otherwise the binding has no owner to observe LiveData with.
                mBinding?.lifecycleOwner = activity
            }
        }

        //utilityParam的回调
        val selectedChannel = value?.param?.selectedChannel
        //当多通道时，可以选中不同通道，此时选中通道回调 选中通道回调
        val channelCallback = object : Observable.OnPropertyChangedCallback() {
            // Any property change on the selected channel re-runs the lookup, which replaces
            // sequenceParamWrapper with the wrapper for the newly selected channel.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCurrentCoupleParamAndBindToXml(
                    utilityDataSource,
                    sequenceDataSource
                )
            }
        }
        // If the utility param or its selectedChannel is null, no callback is registered and
        // channel changes are never picked up.
        selectedChannel?.addOnPropertyChangedCallback(channelCallback)
        // Detaching removes the callback so channel changes are ignored while the view is off
        // screen; attaching adds it again.
        mBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                selectedChannel?.addOnPropertyChangedCallback(channelCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                selectedChannel?.removeOnPropertyChangedCallback(channelCallback)
            }
        })

        //通过Compose显示任意波编辑内容
        mBinding?.apply {
           // The Compose content renders nothing while waveParamWrapper is null, so a data source
           // without an index-1 entry gives an empty editor area.
           arbBuild.setContent{
               waveParamWrapper?.let {
                   ArbBuildContent(
                       it,
                   )
               }
           }
        }

        //点击关闭
        mBinding?.close?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 根据当前通道获取wrapper更新的oputput 到 databinding
     */
    private fun getCurrentCoupleParamAndBindToXml(
        utilityDataSource: UtilityDataSource,
        sequenceDataSource: SequenceDataSource

    ) {
        // Reads the selected channel from the utility source and stores that channel's sequence
        // wrapper in the field. It then posts executePendingBindings to the main dispatcher,
        // because data binding must be flushed on the UI thread and the channel callback may
        // arrive elsewhere.
        val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()

        LogUtil.TimberWrapper.d("currentSelectChannel: $currentSelectChannel")
        //通过 SequenceDataSource 获取 访问指定通道的参数
        sequenceParamWrapper = sequenceDataSource.getParamWrapper(currentSelectChannel)
        //在主线程启动协程刷新绑定
        CoroutineScope(Dispatchers.Main).launch {
            //刷新xml里的绑定，改变xml里数据了
            mBinding?.executePendingBindings()
        }
    }


    override fun onLanguageChanged() {
        super.onLanguageChanged()
    }

    companion object{
        /**
         * Returns a bare instance; BasePopup later calls initAttributes and initViews, and those
         * build the binding and wire the listeners.
         */
        fun create(): ArbBuildDialog {
            return ArbBuildDialog()
        }
    }
}
