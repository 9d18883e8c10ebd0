/*
 * Loads the native library and is the bridge between Kotlin and native code: the external
 * functions call into native code, and the callbacks below turn string messages from native code
 * into property updates and toasts. Each callback builds a key from sid, mid and extra, looks up
 * the matching property wrapper, and parses the string values for that property's type. Lookups
 * that find nothing and values that do not parse are dropped without error. The object's shared
 * state is the IO coroutine scope used for the limit warning beep.
 */
package com.galbero.fgen.util

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.CoreApplication
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.MessageID
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.data.wave.WaveParam
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

object GL2JNILib {


    /**
     * Lives as long as the object and is used only to run the warning beep in showLimitMessage.
     */
    private val scope : CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs on first access to the object, so the library is loaded before any external function
     * can be called.
     */
    init {
        @Suppress("DEPRECATION")
        System.loadLibrary("gl2jni")
    }

    /**
     * A Void? return means the native call gives Kotlin no usable result.
     */
    external fun initSCPI(): Void?
    external fun transformValueWithStepInterpolation(): Void?
    external fun step(): Void?
    external fun waveGenerate(param: WaveParam): Void?

    external fun init(): Int
    external fun copy(x1: Int, x2: Int): Boolean
    external fun paste( type: Int, x1: Int, x2 : Int): Long
    external fun flipHori(x1: Int, x2: Int): Void?
    external fun flipVer(x1: Int, x2: Int): Void?
    external fun cut(x1: Int, x2: Int): Boolean
    external fun undo(): Long
    external fun redo(): Long
    external fun save(fileName: String): String
    external fun parseSCPI(command: String): Void?



    fun onValueUpdate(sid: String, mid: String, extra: String, value: String) {
        LogUtil.TimberWrapper.d("onValueUpdate", "sid: $sid, mid: $mid, extra: $extra, value: $value")
        // Unknown keys give null, and the update is then dropped.
        val propertyWrapper = getProperty(getPropertyKey(sid, mid, extra))
        propertyWrapper?.let { updatePropertyValue(it, value) }
    }

    private fun updatePropertyValue(propertyWrapper: PropertyWrapper<*>,value : String) {
        // Properties with syncEnable off ignore all incoming values.
        if(!propertyWrapper.property.syncEnable){
            return
        }
        val property = propertyWrapper.property
        // The when has no else branch, so property types not listed here are left unchanged.
        when (property) {
            is DoubleProperty -> {
                // A value that does not parse leaves the property as it was, e.g. "abc" here, or
                // "1.5" for an IntProperty.
                value.toDoubleOrNull()?.let {
                    propertyWrapper.property.setValue(it)
                }
            }
            is IntProperty -> {
                value.toIntOrNull()?.let {
                    propertyWrapper.property.setValue(it)
                }
            }
            is StringProperty -> {
                propertyWrapper.property.setValue(value)
            }
            is BooleanProperty -> {
                // Mapping the native text to a boolean is left to the property's own
                // convertFromSCPI.
                val booleanVal = propertyWrapper.property.convertFromSCPI(value)
                propertyWrapper.property.setValue(booleanVal)
            }
        }
    }


    fun onMenuUpdate(sid: String, mid: String, state: String) {
        // Menu state is always looked up with extra fixed at "-1".
        val propertyWrapper = getProperty(getPropertyKey(sid, mid, "-1"))
        propertyWrapper?.let {
            // "0" gives false and any other integer, e.g. "2", gives true. Text that is not an
            // integer is ignored.
            state.toIntOrNull()?.let { intValue ->
                val bool = intValue != 0
                it.available.postValue(bool)
            }
        }
    }



    /**
     * Only double properties with readRange set accept bounds. Each bound parses on its own, so a
     * bad min still lets a good max through.
     */
    private fun onUpdateValueAndRange(sid: String, mid: String, extra: String, minValue: String, maxValue: String){
        val propertyWrapper = getProperty(getPropertyKey(sid, mid, extra))
        propertyWrapper?.let { wrapper ->
            if(wrapper is DoublePropertyWrapper && wrapper.property.readRange){
                minValue.toDoubleOrNull()?.let{
                    wrapper.property.minValue = it
                }
                maxValue.toDoubleOrNull()?.let {
                    wrapper.property.maxValue = it
                }
            }
        }
    }

    /**
     * C++->java/kotlin
     *
     */
    private fun showWarningMessage(mid: String) {
        Timber.e("showWarningMessage mid $mid")
        // A mid that is not numeric is treated as 0. If no MessageID constant has that value, the
        // method returns with no toast. The lowercased constant name is used as the string
        // resource name.
        val variableName = ReflectUtil.getVariableNameByValue(MessageID::class.java, mid.toIntOrNull()?:0)?:return
        Timber.e("showWarningMessage variableNameByValue $variableName")
        ToastUtil.showShort(ContextUtil.getIdentifier(CoreApplication.instance
            , variableName.lowercase(Locale.ROOT), "string"))
    }

    private fun showLimitMessage(sid: String, mid: String, extra: String, strMid: String,value: String) {
        val limitMid = strMid.toIntOrNull()?:0
        val variableName = ReflectUtil.getVariableNameByValue(MessageID::class.java, limitMid)?:return
        val messageIdentifier = ContextUtil.getIdentifier(CoreApplication.instance
            , variableName.lowercase(Locale.ROOT), "string")
        val property = getProperty(getPropertyKey(sid, mid, extra))
        var text : String? = null
        // For doubles, the value is also stored in the property. It is then formatted and given
        // its unit before it fills the message's placeholder.
        if(property is DoublePropertyWrapper){
            value.toDoubleOrNull()?.let {
                property.property.setValue(it)
                val result = property.format.convert(it)
                val valueText = result + property.unit.value2
                text = CoreApplication.instance.getString(messageIdentifier, valueText)
            }
        }else{
            // Other property types put the raw value text into the message.
            text = CoreApplication.instance.getString(messageIdentifier, value)
        }

        ToastUtil.showShort(text.toString())
        BeeperHelper.warning(scope)
    }

    fun getCurrentChannel(): Int {
        // With no top activity, the channel falls back to E_SERVICE_ID_CH1.
        return if (ActivityUtils.getTopActivity() != null) {
            getUtilityDataSource(ActivityUtils.getTopActivity()!!.applicationContext).getCurrentSelectChannel()
        } else {
            E_SERVICE_ID_CH1
        }
    }

}
