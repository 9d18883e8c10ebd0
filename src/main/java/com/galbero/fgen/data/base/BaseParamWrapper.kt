/*
 * Base UI state for a parameter page. LiveData tracks the selected widget, the digit-edit mode and
 * the current tab, and protected helpers step cyclically through a widget list. Reflection over
 * the fields of the concrete subclass finds its PropertyWrapper and NumberFormat fields. This is
 * used to register the wrappers, apply new number symbols, list properties and copy values from
 * another instance. State changes are set directly on the main thread and posted from other
 * threads.
 */
package com.galbero.fgen.data.base

import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.BR
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.fgen.util.isEdit
import com.galbero.fgen.util.isMainThread
import com.galbero.fgen.util.putProperty
import com.galbero.util.LogUtil

open class BaseParamWrapper {

    //当前选中的widget
    val selectedWidget = MutableLiveData(TUIWidgetTypeEnum.Widget_NONE)

    //存储所有的widget对应的边界
    val widgetBoundsIntRootMap = HashMap<TUIWidgetTypeEnum, Rect>()

    val widgetsAvailableMap = HashMap<TUIWidgetTypeEnum, Boolean>()

    //是否在编辑模式
    val isInDigitEditMode = MutableLiveData(false)

    //当前tab
    val currentTab = MutableLiveData(TUIWidgetTypeEnum.MENU_TAB_ITEM1)

    /**
     * The edit mode applies to a widget only when the flag is true and isEdit() holds for that
     * widget; a null flag counts as false.
     */
    open fun isInDigitEditMode(selectedWidget: TUIWidgetTypeEnum): Boolean {
        return isInDigitEditMode.value == true && selectedWidget.isEdit()
    }

    /**
     * 获取当前tab下所有的widget
     */
    open fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // The base returns no widgets; subclasses decide what the arguments mean.
        return emptyList()
    }

    /**
     * 选中指定的widget
     */
    fun selectWidget(widgetType: TUIWidgetTypeEnum?) {
        LogUtil.d("$this, selectWidget: $widgetType")
        // A null widget leaves the selection unchanged. The direct assignment must be made on the
        // main thread.
        widgetType?.apply { selectedWidget.value = this }
    }

    /**
     * 获取默认的选中的widget
     */
    open fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.Widget_NONE
    }

    protected fun getPreviousSelectedWidget(
        indexOf: Int,
        allWidgets: List<TUIWidgetTypeEnum>
    ): TUIWidgetTypeEnum {
        // Wraps backwards. With 4 widgets, index 0 gives allWidgets[3], and an index of -1 (not
        // found) also gives the last widget. An empty list throws.
        return if (indexOf - 1 < 0) allWidgets[allWidgets.size - 1] else allWidgets[indexOf - 1]
    }

    protected fun getNextSelectedWidget(
        indexOf: Int,
        allWidgets: List<TUIWidgetTypeEnum>
    ): TUIWidgetTypeEnum {
        // Wraps forwards. With 4 widgets, index 3 gives allWidgets[0], and so does an index of -1.
        // An empty list throws.
        return if (indexOf + 1 >= allWidgets.size) allWidgets[0] else allWidgets[indexOf + 1]
    }

    /**
     * 切换编辑模式
     */
    fun toggleEditMode() {
        // A null flag is treated as false, so the first toggle enters edit mode.
        updateIsInDigitEditMode(!(isInDigitEditMode.value ?: false))
    }

    /**
     * 退出编辑模式
     */
    fun exitEditMode() {
        // The flag is written only when it is currently true, so observers get no redundant false
        // notification.
        if (isInDigitEditMode.value == true) {
            updateIsInDigitEditMode(false)
        }
    }

    private fun updateIsInDigitEditMode(state: Boolean) {
        if (isMainThread()) {
            isInDigitEditMode.value = state
        } else {
            isInDigitEditMode.postValue(state)
        }
    }

    /**
     * 选中tab
     */
    open fun selectTab(newTab: TUIWidgetTypeEnum?) {
        val current = currentTab.value
        LogUtil.d("$this, selectTab: from $current to $newTab")
        // A null tab, or the tab already shown, does nothing. Any real tab switch also leaves edit
        // mode.
        if (newTab != null && current != newTab) {
            if (isMainThread()) {
                currentTab.value = newTab
            } else {
                currentTab.postValue(newTab)
            }
            exitEditMode()
        }
    }

    /**
     * 获取默认的tab
     */
    open fun getDefaultTab(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.MENU_TAB_ITEM1
    }

    //选择参数页
    fun selectContTab() {
        selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
    }

    //选择调制页
    fun selectModeTab() {
        selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM2)
    }

    //选择通道选择页
    fun selectChannelTab() {
        selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM3)
    }

    /**
     * symbol改变时，为每一个NumberFormat赋值 ， 并通知每一个DoublePropertyWrapper的property刷新显示
     */
    fun onSymbolChanged(pointSymbol: String, splitSymbol: String) {
        //更新所有NumberFormat中的小数点符号与千分位符号
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            // This first pass updates every format before any refresh, so the second pass redraws
            // values with the new symbols.
            val numberFormat = field.get(this)
            if (numberFormat is NumberFormat) {
                numberFormat.setPointSymbol(pointSymbol)
                numberFormat.setSplitSymbol(splitSymbol)
            }
        }

        //刷新所有DoubleProperty的显示
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val wrapper = field.get(this)
            //刷新DoubleProperty显示
            if (wrapper is DoublePropertyWrapper) {
                // Re-firing the value change makes the property's observers rebuild the displayed
                // text without changing the value itself.
                wrapper.property.notifyPropertyChanged(BR.value)
            }
        }
    }

    /**
     * Each wrapper is registered under its property's valueKey. A Double wrapper whose property
     * has readRange set is also registered under its max and min keys, so lookups by those keys
     * resolve to the same wrapper.
     */
    protected fun addAllProperty() {
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val propertyWrapper = field.get(this)
            if (propertyWrapper is PropertyWrapper<*>) {
                putProperty(propertyWrapper.property.valueKey, propertyWrapper)
                if (propertyWrapper is DoublePropertyWrapper) {
                    if (propertyWrapper.property.readRange) {
                        putProperty(propertyWrapper.property.maxValueKey, propertyWrapper)
                        putProperty(propertyWrapper.property.minValueKey, propertyWrapper)
                    }
                }
            }
        }
    }

    /**
     * Only wrappers in fields declared on the concrete class are included, in reflection order.
     */
    fun getAllProperties(): List<Property<*>> {
        val list = ArrayList<Property<*>>()
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val propertyWrapper = field.get(this)
            if (propertyWrapper is PropertyWrapper<*>) {
                list.add(propertyWrapper.property)
            }
        }
        return list
    }

    @Throws(IllegalAccessException::class)
    fun getAllPropertyInfo(): List<String> {
        val list = ArrayList<String>()
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val propertyWrapper = field.get(this)
            if (propertyWrapper is PropertyWrapper<*>) {
                list.add(propertyWrapper.property.toString())
            }
        }
        return list
    }


    /**
     * 快速拷贝 . 当前ParamWrapper 从另外一个ParamWrapper中快速拷贝所有Property的值
     */
    open fun cloneAllPropertyValue(param: BaseParamWrapper) {
        // Source wrappers are indexed by property tag. If two share a tag, the later field
        // overwrites the earlier one.
        val map = mutableMapOf<String, PropertyWrapper<*>>()
        param.javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val o = field.get(param)
            if (o is PropertyWrapper<*>) {
                LogUtil.e("field.property value: ${o.property.value}, tag: ${o.property.tag}")
                map[o.property.tag] = o
            }
        }
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val wrapper = field.get(this)
            if (wrapper is DoublePropertyWrapper) {
                // Every copied tag must exist in the source with a value of the same type, or the
                // cast throws. The availability flag is posted, so it changes asynchronously.
                wrapper.property.setValue(map[wrapper.property.tag]?.property?.value as Double)
                wrapper.available.postValue(map[wrapper.property.tag]?.available?.value)

            } else if (wrapper is StringPropertyWrapper) {
                wrapper.property.setValue(map[wrapper.property.tag]?.property?.value as String)
                wrapper.available.postValue(map[wrapper.property.tag]?.available?.value)
            } else if (wrapper is IntPropertyWrapper) {
                //messageID为1558的IntProperty不拷贝
                if (1558 != wrapper.property.messageID) {
                    wrapper.property.setValue(map[wrapper.property.tag]?.property?.value as Int)
                    wrapper.available.postValue(map[wrapper.property.tag]?.available?.value)
                }
            } else if (wrapper is BooleanPropertyWrapper) {
                //messageID为1537、1902、1888的BooleanProperty不拷贝
                if (1537 != wrapper.property.messageID
                    && 1902 != wrapper.property.messageID
                    && 1888 != wrapper.property.messageID
                ) {
                    // Logs the tag before the cast, so a failing copy can be traced to its
                    // property.
                    LogUtil.w("field.property.tag: ${wrapper.property.tag}")
                    wrapper.property.setValue(map[wrapper.property.tag]?.property?.value as Boolean)
                    wrapper.available.postValue(map[wrapper.property.tag]?.available?.value)
                }
            }
        }
    }
}
