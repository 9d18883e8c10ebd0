/*
 * Runs a front-panel key self-test screen. Each key release is turned into a panel key number. The
 * matching on-screen key then flips between its selected and unselected drawable, and a Boolean
 * field remembers which one is showing. For keys that have an LED, the same new value goes to
 * LEDHelper, using the key's own number as the LED index. onResume replays those flags after
 * clearing all LEDs, so the lit panel matches the drawn keys. The three knob codes also change a
 * number in the centre view through handleKnobText, and tapping the exit view clears all LEDs and
 * closes the screen.
 */
package com.galbero.afg.dialog.utility

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.galbero.afg.R
import com.galbero.afg.databinding.ActivityGalberoKeyTestBinding
import com.galbero.afg.util.LEDHelper
import com.galbero.afg.util.PanelKeyHelper
import com.galbero.util.ContextUtil

/**
 * Extends SelfTestActivity and is its own click listener. All key state lives in the public
 * Boolean fields below. Every flag starts false, so the first onResume of a new instance lights no
 * LED.
 */
class ActivityGalberoProjectKeyTest : SelfTestActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates the layout. The other methods reach views only through safe
     * calls on it.
     */
    var binding: ActivityGalberoKeyTestBinding? = null

    /**
     * Each flag mirrors one key: true means the key's selected drawable was last applied. For keys
     * with an LED, true also means that LED was last set on. onKeyUp flips the flag once on every
     * release of that key, and nothing else writes it.
     */
    var sineSwitch = false
    var squareSwitch = false
    var pulseSwitch = false
    var rampSwitch = false
    var arbSwitch = false
    var muSwitch = false
    var modSwitch = false
    var sweepSwitch = false
    var burstSwitch = false
    var chan1SelectedSwitch = false
    var chan2SelectedSwitch = false
    var chan1OnOffSwitch = false
    var chan2OnOffSwitch = false
    var triggerSwitch = false
    var alignSwitch = false
    var counterSwitch = false
    var counterOnOffSwitch = false
    var utilitySwitch = false
    var kmSwitch = false
    var noiseSwitch = false
    var touchOffSwitch = false
    var defaultSwitch = false
    var gnSwitch = false
    var leftSwitch = false
    var x1Switch = false
    var rightSwitch = false
    var saveRecallSwitch = false
    var rotationLeftSwitch = false
    var rotationRightSwitch = false
    var rotationTouchSwitch = false
    var oneSwitch = false
    var twoSwitch = false
    var threeSwitch = false
    var fourSwitch = false
    var fiveSwitch = false
    var sixSwitch = false
    var sevenSwitch = false
    var eightSwitch = false
    var nineSwitch = false
    var zeroSwitch = false
    var pointSwitch = false

    /**
     * Tells handleKnobText what to do with the centre number: RIGHT adds, LEFT subtracts and DOWN
     * resets to zero. onKeyUp picks RIGHT for panel key 234, LEFT for 235 and DOWN for 236.
     */
    enum class KnobEvent {
        LEFT, RIGHT, DOWN
    }

    /**
     * The binding must be inflated and set as the content view before any key or click handling.
     * Those handlers read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalberoKeyTestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        // Hands this activity to the binding as its click listener. onClick reacts only to the
        // view with id exitText.
        binding?.setOnClickListener(this)
    }

    /**
     * Only LED state is replayed here. The key drawables are not redrawn; they keep whatever
     * onKeyUp last set on them.
     */
    override fun onResume() {
        super.onResume()
        // All LEDs are switched off on every resume, then each LED is lit again from its switch
        // flag so the panel matches the drawn keys.
        LEDHelper.turnAllLedOff().apply()
        // These LED numbers are the same set that onKeyUp toggles. An LED set in onKeyUp but
        // missing from this list would go dark after every pause and resume while its key still
        // looked selected.
        LEDHelper.setLedState(1, sineSwitch).apply()
        LEDHelper.setLedState(8, squareSwitch).apply()
        LEDHelper.setLedState(21, rampSwitch).apply()
        LEDHelper.setLedState(33, arbSwitch).apply()
        LEDHelper.setLedState(2, pulseSwitch).apply()
        LEDHelper.setLedState(34, noiseSwitch).apply()
        LEDHelper.setLedState(4, modSwitch).apply()
        LEDHelper.setLedState(5, sweepSwitch).apply()
        LEDHelper.setLedState(6, burstSwitch).apply()
        LEDHelper.setLedState(19, triggerSwitch).apply()
        LEDHelper.setLedState(37, touchOffSwitch).apply()
        LEDHelper.setLedState(31, counterSwitch).apply()
        LEDHelper.setLedState(32, counterOnOffSwitch).apply()
        LEDHelper.setLedState(7, chan1SelectedSwitch).apply()
        LEDHelper.setLedState(14, chan1OnOffSwitch).apply()
        LEDHelper.setLedState(20, chan2SelectedSwitch).apply()
        LEDHelper.setLedState(26, chan2OnOffSwitch).apply()
    }

    /**
     * Acts on key release, not key press. The raw Android keyCode is first mapped to a panel key
     * number by PanelKeyHelper, and the when below matches that number, not keyCode. A panel
     * number with no branch changes no flag, drawable or LED.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val panelKey = PanelKeyHelper.getPanelKey(keyCode)
        // Inside run the binding is the receiver, so names such as triggerText resolve to its
        // views. A Context has to be given as this@ActivityGalberoProjectKeyTest. If binding is
        // null, the whole when is skipped.
        binding?.run {
            // Only the selected drawables are held in locals. Each branch names its unselected
            // drawable inline, so each selected/unselected pair has to be kept matched by hand.
            val typeOneSelected = R.drawable.ic_key_type1_selected
            val typeTwoSelected = R.drawable.ic_key_type2_selected
            val typeFourSelected = R.drawable.ic_key_type4_selected
            val typeFiveSelected = R.drawable.ic_key_type5_selected
            when (panelKey) {

                // Pattern for every branch with an LED: flip the flag, choose the drawable from
                // the new value, then send that same value to the LED whose index equals the panel
                // number. Example: first release of key 19 sets triggerSwitch from false to true,
                // shows ic_key_type2_selected and turns LED 19 on. The second release reverses all
                // three.
                19 -> {
                    triggerSwitch = !triggerSwitch
                    triggerText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (triggerSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(19, triggerSwitch).apply()
                }

                5 -> {
                    sweepSwitch = !sweepSwitch
                    sweepText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (sweepSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(5, sweepSwitch).apply()
                }

                4 -> {
                    modSwitch = !modSwitch
                    modText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (modSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(4, modSwitch).apply()
                }

                // Branches without an LEDHelper call, like this one, only flip the flag and the
                // drawable. onResume does not touch these keys either. This key uses the
                // left-rectangle drawables rather than a numbered key type.
                3 -> {
                    muSwitch = !muSwitch
                    muText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (muSwitch) R.drawable.ic_key_rect_left_selected else R.drawable.ic_key_rect_left_unselected
                    )
                }

                // Panel keys 8, 1, 33, 34, 2 and 21 all use the type1 drawables and each drives
                // its own LED. The other keys with LEDs here use type2, type4 or type5.
                8 -> {
                    squareSwitch = !squareSwitch
                    squareText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (squareSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(8, squareSwitch).apply()
                }

                1 -> {
                    sineSwitch = !sineSwitch
                    sineText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (sineSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(1, sineSwitch).apply()
                }

                33 -> {
                    arbSwitch = !arbSwitch
                    arbText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (arbSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(33, arbSwitch).apply()
                }

                34 -> {
                    noiseSwitch = !noiseSwitch
                    noiseText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (noiseSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(34, noiseSwitch).apply()
                }

                2 -> {
                    pulseSwitch = !pulseSwitch
                    pulseText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (pulseSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(2, pulseSwitch).apply()
                }

                // Burst uses the type2 drawables like sweep, mod and trigger, and it is also among
                // the LEDs that onResume restores.
                6 -> {
                    burstSwitch = !burstSwitch
                    burstText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (burstSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(6, burstSwitch).apply()
                }

                21 -> {
                    rampSwitch = !rampSwitch
                    rampText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (rampSwitch) typeOneSelected else R.drawable.ic_key_type1_unselected
                    )
                    LEDHelper.setLedState(21, rampSwitch).apply()
                }

                // Keys 31 and 32 are the only ones using the type5 drawables, and they drive LEDs
                // 31 and 32.
                31 -> {
                    counterSwitch = !counterSwitch
                    counterText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (counterSwitch) typeFiveSelected else R.drawable.ic_key_type5_unselected
                    )
                    LEDHelper.setLedState(31, counterSwitch).apply()
                }

                32 -> {
                    counterOnOffSwitch = !counterOnOffSwitch
                    counterOnOffText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (counterOnOffSwitch) typeFiveSelected else R.drawable.ic_key_type5_unselected
                    )
                    LEDHelper.setLedState(32, counterOnOffSwitch).apply()
                }

                // Uses type2 drawables like the LED keys, but sends nothing to LEDHelper, so the
                // panel LED state does not follow this key.
                13 -> {
                    alignSwitch = !alignSwitch
                    alignText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (alignSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                }

                // The channel keys 7, 20, 14 and 26 share the type4 drawables. Each writes its own
                // LED, and onResume restores all four.
                7 -> {
                    chan1SelectedSwitch = !chan1SelectedSwitch
                    chan1Text.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (chan1SelectedSwitch) typeFourSelected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(7, chan1SelectedSwitch).apply()
                }

                20 -> {
                    chan2SelectedSwitch = !chan2SelectedSwitch
                    chan2Text.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (chan2SelectedSwitch) typeFourSelected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(20, chan2SelectedSwitch).apply()
                }

                14 -> {
                    chan1OnOffSwitch = !chan1OnOffSwitch
                    chan1OnOffText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (chan1OnOffSwitch) typeFourSelected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(14, chan1OnOffSwitch).apply()
                }

                26 -> {
                    chan2OnOffSwitch = !chan2OnOffSwitch
                    chan2OnOffText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (chan2OnOffSwitch) typeFourSelected else R.drawable.ic_key_type4_unselected
                    )
                    LEDHelper.setLedState(26, chan2OnOffSwitch).apply()
                }

                // Key 36, like key 38 below, uses the type2 drawables but has no LED call. It
                // changes only the picture.
                36 -> {
                    utilitySwitch = !utilitySwitch
                    utilityText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (utilitySwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                }

                // The right-rectangle drawables pair with the left-rectangle ones used by panel
                // key 3.
                35 -> {
                    kmSwitch = !kmSwitch
                    kmText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (kmSwitch) R.drawable.ic_key_rect_right_selected else R.drawable.ic_key_rect_right_unselected
                    )
                }

                // Key 37 is the only type2 key outside the mode group whose LED is also written
                // and restored in onResume.
                37 -> {
                    touchOffSwitch = !touchOffSwitch
                    touchOffText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (touchOffSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                    LEDHelper.setLedState(37, touchOffSwitch).apply()
                }

                // Panel key 25 is the only key using the type3 drawables.
                25 -> {
                    defaultSwitch = !defaultSwitch
                    defaultText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (defaultSwitch) R.drawable.ic_key_type3_selected else R.drawable.ic_key_type3_unselected
                    )
                }

                // Keys 15 and 18 use the top and bottom rectangle drawables, and keys 12 and 24
                // use the left and right arrow drawables. None of these four has an LED.
                15 -> {
                    gnSwitch = !gnSwitch
                    gnText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (gnSwitch) R.drawable.ic_key_rect_top_selected else R.drawable.ic_key_rect_top_unselected
                    )
                }

                12 -> {
                    leftSwitch = !leftSwitch
                    leftText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (leftSwitch) R.drawable.ic_key_left_selected else R.drawable.ic_key_left_unselected
                    )
                }

                18 -> {
                    x1Switch = !x1Switch
                    x1Text.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (x1Switch) R.drawable.ic_key_rect_bottom_selected else R.drawable.ic_key_rect_bottom_unselected
                    )
                }

                24 -> {
                    rightSwitch = !rightSwitch
                    rightText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (rightSwitch) R.drawable.ic_key_right_selected else R.drawable.ic_key_right_unselected
                    )
                }

                38 -> {
                    saveRecallSwitch = !saveRecallSwitch
                    saveRecallText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (saveRecallSwitch) typeTwoSelected else R.drawable.ic_key_type2_unselected
                    )
                }

                // Keypad branches (16, 22, 27 to 30, 23, 17, 11, 10 and 9) each flip only their
                // own drawable. The panel numbers do not follow digit order: for example 22 is
                // zero and 23 is five. Go by the flag and view names, not the number.
                16 -> {
                    pointSwitch = !pointSwitch
                    pointText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (pointSwitch) R.drawable.ic_key_point_selected else R.drawable.ic_key_point_unselected
                    )
                }

                22 -> {
                    zeroSwitch = !zeroSwitch
                    zeroText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (zeroSwitch) R.drawable.ic_key_0_selected else R.drawable.ic_key_0_unselected
                    )
                }

                27 -> {
                    oneSwitch = !oneSwitch
                    oneText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (oneSwitch) R.drawable.ic_key_1_selected else R.drawable.ic_key_1_unselected
                    )
                }

                28 -> {
                    twoSwitch = !twoSwitch
                    twoText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (twoSwitch) R.drawable.ic_key_2_selected else R.drawable.ic_key_2_unselected
                    )
                }

                29 -> {
                    threeSwitch = !threeSwitch
                    threeText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (threeSwitch) R.drawable.ic_key_3_selected else R.drawable.ic_key_3_unselected
                    )
                }

                30 -> {
                    fourSwitch = !fourSwitch
                    fourText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (fourSwitch) R.drawable.ic_key_4_selected else R.drawable.ic_key_4_unselected
                    )
                }

                23 -> {
                    fiveSwitch = !fiveSwitch
                    fiveText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (fiveSwitch) R.drawable.ic_key_5_selected else R.drawable.ic_key_5_unselected
                    )
                }

                17 -> {
                    sixSwitch = !sixSwitch
                    sixText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (sixSwitch) R.drawable.ic_key_6_selected else R.drawable.ic_key_6_unselected
                    )
                }

                11 -> {
                    sevenSwitch = !sevenSwitch
                    sevenText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (sevenSwitch) R.drawable.ic_key_7_selected else R.drawable.ic_key_7_unselected
                    )
                }

                10 -> {
                    eightSwitch = !eightSwitch
                    eightText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (eightSwitch) R.drawable.ic_key_8_selected else R.drawable.ic_key_8_unselected
                    )
                }

                9 -> {
                    nineSwitch = !nineSwitch
                    nineText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (nineSwitch) R.drawable.ic_key_9_selected else R.drawable.ic_key_9_unselected
                    )
                }

                //轮子
                234 -> {
                    // Each knob code flips its highlight and also updates the centre number. The
                    // flag toggles on every event, so successive turns in one direction make the
                    // highlight alternate between selected and unselected.
                    rotationRightSwitch = !rotationRightSwitch
                    centerRotationRightText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (rotationRightSwitch) R.drawable.ic_key_center_right_selected else R.drawable.ic_key_center_right_unselected
                    )
                    // The event parameter is nullable. When it is null, only the drawable changes
                    // and the centre number is left as it is.
                    if (event != null) {
                        handleKnobText(event.repeatCount, KnobEvent.RIGHT)
                    }
                }

                235 -> {
                    rotationLeftSwitch = !rotationLeftSwitch
                    centerRotationLeftText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (rotationLeftSwitch) R.drawable.ic_key_center_left_selected else R.drawable.ic_key_center_left_unselected
                    )
                    if (event != null) {
                        handleKnobText(event.repeatCount, KnobEvent.LEFT)
                    }
                }

                // centerDisplayNumberText gets both this key's highlight background and the number
                // that DOWN resets, so one view carries both roles.
                236 -> {
                    rotationTouchSwitch = !rotationTouchSwitch
                    centerDisplayNumberText.background = ContextUtil.getDrawable(
                        this@ActivityGalberoProjectKeyTest,
                        if (rotationTouchSwitch) R.drawable.ic_key_rect_circle_selected else R.drawable.ic_key_rect_circle_unselected
                    )
                    if (event != null) {
                        handleKnobText(event.repeatCount, KnobEvent.DOWN)
                    }
                }
            }
        }
        // After the local toggle, the key is still forwarded to the superclass, and its result is
        // what this method returns.
        return super.onKeyUp(keyCode, event!!)
    }

    /**
     * Reads the current centre text as an Int, applies the knob action and writes the result back
     * as text. count is the KeyEvent repeatCount passed from onKeyUp. Example: with text "10",
     * RIGHT with count 3 gives "13", LEFT with count 3 gives "7", and LEFT with count 12 gives
     * "-2". DOWN gives "0" whatever the count. With count 0, RIGHT and LEFT leave the number
     * unchanged.
     */
    private fun handleKnobText(count: Int, event: KnobEvent) {
        // The value is parsed fresh from the view on each call, so the view text is the only place
        // this number is stored. It must hold a plain integer, optionally negative.
        val displayNumber =
            binding?.centerDisplayNumberText?.text.toString().toInt()
        when (event) {
            KnobEvent.RIGHT -> {
                binding?.centerDisplayNumberText?.text = (displayNumber + count).toString()
            }

            KnobEvent.LEFT -> {
                binding?.centerDisplayNumberText?.text = (displayNumber - count).toString()
            }

            KnobEvent.DOWN -> {
                binding?.centerDisplayNumberText?.text = 0.toString()
            }
        }
    }

    /**
     * Only exitText is handled. Any other view that reaches this listener does nothing.
     */
    override fun onClick(v: View) {

        when (v.id) {
            //退出
            R.id.exitText -> {
                // LEDs are cleared before finish() so that no LED set during the test stays lit
                // after this screen closes.
                LEDHelper.turnAllLedOff().apply()
                finish()
            }
        }
    }
}
