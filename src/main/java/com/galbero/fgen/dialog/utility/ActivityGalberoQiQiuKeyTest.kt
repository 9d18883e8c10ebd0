/*
 * Runs a front-panel key self-test: each hardware key release flips a per-key flag and swaps that
 * key's on-screen background between selected and unselected drawables, and for waveform, mode and
 * channel keys it also drives the matching panel LED. onCreate must run first, because it inflates
 * the binding, reads the channel count from the utility data source and picks a two-, four- or
 * eight-channel key layout. That layout choice then fixes how the channel keys are routed for the
 * rest of the activity's life. onResume rebuilds the LED states from the flags, the knob keys step
 * a number shown on screen, and the exit view clears every LED before finishing.
 */
package com.galbero.fgen.dialog.utility

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum.*
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.databinding.ActivityGalberoQiQiuKeyTestBinding
import com.galbero.fgen.util.LEDHelper
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil

/**
 * Takes key releases through onKeyUp and view clicks through onClick, which is registered as the
 * binding's click listener at the end of onCreate. All state lives in the boolean fields below
 * plus channelNum, and nothing here reads LED or key state back from the panel. The screen and
 * LEDs therefore reflect only the presses this instance has seen.
 */
class ActivityGalberoQiQiuKeyTest : SelfTestActivity(), View.OnClickListener {

    /**
     * Key layout mode. onCreate chooses it from the reported channel count. onResume and the
     * KEY_CH1 to KEY_CH4, KEY_CH1_ON_OFF and KEY_CH2_ON_OFF branches switch on it to decide which
     * flag, view and LED a press touches.
     */
    enum class ChannelNum {
        TWO, FOUR, EIGHT
    }

    /**
     * Knob actions passed to handleKnobText: LEFT subtracts the repeat count from the displayed
     * number, RIGHT adds it, and DOWN resets it to 0.
     */
    enum class KnobEvent {
        LEFT, RIGHT, DOWN
    }

    /**
     * Null until onCreate inflates it. setChanAndOnOff returns early while it is null, and onKeyUp
     * hands the key straight to the superclass without toggling anything.
     */
    var binding: ActivityGalberoQiQiuKeyTestBinding? = null

    /**
     * Each flag below records whether one on-screen key is currently shown selected. All start
     * false, and each release of the matching key inverts it. The flags for the twelve waveform
     * and mode keys, from Sine to Touch Off, also decide LED states, both when toggled in onKeyUp
     * and when onResume rebuilds the panel.
     */
    private var sineSwitch = false
    private var squareSwitch = false
    private var rampSwitch = false
    private var arbSwitch = false
    private var noiseSwitch = false
    private var pulseSwitch = false
    private var modSwitch = false
    private var sweepSwitch = false
    private var burstSwitch = false
    private var triggerSwitch = false
    private var seqSwitch = false
    private var touchOffSwitch = false
    /**
     * This flag and the ones after it, up to copySwitch, only choose key drawables; no LED is ever
     * set from any of them.
     */
    private var zeroSwitch = false
    private var oneSwitch = false
    private var twoSwitch = false
    private var threeSwitch = false
    private var fourSwitch = false
    private var fiveSwitch = false
    private var sixSwitch = false
    private var sevenSwitch = false
    private var eightSwitch = false
    private var nineSwitch = false
    private var pointSwitch = false
    private var plusMinusSwitch = false
    private var gnSwitch = false
    private var muSwitch = false
    private var kmSwitch = false
    private var x1Switch = false
    /**
     * The three knob flags alternate the knob graphics on every knob event. rotationTouchSwitch
     * drives the background of the centre number view rather than a separate key view.
     */
    private var rotationLeftSwitch = false
    private var rotationRightSwitch = false
    private var rotationTouchSwitch = false
    private var leftSwitch = false
    private var rightSwitch = false
    private var freqPeriSwitch = false
    private var amplitudeHighSwitch = false
    private var offsetLowSwitch = false
    private var phaseDelaySwitch = false
    private var alignSwitch = false
    private var helpSwitch = false
    private var utilitySwitch = false
    private var saveRecallSwitch = false
    private var defaultSwitch = false
    private var copySwitch = false
    /**
     * Two-channel layout flags. twoChan1OnOffSwitch is flipped both by KEY_CH3 and by
     * KEY_CH1_ON_OFF, and twoChan2OnOffSwitch by KEY_CH4 and KEY_CH2_ON_OFF, with each press
     * updating only its own LED. onResume then sets LED_CH3 and LED_CH1_ON_OFF, or LED_CH4 and
     * LED_CH2_ON_OFF, from the same flag.
     */
    private var twoChan1SelectedSwitch = false
    private var twoChan2SelectedSwitch = false
    private var twoChan1OnOffSwitch = false
    private var twoChan2OnOffSwitch = false
    /**
     * Four-channel layout flags. fourChan3OnOffSwitch and fourChan4OnOffSwitch are toggled by
     * KEY_CH3_ON_OFF and KEY_CH4_ON_OFF in every mode. onResume sets LED_CH3_ON_OFF and
     * LED_CH4_ON_OFF from them whatever the layout.
     */
    private var fourChan1SelectedSwitch = false
    private var fourChan2SelectedSwitch = false
    private var fourChan3SelectedSwitch = false
    private var fourChan4SelectedSwitch = false
    private var fourChan1OnOffSwitch = false
    private var fourChan2OnOffSwitch = false
    private var fourChan3OnOffSwitch = false
    private var fourChan4OnOffSwitch = false
    /**
     * Eight-channel layout flags. Flags 1 to 4 are reached only in EIGHT mode through KEY_CH1 to
     * KEY_CH4. Flags 5 to 8 are toggled by KEY_CH5 to KEY_CH8 in any mode and always drive LED_CH5
     * to LED_CH8, even while the eight-channel views are hidden.
     */
    private var eightChan1SelectedSwitch = false
    private var eightChan2SelectedSwitch = false
    private var eightChan3SelectedSwitch = false
    private var eightChan4SelectedSwitch = false
    private var eightChan5SelectedSwitch = false
    private var eightChan6SelectedSwitch = false
    private var eightChan7SelectedSwitch = false
    private var eightChan8SelectedSwitch = false

    /**
     * Set once in onCreate from the utility data source. It supplies the channel count and the
     * single-output check, and it is handed to the layout as its utilityParamWrapper variable.
     */
    private lateinit var utilityParam2: UtilityParamWrapper
    /**
     * Defaults to TWO and is reassigned in onCreate before any key can be handled. No other code
     * here writes it, so the mode stays fixed for the activity's lifetime.
     */
    private var channelNum: ChannelNum = ChannelNum.TWO


    /**
     * Builds the screen in a fixed order. It inflates the layout and sets the content view,
     * assigns utilityParam2, chooses the layout mode and copy key label, and only then attaches
     * the wrapper, lifecycle owner and click listener. setChanAndOnOff returns without effect
     * while binding is null, so the inflate must stay above the when blocks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalberoQiQiuKeyTestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        val utilityDataSource = getUtilityDataSource(this)
        // The !! requires the data source to hold a param value already. If it is null, a
        // NullPointerException ends onCreate before any layout is chosen.
        utilityParam2 = utilityDataSource.param.value!!
        // Two mapping tables follow, keyed by the third component of the channel count value. A
        // missing value falls into the else branch and behaves as two channels. For example, when
        // isDG6000() is true, the count is 4 and the param is single output, the two-channel keys
        // are shown and channelNum becomes TWO. When isDG6000() is false and the count is 4, the
        // four-channel keys are shown and the key is labelled "Copy".
        if (utilityDataSource.isDG6000()) {
            //DG6000
            channelNum = when (utilityParam2.channelNum.value.value?.third) {
                2 -> {
                    setChanAndOnOff(2)
                    binding?.copyText?.text = "All\nOn/Off"
                    ChannelNum.TWO
                }
                4 -> {
                    binding?.copyText?.text = "All\nOn/Off"
                    // Only in this branch does isSingleOutput matter: it decides whether a
                    // four-channel count shows the two-channel or the four-channel key group.
                    if (utilityParam2.param.isSingleOutput()) {
                        setChanAndOnOff(2)
                        ChannelNum.TWO
                    } else {
                        setChanAndOnOff(4)
                        ChannelNum.FOUR
                    }
                }
                // For eight channels the views for channels 5 to 8 get the label "On/Off". Their
                // handling in onKeyUp does not change: KEY_CH5 to KEY_CH8 still toggle
                // eightChan5SelectedSwitch to eightChan8SelectedSwitch and LED_CH5 to LED_CH8.
                8 -> {
                    setChanAndOnOff(8)
                    binding?.eightChan5Text?.text = "On/Off"
                    binding?.eightChan6Text?.text = "On/Off"
                    binding?.eightChan7Text?.text = "On/Off"
                    binding?.eightChan8Text?.text = "On/Off"

                    binding?.copyText?.text = "All\nOn/Off"
                    ChannelNum.EIGHT
                }
                else -> {
                    setChanAndOnOff(2)
                    binding?.copyText?.text = "All\nOn/Off"
                    ChannelNum.TWO
                }
            }
        } else {
            // When isDG6000() is false, only an eight-channel count gets the "All\nOn/Off" label;
            // 2, 4 and any other value label the key "Copy". Unlike the other branch, a count of 4
            // always selects FOUR without checking isSingleOutput.
            channelNum = when (utilityParam2.channelNum.value.value?.third) {
                2 -> {
                    setChanAndOnOff(2)
                    binding?.copyText?.text = "Copy"
                    ChannelNum.TWO
                }
                4 -> {
                    setChanAndOnOff(4)
                    binding?.copyText?.text = "Copy"
                    ChannelNum.FOUR
                }
                8 -> {
                    setChanAndOnOff(8)
                    binding?.copyText?.text = "All\nOn/Off"
                    ChannelNum.EIGHT
                }
                else -> {
                    setChanAndOnOff(2)
                    binding?.copyText?.text = "Copy"
                    ChannelNum.TWO
                }
            }
        }

        // These assignments come after the mode choice. Setting lifecycleOwner lets LiveData
        // values bound in the layout update the views while the activity is active. The listener
        // routes view clicks to onClick, where only the exit view is handled.
        binding?.utilityParamWrapper = utilityParam2
        binding?.lifecycleOwner = this
        binding?.onClickListener = this
    }

    /**
     * Shows exactly one group of channel key views and hides the other two. A value of 2 shows the
     * four two-channel views (two select and two On/Off), 4 shows the four select and four On/Off
     * views of the four-channel group, and 8 shows the eight eight-channel views. Any other number
     * matches no branch and leaves visibility as it was. A null binding makes the call a no-op.
     */
    private fun setChanAndOnOff(chanNum: Int) {
        val binding = this.binding ?: return
        when (chanNum) {
            2 -> {
                binding.twoChan1Text.visibility = View.VISIBLE
                binding.twoChan1OnOffText.visibility = View.VISIBLE
                binding.twoChan2Text.visibility = View.VISIBLE
                binding.twoChan2OnOffText.visibility = View.VISIBLE
                binding.fourChan1Text.visibility = View.GONE
                binding.fourChan2Text.visibility = View.GONE
                binding.fourChan3Text.visibility = View.GONE
                binding.fourChan4Text.visibility = View.GONE
                binding.fourChan1OnOffText.visibility = View.GONE
                binding.fourChan2OnOffText.visibility = View.GONE
                binding.fourChan3OnOffText.visibility = View.GONE
                binding.fourChan4OnOffText.visibility = View.GONE
                binding.eightChan1Text.visibility = View.GONE
                binding.eightChan2Text.visibility = View.GONE
                binding.eightChan3Text.visibility = View.GONE
                binding.eightChan4Text.visibility = View.GONE
                binding.eightChan5Text.visibility = View.GONE
                binding.eightChan6Text.visibility = View.GONE
                binding.eightChan7Text.visibility = View.GONE
                binding.eightChan8Text.visibility = View.GONE
            }
            4 -> {
                binding.twoChan1Text.visibility = View.GONE
                binding.twoChan1OnOffText.visibility = View.GONE
                binding.twoChan2Text.visibility = View.GONE
                binding.twoChan2OnOffText.visibility = View.GONE
                binding.fourChan1Text.visibility = View.VISIBLE
                binding.fourChan2Text.visibility = View.VISIBLE
                binding.fourChan3Text.visibility = View.VISIBLE
                binding.fourChan4Text.visibility = View.VISIBLE
                binding.fourChan1OnOffText.visibility = View.VISIBLE
                binding.fourChan2OnOffText.visibility = View.VISIBLE
                binding.fourChan3OnOffText.visibility = View.VISIBLE
                binding.fourChan4OnOffText.visibility = View.VISIBLE
                binding.eightChan1Text.visibility = View.GONE
                binding.eightChan2Text.visibility = View.GONE
                binding.eightChan3Text.visibility = View.GONE
                binding.eightChan4Text.visibility = View.GONE
                binding.eightChan5Text.visibility = View.GONE
                binding.eightChan6Text.visibility = View.GONE
                binding.eightChan7Text.visibility = View.GONE
                binding.eightChan8Text.visibility = View.GONE
            }
            8 -> {
                binding.twoChan1Text.visibility = View.GONE
                binding.twoChan1OnOffText.visibility = View.GONE
                binding.twoChan2Text.visibility = View.GONE
                binding.twoChan2OnOffText.visibility = View.GONE
                binding.fourChan1Text.visibility = View.GONE
                binding.fourChan2Text.visibility = View.GONE
                binding.fourChan3Text.visibility = View.GONE
                binding.fourChan4Text.visibility = View.GONE
                binding.fourChan1OnOffText.visibility = View.GONE
                binding.fourChan2OnOffText.visibility = View.GONE
                binding.fourChan3OnOffText.visibility = View.GONE
                binding.fourChan4OnOffText.visibility = View.GONE
                binding.eightChan1Text.visibility = View.VISIBLE
                binding.eightChan2Text.visibility = View.VISIBLE
                binding.eightChan3Text.visibility = View.VISIBLE
                binding.eightChan4Text.visibility = View.VISIBLE
                binding.eightChan5Text.visibility = View.VISIBLE
                binding.eightChan6Text.visibility = View.VISIBLE
                binding.eightChan7Text.visibility = View.VISIBLE
                binding.eightChan8Text.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Which per-channel LEDs are restored depends on channelNum. TWO sets LED_CH1 to LED_CH4 and
     * both first On/Off LEDs, and FOUR sets LED_CH1 to LED_CH4 plus LED_CH1_ON_OFF and
     * LED_CH2_ON_OFF. EIGHT sets only LED_CH1 to LED_CH4, so after turnAllLedOff the first two
     * On/Off LEDs remain off.
     */
    override fun onResume() {
        super.onResume()
        // All LEDs are turned off on every resume, then each LED is lit again from its toggle flag
        // so the panel matches the on-screen keys.
        LEDHelper.turnAllLedOff().apply()
        LEDHelper.setLedState(TUILedEnum.LED_SINE, sineSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_SQUARE, squareSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_RAMP, rampSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_ARB, arbSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_PULSE, pulseSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_NOISE, noiseSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_MOD, modSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_SWEEP, sweepSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_BURST, burstSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_SEQ, seqSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, triggerSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_TOUCH_OFF, touchOffSwitch).apply()
        when (channelNum) {
            // In TWO mode LED_CH3 and LED_CH4 follow the two On/Off flags. This matches onKeyUp,
            // where KEY_CH3 and KEY_CH4 toggle those same flags in this mode.
            ChannelNum.TWO -> {
                LEDHelper.setLedState(TUILedEnum.LED_CH1, twoChan1SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH2, twoChan2SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH3, twoChan1OnOffSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH4, twoChan2OnOffSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH1_ON_OFF, twoChan1OnOffSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH2_ON_OFF, twoChan2OnOffSwitch).apply()
            }
            ChannelNum.FOUR -> {
                LEDHelper.setLedState(TUILedEnum.LED_CH1, fourChan1SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH2, fourChan2SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH3, fourChan3SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH4, fourChan4SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH1_ON_OFF, fourChan1OnOffSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH2_ON_OFF, fourChan2OnOffSwitch).apply()
            }
            // No On/Off LED for channels 1 and 2 is set in EIGHT mode. KEY_CH1_ON_OFF and
            // KEY_CH2_ON_OFF also do nothing in this mode, so those LEDs stay dark for the whole
            // session.
            ChannelNum.EIGHT -> {
                LEDHelper.setLedState(TUILedEnum.LED_CH1, eightChan1SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH2, eightChan2SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH3, eightChan3SelectedSwitch).apply()
                LEDHelper.setLedState(TUILedEnum.LED_CH4, eightChan4SelectedSwitch).apply()
            }
        }
        // These calls sit outside the when, so every mode restores LED_CH5 to LED_CH8 from the
        // eight-channel flags and LED_CH3_ON_OFF and LED_CH4_ON_OFF from the four-channel On/Off
        // flags. In TWO mode they light only if KEY_CH5 to KEY_CH8 or KEY_CH3_ON_OFF and
        // KEY_CH4_ON_OFF were pressed, since those keys toggle these flags in any mode.
        LEDHelper.setLedState(TUILedEnum.LED_CH5, eightChan5SelectedSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_CH6, eightChan6SelectedSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_CH7, eightChan7SelectedSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_CH8, eightChan8SelectedSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_CH3_ON_OFF, fourChan3OnOffSwitch).apply()
        LEDHelper.setLedState(TUILedEnum.LED_CH4_ON_OFF, fourChan4OnOffSwitch).apply()
    }

    /**
     * Handles key releases. PanelKeyHelper turns the raw key code into a panel key, which is then
     * looked up in KeyHelper.keyMap to get one of the KEY_ constants matched below. A code with no
     * map entry yields null and reaches else, so only the log and the superclass call run. Each
     * branch follows the same pattern: invert the key's flag, set its background from the new flag
     * value, and for LED keys push the same value to the LED.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val tuiKey = PanelKeyHelper.getPanelKey(keyCode)
        val it = KeyHelper.keyMap[tuiKey]
        // Until onCreate has inflated the binding, keys go straight to the superclass without
        // changing any flag.
        val binding = this.binding ?: return super.onKeyUp(keyCode, event!!)
        LogUtil.TimberWrapper.w("key: $tuiKey, tuiKeyEnum ${it?.value1}")
        when (it) {
            // The six waveform keys use the type1 drawables, and each also sets its own LED.
            // Pressing Sine twice therefore returns both the key image and LED_SINE to off.
            KEY_SINE -> {
                sineSwitch = !sineSwitch
                binding.sineText.background = ContextUtil.getDrawable(this, if (sineSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_SINE, sineSwitch).apply()
            }
            KEY_SQUARE -> {
                squareSwitch = !squareSwitch
                binding.squareText.background = ContextUtil.getDrawable(this, if (squareSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_SQUARE, squareSwitch).apply()
            }
            KEY_RAMP -> {
                rampSwitch = !rampSwitch
                binding.rampText.background = ContextUtil.getDrawable(this, if (rampSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_RAMP, rampSwitch).apply()
            }
            KEY_ARB -> {
                arbSwitch = !arbSwitch
                binding.arbText.background = ContextUtil.getDrawable(this, if (arbSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_ARB, arbSwitch).apply()
            }
            KEY_PULSE -> {
                pulseSwitch = !pulseSwitch
                binding.pulseText.background = ContextUtil.getDrawable(this, if (pulseSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_PULSE, pulseSwitch).apply()
            }
            KEY_NOISE -> {
                noiseSwitch = !noiseSwitch
                binding.noiseText.background = ContextUtil.getDrawable(this, if (noiseSwitch)
                    R.drawable.ic_key_type1_selected else R.drawable.ic_key_type1_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_NOISE, noiseSwitch).apply()
            }
            // The mode keys from Mod to Touch Off use type2 drawables and also drive their LEDs.
            KEY_MOD -> {
                modSwitch = !modSwitch
                binding.modText.background = ContextUtil.getDrawable(this, if (modSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_MOD, modSwitch).apply()
            }
            KEY_SWEEP -> {
                sweepSwitch = !sweepSwitch
                binding.sweepText.background = ContextUtil.getDrawable(this, if (sweepSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_SWEEP, sweepSwitch).apply()
            }
            KEY_BURST -> {
                burstSwitch = !burstSwitch
                binding.burstText.background = ContextUtil.getDrawable(this, if (burstSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_BURST, burstSwitch).apply()
            }
            KEY_SEQ -> {
                seqSwitch = !seqSwitch
                binding.seqText.background = ContextUtil.getDrawable(this, if (seqSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_SEQ, seqSwitch).apply()
            }
            KEY_TRIGGER -> {
                triggerSwitch = !triggerSwitch
                binding.triggerText.background = ContextUtil.getDrawable(this, if (triggerSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, triggerSwitch).apply()
            }
            KEY_TOUCH_OFF -> {
                touchOffSwitch = !touchOffSwitch
                binding.touchOffText.background = ContextUtil.getDrawable(this, if (touchOffSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_TOUCH_OFF, touchOffSwitch).apply()
            }
            // From here to KEY_PLUS_MINUS the unit and numeric keys change only their drawable; no
            // LED is touched.
            KEY_G_N -> {
                gnSwitch = !gnSwitch
                binding.gnText.background = ContextUtil.getDrawable(this, if (gnSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_M_U -> {
                muSwitch = !muSwitch
                binding.muText.background = ContextUtil.getDrawable(this, if (muSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_K_M -> {
                kmSwitch = !kmSwitch
                binding.kmText.background = ContextUtil.getDrawable(this, if (kmSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_0 -> {
                zeroSwitch = !zeroSwitch
                binding.zeroText.background = ContextUtil.getDrawable(this, if (zeroSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_1 -> {
                oneSwitch = !oneSwitch
                binding.oneText.background = ContextUtil.getDrawable(this, if (oneSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_2 -> {
                twoSwitch = !twoSwitch
                binding.twoText.background = ContextUtil.getDrawable(this, if (twoSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_3 -> {
                threeSwitch = !threeSwitch
                binding.threeText.background = ContextUtil.getDrawable(this, if (threeSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_4 -> {
                fourSwitch = !fourSwitch
                binding.fourText.background = ContextUtil.getDrawable(this, if (fourSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_5 -> {
                fiveSwitch = !fiveSwitch
                binding.fiveText.background = ContextUtil.getDrawable(this, if (fiveSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_6 -> {
                sixSwitch = !sixSwitch
                binding.sixText.background = ContextUtil.getDrawable(this, if (sixSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_7 -> {
                sevenSwitch = !sevenSwitch
                binding.sevenText.background = ContextUtil.getDrawable(this, if (sevenSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_8 -> {
                eightSwitch = !eightSwitch
                binding.eightText.background = ContextUtil.getDrawable(this, if (eightSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_9 -> {
                nineSwitch = !nineSwitch
                binding.nineText.background = ContextUtil.getDrawable(this, if (nineSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_POINT -> {
                pointSwitch = !pointSwitch
                binding.pointText.background = ContextUtil.getDrawable(this, if (pointSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_PLUS_MINUS -> {
                plusMinusSwitch = !plusMinusSwitch
                binding.plusMinusText.background = ContextUtil.getDrawable(this, if (plusMinusSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_KNOB_TURN_LEFT -> {
                // The drawable choice matches KEY_KNOB_TURN_RIGHT: a true flag selects the
                // selected image.
                rotationLeftSwitch = !rotationLeftSwitch
                binding.centerRotationLeftText.background = ContextUtil.getDrawable(this, if (rotationLeftSwitch)
                    R.drawable.ic_key_center_left_selected
                else R.drawable.ic_key_center_left_unselected)
                // The event's repeat count is used as the step; for example, a display of "10"
                // with repeatCount 2 becomes "8". With a null event the number is left alone, but
                // the flag and drawable have already changed.
                event?.repeatCount?.let { handleKnobText(it, KnobEvent.LEFT) }
            }
            KEY_KNOB_TURN_RIGHT -> {
                rotationRightSwitch = !rotationRightSwitch
                binding.centerRotationRightText.background = ContextUtil.getDrawable(this, if (rotationRightSwitch)
                    R.drawable.ic_key_center_right_selected
                else R.drawable.ic_key_center_right_unselected)
                event?.repeatCount?.let { handleKnobText(it, KnobEvent.RIGHT) }
            }
            KEY_KNOB_PRESS -> {
                rotationTouchSwitch = !rotationTouchSwitch
                binding.centerDisplayNumberText.background = ContextUtil.getDrawable(this, if (rotationTouchSwitch)
                    R.drawable.ic_key_rect_circle_selected
                else R.drawable.ic_key_rect_circle_unselected)
                // Pressing the knob resets the number to 0 whatever the repeat count. The count is
                // passed only because handleKnobText takes one.
                event?.let { handleKnobText(it.repeatCount, KnobEvent.DOWN) }
            }
            KEY_X1 -> {
                x1Switch = !x1Switch
                binding.x1Text.background = ContextUtil.getDrawable(this, if (x1Switch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            // The arrow keys use their own left and right drawables and set no LED.
            KEY_LEFT -> {
                leftSwitch = !leftSwitch
                binding.leftText.background = ContextUtil.getDrawable(this, if (leftSwitch)
                    R.drawable.ic_key_left_selected else R.drawable.ic_key_left_unselected)
            }
            KEY_RIGHT -> {
                rightSwitch = !rightSwitch
                binding.rightText.background = ContextUtil.getDrawable(this, if (rightSwitch)
                    R.drawable.ic_key_right_selected else R.drawable.ic_key_right_unselected)
            }
            KEY_UTILITY -> {
                utilitySwitch = !utilitySwitch
                binding.utilityText.background = ContextUtil.getDrawable(this, if (utilitySwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_SAVE_RECALL -> {
                saveRecallSwitch = !saveRecallSwitch
                binding.saveRecallText.background = ContextUtil.getDrawable(this, if (saveRecallSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_ALIGN -> {
                alignSwitch = !alignSwitch
                binding.alignText.background = ContextUtil.getDrawable(this, if (alignSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            // Default and Help use the type3 drawables, as does the Copy or All On/Off key; none
            // of them sets an LED.
            KEY_DEFAULT -> {
                defaultSwitch = !defaultSwitch
                binding.defaultText.background = ContextUtil.getDrawable(this, if (defaultSwitch)
                    R.drawable.ic_key_type3_selected else R.drawable.ic_key_type3_unselected)
            }
            KEY_FREQ_PERIOD -> {
                freqPeriSwitch = !freqPeriSwitch
                binding.freqPeriText.background = ContextUtil.getDrawable(this, if (freqPeriSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_AMPL_HIGH -> {
                amplitudeHighSwitch = !amplitudeHighSwitch
                binding.amplitudeHighText.background = ContextUtil.getDrawable(this, if (amplitudeHighSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_OFFSET_LOW -> {
                offsetLowSwitch = !offsetLowSwitch
                binding.offsetLowText.background = ContextUtil.getDrawable(this, if (offsetLowSwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_PHASE_DELAY -> {
                phaseDelaySwitch = !phaseDelaySwitch
                binding.phaseDelayText.background = ContextUtil.getDrawable(this, if (phaseDelaySwitch)
                    R.drawable.ic_key_type2_selected else R.drawable.ic_key_type2_unselected)
            }
            KEY_HELP -> {
                helpSwitch = !helpSwitch
                binding.helpText.background = ContextUtil.getDrawable(this, if (helpSwitch)
                    R.drawable.ic_key_type3_selected else R.drawable.ic_key_type3_unselected)
            }
            // Both key constants share copySwitch and copyText, so whichever one the panel sends,
            // the same on-screen key toggles. onCreate only changes the key's label. No LED is
            // set.
            KEY_CH_COPY,
            KEY_CH_ALL_ON_OFF -> {
                copySwitch = !copySwitch
                binding.copyText.background = ContextUtil.getDrawable(this, if (copySwitch)
                    R.drawable.ic_key_type3_selected else R.drawable.ic_key_type3_unselected)
            }
            // KEY_CH1 and KEY_CH2 toggle the select flag of the group visible in the current mode,
            // so one physical key drives different fields in different layouts. LED_CH1 or LED_CH2
            // always follows whichever flag was just flipped.
            KEY_CH1 -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan1SelectedSwitch = !twoChan1SelectedSwitch
                        binding.twoChan1Text.background = ContextUtil.getDrawable(this, if (twoChan1SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH1, twoChan1SelectedSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan1SelectedSwitch = !fourChan1SelectedSwitch
                        binding.fourChan1Text.background = ContextUtil.getDrawable(this, if (fourChan1SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH1, fourChan1SelectedSwitch).apply()
                    }
                    ChannelNum.EIGHT -> {
                        eightChan1SelectedSwitch = !eightChan1SelectedSwitch
                        binding.eightChan1Text.background = ContextUtil.getDrawable(this, if (eightChan1SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH1, eightChan1SelectedSwitch).apply()
                    }
                }
            }
            KEY_CH2 -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan2SelectedSwitch = !twoChan2SelectedSwitch
                        binding.twoChan2Text.background = ContextUtil.getDrawable(this, if (twoChan2SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH2, twoChan2SelectedSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan2SelectedSwitch = !fourChan2SelectedSwitch
                        binding.fourChan2Text.background = ContextUtil.getDrawable(this, if (fourChan2SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH2, fourChan2SelectedSwitch).apply()
                    }
                    ChannelNum.EIGHT -> {
                        eightChan2SelectedSwitch = !eightChan2SelectedSwitch
                        binding.eightChan2Text.background = ContextUtil.getDrawable(this, if (eightChan2SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH2, eightChan2SelectedSwitch).apply()
                    }
                }
            }
            // In TWO mode KEY_CH3 and KEY_CH4 toggle twoChan1OnOffSwitch and twoChan2OnOffSwitch
            // and the two On/Off views. They set LED_CH3 and LED_CH4, not the On/Off LEDs, which
            // matches what onResume sets in this mode.
            KEY_CH3 -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan1OnOffSwitch = !twoChan1OnOffSwitch
                        binding.twoChan1OnOffText.background = ContextUtil.getDrawable(this, if (twoChan1OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH3, twoChan1OnOffSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan3SelectedSwitch = !fourChan3SelectedSwitch
                        binding.fourChan3Text.background = ContextUtil.getDrawable(this, if (fourChan3SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH3, fourChan3SelectedSwitch).apply()
                    }
                    ChannelNum.EIGHT -> {
                        eightChan3SelectedSwitch = !eightChan3SelectedSwitch
                        binding.eightChan3Text.background = ContextUtil.getDrawable(this, if (eightChan3SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH3, eightChan3SelectedSwitch).apply()
                    }
                }
            }
            KEY_CH4 -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan2OnOffSwitch = !twoChan2OnOffSwitch
                        binding.twoChan2OnOffText.background = ContextUtil.getDrawable(this, if (twoChan2OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH4, twoChan2OnOffSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan4SelectedSwitch = !fourChan4SelectedSwitch
                        binding.fourChan4Text.background = ContextUtil.getDrawable(this, if (fourChan4SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH4, fourChan4SelectedSwitch).apply()
                    }
                    ChannelNum.EIGHT -> {
                        eightChan4SelectedSwitch = !eightChan4SelectedSwitch
                        binding.eightChan4Text.background = ContextUtil.getDrawable(this, if (eightChan4SelectedSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH4, eightChan4SelectedSwitch).apply()
                    }
                }
            }
            // KEY_CH5 to KEY_CH8 ignore channelNum. They always toggle the eight-channel flags,
            // views and LED_CH5 to LED_CH8, even when setChanAndOnOff has hidden those views.
            KEY_CH5 -> {
                eightChan5SelectedSwitch = !eightChan5SelectedSwitch
                binding.eightChan5Text.background = ContextUtil.getDrawable(this, if (eightChan5SelectedSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH5, eightChan5SelectedSwitch).apply()
            }
            KEY_CH6 -> {
                eightChan6SelectedSwitch = !eightChan6SelectedSwitch
                binding.eightChan6Text.background = ContextUtil.getDrawable(this, if (eightChan6SelectedSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH6, eightChan6SelectedSwitch).apply()
            }
            KEY_CH7 -> {
                eightChan7SelectedSwitch = !eightChan7SelectedSwitch
                binding.eightChan7Text.background = ContextUtil.getDrawable(this, if (eightChan7SelectedSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH7, eightChan7SelectedSwitch).apply()
            }
            KEY_CH8 -> {
                eightChan8SelectedSwitch = !eightChan8SelectedSwitch
                binding.eightChan8Text.background = ContextUtil.getDrawable(this, if (eightChan8SelectedSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH8, eightChan8SelectedSwitch).apply()
            }
            // Only TWO and FOUR react, and in EIGHT mode this key changes nothing. In TWO mode it
            // shares twoChan1OnOffSwitch with KEY_CH3. For example, starting from false, pressing
            // KEY_CH3 and then KEY_CH1_ON_OFF leaves the flag false, with LED_CH3 on and
            // LED_CH1_ON_OFF off until onResume sets both from the flag.
            KEY_CH1_ON_OFF -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan1OnOffSwitch = !twoChan1OnOffSwitch
                        binding.twoChan1OnOffText.background = ContextUtil.getDrawable(this, if (twoChan1OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH1_ON_OFF, twoChan1OnOffSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan1OnOffSwitch = !fourChan1OnOffSwitch
                        binding.fourChan1OnOffText.background = ContextUtil.getDrawable(this, if (fourChan1OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH1_ON_OFF, fourChan1OnOffSwitch).apply()
                    }
                    else -> {}
                }
            }
            // Same routing as KEY_CH1_ON_OFF for the second channel: in TWO mode it shares
            // twoChan2OnOffSwitch with KEY_CH4, and in EIGHT mode it does nothing.
            KEY_CH2_ON_OFF -> {
                when (channelNum) {
                    ChannelNum.TWO -> {
                        twoChan2OnOffSwitch = !twoChan2OnOffSwitch
                        binding.twoChan2OnOffText.background = ContextUtil.getDrawable(this, if (twoChan2OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH2_ON_OFF, twoChan2OnOffSwitch).apply()
                    }
                    ChannelNum.FOUR -> {
                        fourChan2OnOffSwitch = !fourChan2OnOffSwitch
                        binding.fourChan2OnOffText.background = ContextUtil.getDrawable(this, if (fourChan2OnOffSwitch)
                            R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                        LEDHelper.setLedState(TUILedEnum.LED_CH2_ON_OFF, fourChan2OnOffSwitch).apply()
                    }
                    else -> {}
                }
            }
            // KEY_CH3_ON_OFF and KEY_CH4_ON_OFF use the four-channel On/Off flags and views in
            // every mode, including TWO and EIGHT where those views are hidden.
            KEY_CH3_ON_OFF -> {
                fourChan3OnOffSwitch = !fourChan3OnOffSwitch
                binding.fourChan3OnOffText.background = ContextUtil.getDrawable(this, if (fourChan3OnOffSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH3_ON_OFF, fourChan3OnOffSwitch).apply()
            }
            KEY_CH4_ON_OFF -> {
                fourChan4OnOffSwitch = !fourChan4OnOffSwitch
                binding.fourChan4OnOffText.background = ContextUtil.getDrawable(this, if (fourChan4OnOffSwitch)
                    R.drawable.ic_key_type4_selected else R.drawable.ic_key_type4_unselected)
                LEDHelper.setLedState(TUILedEnum.LED_CH4_ON_OFF, fourChan4OnOffSwitch).apply()
            }
            else -> {}
        }
        // The superclass sees every release after the local handling, and its return value becomes
        // this method's result.
        return super.onKeyUp(keyCode, event!!)
    }

    /**
     * Parses the current centre text as an Int, so that text must always hold a plain integer;
     * otherwise String.toInt throws NumberFormatException. Each branch writes back an integer
     * string, which keeps that rule. With "5" showing and repeatCount 3, LEFT gives "2" and RIGHT
     * gives "8", while "1" with LEFT and 3 gives "-2". DOWN writes "0". Values are neither clamped
     * nor wrapped to a range, and Int arithmetic overflows silently at the extremes.
     */
    private fun handleKnobText(repeatCount: Int, knobEvent: KnobEvent) {
        val string = binding?.centerDisplayNumberText?.text.toString().toInt()
        when (knobEvent) {
            KnobEvent.LEFT -> {
                binding?.centerDisplayNumberText?.text = (string - repeatCount).toString()
            }
            KnobEvent.RIGHT -> {
                binding?.centerDisplayNumberText?.text = (string + repeatCount).toString()
            }
            KnobEvent.DOWN -> {
                binding?.centerDisplayNumberText?.text = 0.toString()
            }
        }
    }

    /**
     * Only a click on exitText is handled, and other view ids fall through. turnAllLedOff runs
     * before finish so that LEDs lit during the test are cleared when the screen closes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.exitText -> {
                LEDHelper.turnAllLedOff().apply()
                finish()
            }
        }
    }
}
