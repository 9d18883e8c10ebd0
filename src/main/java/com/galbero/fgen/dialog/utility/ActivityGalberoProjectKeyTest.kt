/*
 * Runs a front-panel key test screen. Each physical key release flips a pressed flag and swaps the
 * matching on-screen key between its selected and unselected drawables. For the waveform, mode,
 * counter and channel keys, it also switches the panel LED of the same name. onKeyUp is the single
 * entry point for keys: it turns the raw key code into a panel key enum and dispatches on it. The
 * knob keys also change an integer shown in the centre view through handleKnobText. onResume
 * re-applies the LED flags after turning every LED off, and tapping the exit view turns all LEDs
 * off before closing.
 */
package com.galbero.fgen.dialog.utility

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum.*
import com.galbero.fgen.cil.TUILedEnum.*
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.ActivityGalberoKeyTestBinding
import com.galbero.fgen.util.LEDHelper
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.util.ContextUtil

/**
 * 项目按键测试Activity
 */
class ActivityGalberoProjectKeyTest  : SelfTestActivity(), View.OnClickListener {
    /**
     * Holds the inflated layout. It is assigned in onCreate and read null-safely everywhere, so a
     * key event that arrives while it is still null changes nothing.
     */
    var binding: ActivityGalberoKeyTestBinding? = null

    /**
     * Each flag below holds whether its key is currently shown as pressed; all start false.
     */
    var sineSwitch: Boolean = false
    var squareSwitch: Boolean = false
    var rampSwitch: Boolean = false
    var arbSwitch: Boolean = false
    var pulseSwitch: Boolean = false
    var noiseSwitch: Boolean = false
    var modSwitch: Boolean = false
    var sweepSwitch: Boolean = false
    var burstSwitch: Boolean = false
    var triggerSwitch: Boolean = false
    var touchOffSwitch: Boolean = false
    var counterSwitch: Boolean = false
    var counterOnOffSwitch: Boolean = false

    /**
     * CH1、CH2是否选中
     */
    var chan1SelectedSwitch: Boolean = false
    var chan2SelectedSwitch: Boolean = false

    /**
     * CH1、CH2是否打开
     */
    var chan1OnOffSwitch: Boolean = false
    var chan2OnOffSwitch: Boolean = false

    /**
     * The flags from here down belong to keys with no LED. They only drive an on-screen
     * background, which is why onResume never reads them.
     */
    var gnSwitch: Boolean = false
    var muSwitch: Boolean = false
    var kmSwitch: Boolean = false
    var zeroSwitch: Boolean = false
    var oneSwitch: Boolean = false
    var twoSwitch: Boolean = false
    var threeSwitch: Boolean = false
    var fourSwitch: Boolean = false
    var fiveSwitch: Boolean = false
    var sixSwitch: Boolean = false
    var sevenSwitch: Boolean = false
    var eightSwitch: Boolean = false
    var nineSwitch: Boolean = false
    var pointSwitch: Boolean = false

    /**
     * Each knob key code toggles its own flag, independent of the number the knob moves in the
     * centre view.
     */
    var rotationTouchSwitch:Boolean=false
    var rotationRightSwitch:Boolean=false
    var rotationLeftSwitch:Boolean=false

    /**
     * Navigation and menu key flags, also without LEDs.
     */
    var x1Switch: Boolean = false
    var leftSwitch: Boolean = false
    var rightSwitch: Boolean = false
    var utilitySwitch: Boolean = false
    var saveRecallSwitch: Boolean = false
    var alignSwitch: Boolean = false
    var defaultSwitch: Boolean = false

    //旋钮事件(向左、向右、按下旋钮)
    enum class KnobEvent{
        /**
         * Selects the arithmetic in handleKnobText: LEFT subtracts the repeat count, RIGHT adds
         * it, and DOWN resets the number to zero.
         */
        LEFT, RIGHT, DOWN
    }

    /**
     * The binding is inflated before setContentView so its root exists. The flags are not restored
     * from savedInstanceState, so a recreated activity starts with every key unselected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalberoKeyTestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        // Registers this activity with the binding as its click listener, which is how taps on the
        // layout reach onClick below.
        binding?.setOnClickListener(this)
    }

    /**
     * Only the seventeen keys that have a matching LED are restored here. The on-screen
     * backgrounds are not reset, because the views keep the drawables set on them for as long as
     * this activity instance lives.
     */
    override fun onResume() {
        super.onResume()
        // All LEDs are turned off on every resume, then each LED is lit again from its switch flag
        // so the panel matches the on-screen highlights.
        LEDHelper.turnAllLedOff().apply()
        LEDHelper.setLedState(LED_SINE, sineSwitch).apply()
        LEDHelper.setLedState(LED_SQUARE, squareSwitch).apply()
        LEDHelper.setLedState(LED_RAMP, rampSwitch).apply()
        LEDHelper.setLedState(LED_ARB, arbSwitch).apply()
        LEDHelper.setLedState(LED_PULSE, pulseSwitch).apply()
        LEDHelper.setLedState(LED_NOISE, noiseSwitch).apply()
        LEDHelper.setLedState(LED_MOD, modSwitch).apply()
        LEDHelper.setLedState(LED_SWEEP, sweepSwitch).apply()
        LEDHelper.setLedState(LED_BURST, burstSwitch).apply()
        LEDHelper.setLedState(LED_TRIGGER, triggerSwitch).apply()
        LEDHelper.setLedState(LED_TOUCH_OFF, touchOffSwitch).apply()
        LEDHelper.setLedState(LED_COUNTER, counterSwitch).apply()
        LEDHelper.setLedState(LED_COUNTER_ON_OFF, counterOnOffSwitch).apply()
        LEDHelper.setLedState(LED_CH1, chan1SelectedSwitch).apply()
        LEDHelper.setLedState(LED_CH1_ON_OFF, chan1OnOffSwitch).apply()
        LEDHelper.setLedState(LED_CH2, chan2SelectedSwitch).apply()
        LEDHelper.setLedState(LED_CH2_ON_OFF, chan2OnOffSwitch).apply()
    }

    /**
     * Acts on release rather than press, so holding a key down still toggles it once, when it
     * comes up. The code is mapped by PanelKeyHelper.getPanelKey and then looked up in
     * KeyHelper.keyMap. A code with no entry yields null and lands in the empty else branch,
     * leaving every flag and view unchanged.
     */
    public override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val tuiKeyEnum = KeyHelper.keyMap[PanelKeyHelper.getPanelKey(keyCode)]

        // The let block skips all handling while the layout is not inflated. Inside it, the
        // branches still go through binding?. instead of the let value, which refers to the same
        // views.
        binding?.let {
            when (tuiKeyEnum) {
                // Every branch follows one pattern: flip the flag, choose the drawable from the
                // new value, and, for keys with an LED, set that LED to the same value. For
                // example, sineSwitch going from false to true shows ic_key_type1_selected and
                // lights LED_SINE; the next release reverses both.
                KEY_SINE -> {
                    sineSwitch = !sineSwitch
                    binding?.sineText?.background=ContextUtil.getDrawable(this,
                        if (sineSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_SINE, sineSwitch).apply()
                }
                KEY_SQUARE -> {
                    squareSwitch = !squareSwitch
                    binding?.squareText?.background=ContextUtil.getDrawable(this,
                        if (squareSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_SQUARE, squareSwitch).apply()
                }

                // Ramp, arb, pulse and noise share the type1 drawable pair with sine and square.
                // Each drives its own LED.
                KEY_RAMP -> {
                    rampSwitch = !rampSwitch
                    binding?.rampText?.background=ContextUtil.getDrawable(this,
                        if (rampSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_RAMP, rampSwitch).apply()
                }
                KEY_ARB -> {
                    arbSwitch = !arbSwitch
                    binding?.arbText?.background=ContextUtil.getDrawable(this,
                        if (arbSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_ARB, arbSwitch).apply()
                }
                KEY_PULSE -> {
                    pulseSwitch = !pulseSwitch
                    binding?.pulseText?.background=ContextUtil.getDrawable(this,
                        if (pulseSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_PULSE, pulseSwitch).apply()
                }
                KEY_NOISE -> {
                    noiseSwitch = !noiseSwitch
                    binding?.noiseText?.background=ContextUtil.getDrawable(this,
                        if (noiseSwitch) R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(LED_NOISE, noiseSwitch).apply()
                }

                // The mode keys use the type2 drawable pair instead of the waveform keys' type1,
                // but otherwise behave the same.
                KEY_MOD -> {
                    modSwitch = !modSwitch
                    binding?.modText?.background=ContextUtil.getDrawable(this,
                        if (modSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(LED_MOD, modSwitch).apply()
                }
                KEY_SWEEP -> {
                    sweepSwitch = !sweepSwitch
                    binding?.sweepText?.background=ContextUtil.getDrawable(this,
                        if (sweepSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(LED_SWEEP, sweepSwitch).apply()
                }
                KEY_BURST -> {
                    burstSwitch = !burstSwitch
                    binding?.burstText?.background=ContextUtil.getDrawable(this,
                        if (burstSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(LED_BURST, burstSwitch).apply()
                }
                KEY_TRIGGER -> {
                    triggerSwitch = !triggerSwitch
                    binding?.triggerText?.background=ContextUtil.getDrawable(this,
                        if (triggerSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(LED_TRIGGER, triggerSwitch).apply()
                }
                KEY_TOUCH_OFF -> {
                    touchOffSwitch = !touchOffSwitch
                    binding?.touchOffText?.background=ContextUtil.getDrawable(this,
                        if (touchOffSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(LED_TOUCH_OFF, touchOffSwitch).apply()
                }

                // Counter keys use the type5 drawable pair and drive their own LEDs.
                KEY_COUNTER -> {
                    counterSwitch = !counterSwitch
                    binding?.counterText?.background=ContextUtil.getDrawable(this,
                        if (counterSwitch) R.drawable.ic_key_type5_selected else R.drawable.ic_key_type5_unselected
                    )
                    LEDHelper.setLedState(LED_COUNTER, counterSwitch).apply()
                }
                KEY_COUNTER_ON_OFF -> {
                    counterOnOffSwitch = !counterOnOffSwitch
                    binding?.counterOnOffText?.background=ContextUtil.getDrawable(this,
                        if (counterOnOffSwitch) R.drawable.ic_key_type5_selected else R.drawable.ic_key_type5_unselected
                    )
                    LEDHelper.setLedState(LED_COUNTER_ON_OFF, counterOnOffSwitch).apply()
                }

                // Channel selection and channel on/off are separate flags. Each has its own view,
                // the type4 drawable pair and its own LED, so selecting CH1 does not switch it on.
                KEY_CH1 -> {
                    chan1SelectedSwitch = !chan1SelectedSwitch
                    binding?.chan1Text?.background=ContextUtil.getDrawable(this,
                        if (chan1SelectedSwitch) R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(LED_CH1, chan1SelectedSwitch).apply()
                }
                KEY_CH1_ON_OFF -> {
                    chan1OnOffSwitch = !chan1OnOffSwitch
                    binding?.chan1OnOffText?.background=ContextUtil.getDrawable(this,
                        if (chan1OnOffSwitch) R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(LED_CH1_ON_OFF, chan1OnOffSwitch).apply()
                }
                KEY_CH2 -> {
                    chan2SelectedSwitch = !chan2SelectedSwitch
                    binding?.chan2Text?.background=ContextUtil.getDrawable(this,
                        if (chan2SelectedSwitch) R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(LED_CH2, chan2SelectedSwitch).apply()
                }
                KEY_CH2_ON_OFF -> {
                    chan2OnOffSwitch = !chan2OnOffSwitch
                    binding?.chan2OnOffText?.background=ContextUtil.getDrawable(this,
                        if (chan2OnOffSwitch) R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(LED_CH2_ON_OFF, chan2OnOffSwitch).apply()
                }

                // From here on, branches only swap the on-screen drawable and set no LED, matching
                // the flags that onResume skips.
                KEY_G_N -> {
                    gnSwitch = !gnSwitch
                    binding?.gnText?.background=ContextUtil.getDrawable(this,
                        if (gnSwitch) R.drawable.ic_key_rect_top_selected else R.drawable.ic_key_rect_top_unselected
                    )
                }
                KEY_M_U -> {
                    muSwitch = !muSwitch
                    binding?.muText?.background=ContextUtil.getDrawable(this,
                        if (muSwitch) R.drawable.ic_key_rect_left_selected else R.drawable.ic_key_rect_left_unselected
                    )
                }
                KEY_K_M -> {
                    kmSwitch = !kmSwitch
                    binding?.kmText?.background=ContextUtil.getDrawable(this,
                        if (kmSwitch) R.drawable.ic_key_rect_right_selected else R.drawable.ic_key_rect_right_unselected
                    )
                }
                // Each digit key has its own drawable pair instead of a shared one, so the
                // selected state keeps the digit's own artwork.
                KEY_0 -> {
                    zeroSwitch = !zeroSwitch
                    binding?.zeroText?.background=ContextUtil.getDrawable(this,
                        if (zeroSwitch) R.drawable.ic_key_0_selected else R.drawable.ic_key_0_unselected
                    )
                }
                KEY_1 -> {
                    oneSwitch = !oneSwitch
                    binding?.oneText?.background=ContextUtil.getDrawable(this,
                        if (oneSwitch) R.drawable.ic_key_1_selected else R.drawable.ic_key_1_unselected
                    )
                }
                KEY_2 -> {
                    twoSwitch = !twoSwitch
                    binding?.twoText?.background=ContextUtil.getDrawable(this,
                        if (twoSwitch) R.drawable.ic_key_2_selected else R.drawable.ic_key_2_unselected
                    )
                }
                KEY_3 -> {
                    threeSwitch = !threeSwitch
                    binding?.threeText?.background=ContextUtil.getDrawable(this,
                        if (threeSwitch) R.drawable.ic_key_3_selected else R.drawable.ic_key_3_unselected
                    )
                }
                KEY_4 -> {
                    fourSwitch = !fourSwitch
                    binding?.fourText?.background=ContextUtil.getDrawable(this,
                        if (fourSwitch) R.drawable.ic_key_4_selected else R.drawable.ic_key_4_unselected
                    )
                }
                KEY_5 -> {
                    fiveSwitch = !fiveSwitch
                    binding?.fiveText?.background=ContextUtil.getDrawable(this,
                        if (fiveSwitch) R.drawable.ic_key_5_selected else R.drawable.ic_key_5_unselected
                    )
                }
                KEY_6 -> {
                    sixSwitch = !sixSwitch
                    binding?.sixText?.background=ContextUtil.getDrawable(this,
                        if (sixSwitch) R.drawable.ic_key_6_selected else R.drawable.ic_key_6_unselected
                    )
                }
                KEY_7 -> {
                    sevenSwitch = !sevenSwitch
                    binding?.sevenText?.background=ContextUtil.getDrawable(this,
                        if (sevenSwitch) R.drawable.ic_key_7_selected else R.drawable.ic_key_7_unselected
                    )
                }
                KEY_8 -> {
                    eightSwitch = !eightSwitch
                    binding?.eightText?.background=ContextUtil.getDrawable(this,
                        if (eightSwitch) R.drawable.ic_key_8_selected else R.drawable.ic_key_8_unselected
                    )
                }
                KEY_9 -> {
                    nineSwitch = !nineSwitch
                    binding?.nineText?.background=ContextUtil.getDrawable(this,
                        if (nineSwitch) R.drawable.ic_key_9_selected else R.drawable.ic_key_9_unselected
                    )
                }
                // The decimal point key follows the digit pattern, with its own drawable pair and
                // no LED.
                KEY_POINT -> {
                    pointSwitch = !pointSwitch
                    binding?.pointText?.background=ContextUtil.getDrawable(this,
                        if (pointSwitch) R.drawable.ic_key_point_selected else R.drawable.ic_key_point_unselected
                    )
                }

                // A knob turn toggles its highlight and also moves the centre number by the
                // event's repeat count. When event is null, the safe call skips handleKnobText,
                // but the highlight still flips.
                KEY_KNOB_TURN_LEFT ->{
                    rotationLeftSwitch=!rotationLeftSwitch
                    binding?.centerRotationLeftText?.background=ContextUtil.getDrawable(this,
                        if (rotationLeftSwitch) R.drawable.ic_key_center_left_selected else R.drawable.ic_key_center_left_unselected
                    )
                    event?.repeatCount?.let { handleKnobText(it,KnobEvent.LEFT) }
                }

                KEY_KNOB_TURN_RIGHT ->{
                    rotationRightSwitch=!rotationRightSwitch
                    binding?.centerRotationRightText?.background=ContextUtil.getDrawable(this,
                        if (rotationRightSwitch) R.drawable.ic_key_center_right_selected else R.drawable.ic_key_center_right_unselected
                    )
                    event?.repeatCount?.let { handleKnobText(it,KnobEvent.RIGHT) }
                }
                // Pressing the knob toggles the background of the centre view itself, the same
                // view whose text handleKnobText resets to 0.
                KEY_KNOB_PRESS ->{
                    rotationTouchSwitch=!rotationTouchSwitch
                    binding?.centerDisplayNumberText?.background=ContextUtil.getDrawable(this,
                        if (rotationTouchSwitch) R.drawable.ic_key_rect_circle_selected else R.drawable.ic_key_rect_circle_unselected
                    )
                    event?.repeatCount?.let { handleKnobText(it,KnobEvent.DOWN) }

                }

                // Navigation keys only swap their drawable.
                KEY_X1 -> {
                    x1Switch = !x1Switch
                    binding?.x1Text?.background=ContextUtil.getDrawable(this,
                        if (x1Switch) R.drawable.ic_key_rect_bottom_selected else R.drawable.ic_key_rect_bottom_unselected
                    )
                }
                KEY_LEFT -> {
                    leftSwitch = !leftSwitch
                    binding?.leftText?.background=ContextUtil.getDrawable(this,
                        if (leftSwitch) R.drawable.ic_key_left_selected else R.drawable.ic_key_left_unselected
                    )
                }
                KEY_RIGHT -> {
                    rightSwitch = !rightSwitch
                    binding?.rightText?.background=ContextUtil.getDrawable(this,
                        if (rightSwitch) R.drawable.ic_key_right_selected else R.drawable.ic_key_right_unselected
                    )
                }

                // Utility, save/recall and align reuse the mode keys' type2 pair but set no LED.
                // Default uses the type3 pair.
                KEY_UTILITY -> {
                    utilitySwitch = !utilitySwitch
                    binding?.utilityText?.background=ContextUtil.getDrawable(this,
                        if (utilitySwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                }
                KEY_SAVE_RECALL -> {
                    saveRecallSwitch = !saveRecallSwitch
                    binding?.saveRecallText?.background=ContextUtil.getDrawable(this,
                        if (saveRecallSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                }
                KEY_ALIGN -> {
                    alignSwitch = !alignSwitch
                    binding?.alignText?.background=ContextUtil.getDrawable(this,
                        if (alignSwitch) R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected
                    )
                }
                KEY_DEFAULT -> {
                    defaultSwitch = !defaultSwitch
                    binding?.defaultText?.background=ContextUtil.getDrawable(this,
                        if (defaultSwitch) R.drawable.ic_key_type3_selected else R.drawable.ic_key_type3_unselected
                    )
                }
                else -> {
                }
            }
        }

        // This method never returns true itself. Whether the key counts as handled is left to the
        // SelfTestActivity implementation.
        return super.onKeyUp(keyCode, event!!)
    }

    /**
     * 处理旋钮的向左滑动、向右滑动、按下事件
     */
    private fun handleKnobText(repeatCount: Int, knobEvent: KnobEvent) {
        // The centre view's current text must parse as a decimal Int, because toInt() throws
        // NumberFormatException otherwise. So whatever text the layout starts this view with has
        // to be a number.
        val displayNumber = binding?.centerDisplayNumberText?.text.toString().toInt()
        // Example: with text 5 and repeatCount 2, LEFT gives 3 and RIGHT gives 7, while DOWN
        // ignores the count and writes 0. A repeatCount of 0 leaves the number unchanged for
        // either turn. No bounds are applied, so the value can go below zero.
        when(knobEvent){
            KnobEvent.LEFT ->{
                binding?.centerDisplayNumberText?.setText((displayNumber - repeatCount).toString())
            }
            KnobEvent.RIGHT ->{
                binding?.centerDisplayNumberText?.setText((displayNumber + repeatCount).toString())
            }
            KnobEvent.DOWN ->{
                binding?.centerDisplayNumberText?.setText("0")
            }
        }
    }

    /**
     * Only the exit view is acted on. Clicks from any other view id reach this method and are
     * ignored.
     */
    override fun onClick(v: View) {
        if(v.id==R.id.exitText){
            //退出时，关闭所有LED灯
            LEDHelper.turnAllLedOff().apply()
            // The LED reset has to come before finish(), since nothing else in this class clears
            // the panel LEDs when the screen is left.
            finish()
        }
    }
}
