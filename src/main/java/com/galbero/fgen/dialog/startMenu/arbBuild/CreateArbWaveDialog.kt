/*
 * A ComponentDialog form that describes a basic wave (sine, square, ramp, noise or another
 * built-in type) for the arbitrary-wave builder. It edits the wrapper at index 0 of the wave-form
 * data source. LiveData observers on type, phase, duty and symmetry push values into the text
 * fields, and keypad callbacks clamp user input and write it back. Apply checks that length × loop
 * falls in 32..16384, copies length, loop and the product into the index 1 wrapper, and clears its
 * undo, redo and paste flags. It then dismisses the dialog and hands a WaveParam to
 * GL2JNILib.waveGenerate. The constructor inflates the binding before initViews, so mBinding is
 * ready when observers and listeners use it.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.data.wave.WaveParam
import com.galbero.fgen.databinding.DialogCreateWaveFormBinding
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.GL2JNILib
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.pairToString
import com.galbero.util.LogUtil.TimberWrapper
import com.galbero.util.ToastUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Upper limit for length × loop that the apply button accepts; 16384 × 1 passes, 16385 points are
 * refused.
 */
const val ARB_BUILD_MAX_POINTS = 16384

/**
 * Lower limit for length × loop that the apply button accepts; for example 16 × 2 = 32 passes and
 * 10 × 3 = 30 is refused.
 */
const val ARB_BUILD_MIN_POINTS = 32

class CreateArbWaveDialog(mContext: Context) :
    ComponentDialog(mContext, R.style.CustomDialog) {
    private var waveFormDataSource: WaveFormDataSource? = null
    internal var waveParamWrapper: CreateWaveParamWrapper? = null
    /**
     * Assigned in the init block before initViews runs, so every method below can read it without
     * a null check.
     */
    internal lateinit var mBinding: DialogCreateWaveFormBinding

    init {
        TimberWrapper.w("CreateArbWaveDialog init")
        // 初始化绑定
        mBinding = DialogCreateWaveFormBinding.inflate(LayoutInflater.from(mContext)).apply {
            setContentView(root)  // 设置布局
        }
        setCancelable(true)  // 设置是否可取消

        window?.let { win ->
            win.attributes = win.attributes.apply {
                // WindowManager.LayoutParams height is in pixels, so the dialog is a fixed 350 px
                // tall whatever the screen density.
                height = 350  // 设置对话框的高度
            }
            win.setGravity(Gravity.CENTER)  // 设置对话框居中
            win.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)  // 设置窗口类型为应用面板类型
        }

        // 初始化数据
        initViews(mContext)
    }

    /**
     * The order matters: initData must set waveParamWrapper before initObserver subscribes to its
     * LiveData and before addListeners reads it in the callbacks.
     */
    fun initViews(mContext: Context) {
        // 初始化数据
        initData(mContext)

        // 初始化观察器
        initObserver()

        // 添加监听器
        addListeners()
    }

    // 显示对话框
    override fun show() {
        // 设置波类型为默认的正弦波
        waveParamWrapper?.param?.waveType?.setValue(API_BASIC_WAVE_SIN.value1)
        // 更新波类型字符串
        waveParamWrapper?.waveTypeStr?.value = "Sine"
        // 设置波长
        waveParamWrapper?.param?.length?.setValue("100")
        // 更新波长编辑框
        mBinding.lengthEdit.text = "100"
        // 设置循环次数
        waveParamWrapper?.param?.loop?.setValue("1")
        // 更新循环编辑框
        mBinding.cyclesEdit.text = "1"
        // Each show resets the form to sine, length 100 and loop 1, in both the parameter and the
        // edit text, so values from an earlier session never carry over; phase, duty and symmetry
        // are not reset here.
        super.show()
    }

    // 初始化数据
    private fun initData(mContext: Context) {
        // 获取波数据源
        waveFormDataSource = getWaveFormDataSource(mContext)
        // 获取波参数包装器
        waveParamWrapper = waveFormDataSource?.param?.value?.get(0)
        // 初始化所有属性
        waveParamWrapper?.initAllProperty()
    }

    // 初始化观察器
    private fun initObserver() {
        // 获取栈顶Activity
        var activity = ActivityUtils.getTopActivity()

        // 检查Activity是不是一个LifecycleOwner，也就是生命周期所有者
        if (activity is LifecycleOwner) {
            // If the top activity is not a LifecycleOwner, the lifecycleOwner stays null and the
            // block below registers no observers at all.
            mBinding.lifecycleOwner = activity   // 设置绑定的生命周期所有者
        }
        // Observers are bound to the activity's lifecycle, not to this dialog, so they outlive a
        // dismiss unless dismiss() removes them explicitly. The waveType value is a Triple whose
        // third element is the integer type code.
        mBinding.lifecycleOwner?.let {
            waveParamWrapper?.run {
                with(it) {
                    // 观察wave类型的变化
                    waveType?.run {
                        // 使用安全调用确保LiveData不为空才会观察
                        value?.observe(it) { triple ->
                            TimberWrapper.w("waveTypeObserve ${triple.third}")
                            // 更新编辑框文本
                            waveTypeObserve(triple.third)
                        }
                    }


                    // 观察波形相位的变化
                    waveFormPhase?.run {
                        // Phase, duty and symmetry arrive as pairs and are shown through
                        // pairToString; the keypad callbacks below only write the parameter and
                        // rely on these observers to refresh the text.
                        value?.observe(it) { pair ->
                            // 更新phaseEdit的观察变化
                            mBinding.phaseEdit.text = pair.pairToString()
                        }
                    }

                    // 观察波形占空比的变化
                    waveFormDuty?.run {
                        value?.observe(it) { pair ->
                            // 更新dutyEdit的观察变化
                            mBinding.dutyEdit.text = pair.pairToString()
                        }
                    }

                    // 观察斜波对称性的变化
                    waveFormSymmetry?.run {
                        // 观察波形对称性的变化
                        value?.observe(it) { pair ->
                            // 更新symmetryEdit的观察变化
                            mBinding.symmetryEdit.text = pair.pairToString()
                        }
                    }

                }
            }
        }
    }

    // 波类型的观察者
    private fun waveTypeObserve(waveType: Int?) {
        // 输出日志
        TimberWrapper.w("waveTypeObserve ${waveType}, ${getTApiBasicWaveTypeEnumFromValue1(waveType ?: 0)?.value2}, ${waveParamWrapper?.waveTypeStr?.value}")
        // 更新功能编辑框
        mBinding.functionEdit.text = waveParamWrapper?.waveTypeStr?.value

        // 根据波类型更新UI
        when (waveType) {
            // 如果波类型为正弦波
            API_BASIC_WAVE_SIN.value1 -> {
                // 设置相位编辑框和标签可见
                mBinding.phaseText.visibility = View.VISIBLE
                // Sine shows phase and cycles but hides duty and symmetry. Like square, ramp and
                // noise, it restores full alpha and enables the cycles and length fields, undoing
                // the dimming done by the else branch.
                mBinding.phaseEdit.visibility = View.VISIBLE
                // 设置循环次数编辑框和标签可见
                mBinding.cyclesText.visibility = View.VISIBLE
                mBinding.cyclesEdit.visibility = View.VISIBLE
                // 隐藏占空比编辑框和标签
                mBinding.dutyText.visibility = View.GONE
                mBinding.dutyEdit.visibility = View.GONE
                // 隐藏对称性编辑框和标签
                mBinding.symmetryText.visibility = View.GONE
                mBinding.symmetryEdit.visibility = View.GONE

                // Needed when switching back from a type handled by the else branch, which left
                // cycles and length dimmed and disabled.
                mBinding.cyclesEdit.alpha = 1f
                mBinding.cyclesEdit.isEnabled = true
                mBinding.cyclesText.alpha = 1f

                mBinding.lengthEdit.alpha = 1f
                mBinding.lengthEdit.isEnabled = true
                mBinding.lengthText.alpha = 1f
            }

            // 如果波类型为方波
            API_BASIC_WAVE_SQU.value1 -> {
                // 设置相位编辑框和标签可见
                mBinding.phaseText.visibility = View.VISIBLE
                mBinding.phaseEdit.visibility = View.VISIBLE
                // 设置占空比编辑框和标签可见
                mBinding.dutyText.visibility = View.VISIBLE
                mBinding.dutyEdit.visibility = View.VISIBLE
                // 设置循环次数编辑框和标签可见
                mBinding.cyclesText.visibility = View.VISIBLE
                mBinding.cyclesEdit.visibility = View.VISIBLE
                // 隐藏对称性编辑框和标签
                mBinding.symmetryText.visibility = View.GONE
                mBinding.symmetryEdit.visibility = View.GONE

                mBinding.cyclesEdit.alpha = 1f
                mBinding.cyclesEdit.isEnabled = true
                mBinding.cyclesText.alpha = 1f

                mBinding.lengthEdit.alpha = 1f
                mBinding.lengthEdit.isEnabled = true
                mBinding.lengthText.alpha = 1f
            }

            // 如果波类型为斜波
            API_BASIC_WAVE_RAMP.value1 -> {
                // 设置相位编辑框和标签可见
                mBinding.phaseText.visibility = View.VISIBLE
                mBinding.phaseEdit.visibility = View.VISIBLE
                // 设置对称性编辑框和标签可见
                mBinding.symmetryText.visibility = View.VISIBLE
                mBinding.symmetryEdit.visibility = View.VISIBLE
                // 设置循环次数编辑框和标签可见
                mBinding.cyclesText.visibility = View.VISIBLE
                mBinding.cyclesEdit.visibility = View.VISIBLE
                // 隐藏占空比编辑框和标签
                mBinding.dutyText.visibility = View.GONE
                mBinding.dutyEdit.visibility = View.GONE

                mBinding.cyclesEdit.alpha = 1f
                mBinding.cyclesEdit.isEnabled = true
                mBinding.cyclesText.alpha = 1f

                mBinding.lengthEdit.alpha = 1f
                mBinding.lengthEdit.isEnabled = true
                mBinding.lengthText.alpha = 1f
            }

            // 如果波类型为噪声
            API_BASIC_WAVE_NOISE.value1 -> {
                // 隐藏相位、循环次数、占空比、对称性编辑框和标签
                mBinding.symmetryText.visibility = View.GONE
                mBinding.symmetryEdit.visibility = View.GONE
                mBinding.phaseText.visibility = View.GONE
                mBinding.phaseEdit.visibility = View.GONE
                mBinding.cyclesText.visibility = View.GONE
                mBinding.cyclesEdit.visibility = View.GONE
                mBinding.dutyText.visibility = View.GONE
                mBinding.dutyEdit.visibility = View.GONE

                // 启用循环次数编辑框
                mBinding.cyclesEdit.alpha = 1f
                mBinding.cyclesEdit.isEnabled = true
                mBinding.cyclesText.alpha = 1f

                mBinding.lengthEdit.alpha = 1f
                mBinding.lengthEdit.isEnabled = true
                mBinding.lengthText.alpha = 1f
            }

            // 如果波类型为其他类型
            else -> {
                // 隐藏相位、占空比、对称性编辑框和标签，显示循环次数编辑框和标签
                mBinding.symmetryText.visibility = View.GONE
                mBinding.symmetryEdit.visibility = View.GONE
                mBinding.phaseText.visibility = View.GONE
                mBinding.phaseEdit.visibility = View.GONE
                mBinding.cyclesText.visibility = View.VISIBLE
                mBinding.cyclesEdit.visibility = View.VISIBLE
                mBinding.dutyText.visibility = View.GONE
                mBinding.dutyEdit.visibility = View.GONE

                // 禁用循环次数编辑框并设置为1，禁用长度编辑框并设置为16384
                mBinding.cyclesEdit.alpha = 0.5f
                // Other types lock cycles to 1 and length to 16384 in both the view and the
                // parameter, so apply computes 16384 × 1 = 16384, exactly ARB_BUILD_MAX_POINTS,
                // which passes.
                mBinding.cyclesText.alpha = 0.5f
                mBinding.cyclesEdit.isEnabled = false
                mBinding.cyclesEdit.text = "1"

                mBinding.lengthEdit.alpha = 0.5f
                mBinding.lengthText.alpha = 0.5f
                mBinding.lengthEdit.isEnabled = false
                mBinding.lengthEdit.text = "16384"

                waveParamWrapper?.param?.loop?.setValue("1")
                waveParamWrapper?.param?.length?.setValue("16384")
            }
        }
    }

    // 添加监听器
    private fun addListeners() {
        // Captures the dialog because inside the anonymous KeyboardListenerAdapter objects below,
        // this refers to the adapter, not the dialog.
        var dialog = this
        mBinding.functionEdit.setOnClickListener {
            // 显示内置波形对话框
            PopupWindowManager.show(BuiltInDialog::class.java, -1, -1, 0f, false, true)
        }

        //本地波的长度
        mBinding.lengthEdit.setOnClickListener {
            // The callback enforces 2..16384 for length itself and stores a whole number, whatever
            // the keypad accepts.
            ViewUtil.showIpKeyboard(
                mBinding.root,
                it,
                R.string.api_fgen_source_sequence_length,
                Unit.Number,
                "16384",
                "2",
                "100",
                "${waveParamWrapper?.param?.length?.value}",
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        //解析GUI内容返回
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        // Commas are stripped before parsing, so "1,000" becomes 1000; text that
                        // still fails to parse leaves every value unchanged.
                        if (value != null) {
                            var one = value
                            // Warnings are decided on the raw value and clamping happens
                            // afterwards. For example, 20000 beeps, shows the upper-limit toast
                            // and is stored as 16384, while 1.5 beeps and is stored as 2.
                            if (value < 2) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_arb_build_length_low, 2)
                            } else if (one > 16384) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_arb_build_length_up, 16384)
                            }

                            one = one.coerceIn(2.0, 16384.0)

                            // 使用 DecimalFormat 去掉小数部分
                            val strValue: String = DecimalFormat("#").format(one)

                            // DecimalFormat("#") rounds half-even by default, so 100.5 becomes 100
                            // and 101.5 becomes 102; if the formatted text does not parse as an
                            // Int, length falls back to 2.
                            val wholeLength = strValue.toIntOrNull()?:2

                            dialog.waveParamWrapper?.param?.length?.setValue(wholeLength.toString())
                            mBinding.lengthEdit.text = dialog.waveParamWrapper?.param?.length?.value.toString()
                            // lengthAll is written as a Double string here, for example 100 × "3"
                            // gives "300.0", while the cycles callback writes an Int string; apply
                            // overwrites lengthAll with its own integer product either way.
                            dialog.waveParamWrapper?.param?.lengthAll?.setValue("${wholeLength * (dialog.waveParamWrapper?.param?.loop?.value?.toDoubleOrNull()?:1.0)}")
                        }
                    }
                })
        }

        //周期数
        mBinding.cyclesEdit.setOnClickListener {
            // The same flow as length, with loop clamped to 1..8192 and rounded to a whole number.
            ViewUtil.showIpKeyboard(
                mBinding.root,
                it,
                R.string.api_fgen_source_sequence_loop,
                Unit.Number,
                "8192",
                "1",
                "1",
                "${waveParamWrapper?.param?.loop?.value}",
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        //解析GUI内容返回
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        if (value != null) {
                            var one = value
                            if (value < 1) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_arb_build_loop_low, 1)
                            } else if (one > 8192) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_arb_build_loop_up, 8192)
                            }

                            // For example 0 beeps, shows the lower-limit toast and is stored as 1;
                            // 9000 is stored as 8192.
                            one = one.coerceIn(1.0, 8192.0)

                            // 使用 DecimalFormat 去掉小数部分
                            val strValue: String = DecimalFormat("#").format(one)

                            val wholeLoop = strValue.toIntOrNull()?:1

                            dialog.waveParamWrapper?.param?.loop?.setValue(wholeLoop.toString())
                            mBinding.cyclesEdit.text = dialog.waveParamWrapper?.param?.loop?.value.toString()

                            // The total uses the stored length, or 1 if it is not an integer
                            // string; for example loop 3 with length "100" gives "300".
                            dialog.waveParamWrapper?.param?.lengthAll?.setValue("${wholeLoop * (dialog.waveParamWrapper?.param?.length?.value?.toIntOrNull()?:1)}")
                        }
                    }
                })
        }

        //占空比
        mBinding.dutyEdit.setOnClickListener {
            // Duty is kept in percent with no rounding; the callback uses only machineValue and
            // ignores the unit argument.
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_function_square_duty,
                dialog.waveParamWrapper?.waveFormDuty?.value?.value?.pairToString(),
                dutyCycleUnitList,
                dutyCycleUnitList,
                Unit.percent.value2,
                true,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        if (value != null) {
                            var one = value
                            // For example 0.05 beeps and is stored as 0.1, and 100 beeps and is
                            // stored as 99.9; the phase field then refreshes through the duty
                            // observer.
                            if (value < 0.1) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_square_duty_low, "0.1%")
                            } else if (one > 99.9) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_square_duty_up, "99.9%")
                            }
                            one = one.coerceIn(0.1, 99.9)
                            dialog.waveParamWrapper?.param?.waveFormDuty?.setValue(one)
                        }
                    }
                })
        }

        //相位
        mBinding.phaseEdit.setOnClickListener {
            // Phase accepts -360..360 in the deg2 unit; out-of-range input is set to the limit
            // directly instead of being clamped with coerceIn.
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_phase_phase,
                dialog.waveParamWrapper?.waveFormPhase?.value?.value?.pairToString(),
                phaseUnitList,
                phaseUnitList,
                Unit.deg2.value2,
                true,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        if (value != null) {
                            var one = value
                            if (value < -360) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_phase_low, "-360${Unit.deg2.value2}")
                                // For example -400 beeps, shows the lower-limit toast and becomes
                                // -360 before rounding.
                                one = -360.0
                            } else if (one > 360) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_phase_up, "360${Unit.deg2.value2}")
                                one = 360.0
                            }
                            // Phase is kept to two decimal places, for example 45.678 becomes
                            // 45.68.
                            val toDoubleOrNull =
                                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                    .format(one).toDoubleOrNull() ?: 0.0
                            dialog.waveParamWrapper?.param?.waveFormPhase?.setValue(toDoubleOrNull)
                        }
                    }
                })
        }

        //对称
        mBinding.symmetryEdit.setOnClickListener {
            // Symmetry reuses the duty unit list and percent unit and clamps to the same 0.1..99.9
            // range.
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_function_ramp_symm,
                dialog.waveParamWrapper?.waveFormSymmetry?.value?.value?.pairToString(),
                dutyCycleUnitList,
                dutyCycleUnitList,
                Unit.percent.value2,
                true,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString().replace(",", "").toDoubleOrNull()
                        if (value != null) {
                            var one = value
                            if (value < 0.1) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_symmetry_low, "0.1%")
                            } else if (one > 99.9) {
                                BeeperHelper.warningBeep()
                                ToastUtil.showShort(R.string.lim_symmetry_up, "99.9%")
                            }
                            one = one.coerceIn(0.1, 99.9)
                            dialog.waveParamWrapper?.param?.waveFormSymmetry?.setValue(one)
                        }
                    }
                })
        }


        //波形
        mBinding.waveFrom.setContent {
            // The preview redraws from the same wrapper the fields edit; isInCreate is passed as
            // true for this form.
            waveParamWrapper?.let { waveParam ->
                WaveContent(
                    createWaveParamWrapper = waveParam,
                    textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                    isInCreate = true
                )
            }
        }

        //apply
        mBinding.applyButton.setOnClickListener {

            // The edited wrapper is index 0 and the target is index 1, the wrapper ArbBuildDialog
            // displays. If either is missing, the click does nothing.
            val editedParam = dialog.waveParamWrapper
            val applyParamWorkArb2 = dialog.waveFormDataSource?.param?.value?.get(1)

            if (editedParam != null && applyParamWorkArb2 != null) {
                with(editedParam.param) {
                    val applyParam = applyParamWorkArb2.param

                    // The total point count is length × cycles, for example 100 × 3 = 300, and it
                    // must lie within 32..16384. On rejection the click returns before length,
                    // loop, lengthAll, the state flags or waveGenerate are touched.
                    val value = length.value!!.toLong()
                    // length must hold an integer string and loop a numeric string for these
                    // conversions; the values this dialog writes are whole numbers.
                    val power = loop.value!!.toDouble()

                    // The product is truncated to Int, so for example length 100 with loop 3.0
                    // gives 300.
                    val i = (value*power).toInt()
                    if (i > ARB_BUILD_MAX_POINTS) {
                        BeeperHelper.warningBeep()
                        ToastUtil.showShort(R.string.lim_wave_all_up, ARB_BUILD_MAX_POINTS)
                        return@setOnClickListener
                    } else if (i < ARB_BUILD_MIN_POINTS) {
                        BeeperHelper.warningBeep()
                        ToastUtil.showShort(R.string.lim_wave_all_low, ARB_BUILD_MIN_POINTS)
                        return@setOnClickListener
                    }

                    // Only length, loop and the validated total move to index 1; type, phase, duty
                    // and symmetry reach the generator through WaveParam instead.
                    applyParam.length.setValue(length.value)
                    applyParam.loop.setValue(loop.value)
                    applyParam.lengthAll.setValue("$i")

                    applyParam.statePaste.setValue(false)
                    applyParam.stateRedo.setValue(false)
                    applyParam.stateUndo.setValue(false)

                    // Only square adds duty and phase, ramp adds symmetry and phase, and sine adds
                    // phase; noise and other types send just type, length and loop.
                    val type = waveType.value!!
                    var initParam = WaveParam(
                        type,
                        length.value!!.toInt(), loop.value!!.toDouble()
                    )

                    if (type == API_BASIC_WAVE_SQU.value1) {
                        initParam.squDuty = waveFormDuty.value!!.toDouble()
                        initParam.phase = waveFormPhase.value!!.toDouble()
                    } else if (type == API_BASIC_WAVE_RAMP.value1) {
                        initParam.rampSymmetry = waveFormSymmetry.value!!.toDouble()
                        initParam.phase = waveFormPhase.value!!.toDouble()
                    } else if (type == API_BASIC_WAVE_SIN.value1) {
                        initParam.phase = waveFormPhase.value!!.toDouble()
                    }

                    //解除拖拽
                    offsetX1.floatValue = 0f
                    offsetX2.floatValue = 0f

                    // The dialog is dismissed, removing its observers, before waveGenerate is
                    // handed the parameters.
                    dialog.dismiss()
                    GL2JNILib.waveGenerate(initParam)
                }
            }
        }

        //取消
        mBinding.cancelButton.setOnClickListener {
            // Cancel and close only dismiss; edits to the index 0 wrapper stay in place until the
            // next show() resets type, length and loop.
            dialog.dismiss()
        }

        //关闭弹窗 对应imageview
        mBinding.close.setOnClickListener {
            dialog.dismiss()
        }
    }

    // 取消对话框
    override fun dismiss() {
        // removeObservers(owner) drops every observer registered with that owner on these four
        // LiveData, including any added by other code that uses the same activity and the index 0
        // wrapper.
        super.dismiss()
        mBinding.lifecycleOwner?.let {
            waveParamWrapper?.run {
                with(it) {
                    waveType?.value?.removeObservers(it)
                    waveFormPhase?.value?.removeObservers(it)
                    waveFormDuty?.value?.removeObservers(it)
                    waveFormSymmetry?.value?.removeObservers(it)
                }
            }
        }
    }

    companion object {
        // 创建对话框
        fun create(context: Context): CreateArbWaveDialog {
            // Each call builds a fresh dialog, which inflates, fetches the wrapper and registers
            // observers in its constructor.
            return CreateArbWaveDialog(context)  // 返回新创建的对话框
        }
    }
}
