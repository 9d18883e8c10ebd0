/*
 * Popup that shows battery values through data binding and polls them while it is open. initViews
 * binds the shared battery parameter wrapper, then posts the first read at once. Each main-looper
 * handler message starts an IO coroutine that queries the battery port and schedules the next
 * message 2000 ms later. onDismiss clears the handler queue, which ends the loop. init must run
 * before the first message because the handler reads the lateinit batteryParam2.
 */
package com.galbero.fgen.dialog.utility

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.battery.BatteryParamWrapper
import com.galbero.fgen.databinding.DialogBatteryCompartmentBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getBatteryDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryCompartmentDialog : BasePopup<BatteryCompartmentDialog>() {

    private lateinit var mBinding: DialogBatteryCompartmentBinding



    internal lateinit var batteryParam2:BatteryParamWrapper



    override fun apply(): BatteryCompartmentDialog {

        super.apply()
        // The width is set after super.apply(), and update() applies the new size to the showing
        // window.
        popupWindow.width=800
        popupWindow.update()
        return this
    }

    override fun initAttributes() {

        mBinding = DialogBatteryCompartmentBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)

    }


    override fun initViews(view: View?, popup:BatteryCompartmentDialog) {

        init()
        // A zero delay makes the first read immediate; later reads use the 2000 ms default.
        delayToReadProperty(0)

    }

    private fun init(){

        // The !! throws if the battery data source has no param value yet.
        batteryParam2  = getBatteryDataSource(mContext).param.value!!

        //设置数据源
        mBinding.batteryParamWrapper = batteryParam2



        ActivityUtils.getTopActivity()?.let {

            // The binding gets a lifecycle owner only when the top activity is one; without it,
            // LiveData-backed bindings do not refresh on their own.
            if(it is LifecycleOwner){
                mBinding.lifecycleOwner = (it as LifecycleOwner);
            }


        }

        CoroutineScope(Dispatchers.Main).launch {

            //立即应用当前的绑定
            mBinding.executePendingBindings()
        }

        mBinding.close.setOnClickListener{

            dismiss()
        }

    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding.title.text = mContext.getString(R.string.msg_app_utility_battery_warehouse)}



    private fun stopReadProperty() {

        // A null token removes every pending message and callback, so no further read is
        // scheduled.
        handler.removeCallbacksAndMessages(null);

    }


    /**
     * 延时后周期读取电池属性
     */
    private fun delayToReadProperty(delayMillis:Long = 2000) {

        handler.sendEmptyMessageDelayed(0,delayMillis);
    }


    private val handler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {

            super.handleMessage(msg)

            // The handler does not wait for this coroutine, so the next read is scheduled 2000 ms
            // after this message even if these queries are still running.
            CoroutineScope(Dispatchers.IO).launch {

                batteryParam2.param.run {


                        // The four queries run one after another on the battery port, in this
                        // order.
                        temp.querySync(TSocketPortEnum.BATTERY_PORT.value1)
                        chargingCurrent.querySync(TSocketPortEnum.BATTERY_PORT.value1)
                        dischargeCurrent.querySync(TSocketPortEnum.BATTERY_PORT.value1)
                        voltage.querySync(TSocketPortEnum.BATTERY_PORT.value1)

                }

            }

            //延时再次读取
            delayToReadProperty();
        }
    }



    override fun onDismiss() {
        super.onDismiss()
        stopReadProperty();
    }

    companion object {

        fun create(): BatteryCompartmentDialog {

            return BatteryCompartmentDialog();

        }
    }
}
