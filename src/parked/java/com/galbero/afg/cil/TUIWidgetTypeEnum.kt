/*
 * Enumerates widget identifiers for a user interface. Each entry carries an integer code, a text
 * value and two picture strings, all set through the constructor. Entries are grouped in blocks by
 * name prefix, and the codes in each block share a hundreds digit: the MENU entries are in the
 * 100s, CONT in the 200s, MOD in the 300s, and so on up to COUNTER in the 800s. No methods are
 * declared, so callers read the properties directly. The built-in ordinal follows declaration
 * order and is separate from value1.
 */
package com.galbero.afg.cil

/**
 * All four constructor parameters are val properties, so each entry exposes them as read-only
 * fields. In this file every entry passes empty strings for value2, pic1 and pic2, so the integer
 * code is the only non-empty data an entry holds.
 */
enum class TUIWidgetTypeEnum constructor(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
){
    /**
     * No other entry uses -1, so this entry sits outside every hundreds block below.
     */
    Widget_NONE(-1, "", "", ""),

    /**
     * The menu codes run from 100 to 106 in declaration order. The trigger button comes between
     * the navigation items and the tab items.
     */
    MENU_NAV_ITEM1(100, "", "", ""),
    MENU_NAV_ITEM2(101, "", "", ""),
    MENU_NAV_ITEM3(102, "", "", ""),
    MENU_NAV_TRIG_BUTTON(103, "", "", ""),
    MENU_TAB_ITEM1(104, "", "", ""),
    MENU_TAB_ITEM2(105, "", "", ""),
    MENU_TAB_ITEM3(106, "", "", ""),

    /**
     * This block uses consecutive codes from 200 to 216. The switch and edit pairs for frequency,
     * amplitude and offset take adjacent codes, with the switch on the even code and the edit on
     * the next odd one, for example 200 and 201.
     */
    WIDGET_CONT_FREQ_SWITCH(200, "", "", ""),
    WIDGET_CONT_FREQ_EDIT(201, "", "", ""),
    WIDGET_CONT_AMPL_SWITCH(202, "", "", ""),
    WIDGET_CONT_AMPL_EDIT(203, "", "", ""),
    WIDGET_CONT_OFFSET_SWITCH(204, "", "", ""),
    WIDGET_CONT_OFFSET_EDIT(205, "", "", ""),
    WIDGET_CONT_PHASE_EDIT(206, "", "", ""),
    WIDGET_CONT_DUTY_CYCLE_EDIT(207, "", "", ""),
    WIDGET_CONT_SYMMETRY_EDIT(208, "", "", ""),
    WIDGET_CONT_LEADING_EDIT(209, "", "", ""),
    WIDGET_CONT_TRAILING_EDIT(210, "", "", ""),
    WIDGET_CONT_DUTY_OR_WIDTH_SWITCH(211, "", "", ""),
    WIDGET_CONT_DUTY_OR_WIDTH_EDIT(212, "", "", ""),
    WIDGET_CONT_HARM_USER_EDIT(213, "", "", ""),
    WIDGET_CONT_HARM_ORDER_EDIT(214, "", "", ""),
    WIDGET_CONT_HARM_AMP_EDIT(215, "", "", ""),
    WIDGET_CONT_HARM_PHASE_EDIT(216, "", "", ""),

    /**
     * The modulation entries take codes within the 300 block, up to 318.
     */
    WIDGET_MOD_TEXT1_EDIT(300, "", "", ""),
    WIDGET_MOD_TEXT2_EDIT(301, "", "", ""),
    WIDGET_MOD_FREQ_EDIT(300, "", "", ""),
    WIDGET_MOD_AM_DEPTH_EDIT(301, "", "", ""),
    WIDGET_MOD_SOURCE_TYPE_SPINNER(302, "", "", ""),
    WIDGET_MOD_SHAPE_TYPE_SPINNER(303, "", "", ""),
    WIDGET_MOD_DSSC_SWITCH(304, "", "", ""),
    WIDGET_MOD_FM_FREQ_DEV_EDIT(306, "", "", ""),
    WIDGET_MOD_PM_DEV_EDIT(308, "", "", ""),
    WIDGET_MOD_RATE_EDIT(309, "", "", ""),
    WIDGET_MOD_ASK_AMPL_EDIT(310, "", "", ""),
    WIDGET_MOD_POLARITY_SPINNER(311, "", "", ""),
    WIDGET_MOD_FSK_HOP_FREQ(312, "", "", ""),
    WIDGET_MOD_PHASE_EDIT(313, "", "", ""),
    WIDGET_MOD_DUTY_DEV_SWITCH(314, "", "", ""),
    WIDGET_MOD_DUTY_DEV_EDIT(315, "", "", ""),
    WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER(316, "", "", ""),
    WIDGET_MOD_SHAPE_ARB_TYPE(317, "", "", ""),
    WIDGET_MOD_SUM_SHAPE_ARB_TYPE(318, "", "", ""),

    /**
     * The sweep codes run from 400 to 409. The start and end frequency entries pair a switch with
     * an edit, at 400/401 and 402/403.
     */
    WIDGET_SWEEP_START_FREQ_SWITCH(400, "", "", ""),
    WIDGET_SWEEP_START_FREQ_EDIT(401, "", "", ""),
    WIDGET_SWEEP_END_FREQ_SWITCH(402, "", "", ""),
    WIDGET_SWEEP_END_FREQ_EDIT(403, "", "", ""),
    WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER(404, "", "", ""),
    WIDGET_SWEEP_SWEEP_TIME_EDIT(405, "", "", ""),
    WIDGET_SWEEP_START_HOLD_EDIT(406, "", "", ""),
    WIDGET_SWEEP_RETURN_TIME_EDIT(407, "", "", ""),
    WIDGET_SWEEP_STOP_HOLD_EDIT(408, "", "", ""),
    WIDGET_SWEEP_STEP_EDIT(409, "", "", ""),

    /**
     * The burst entries use consecutive codes from 500 to 508.
     */
    WIDGET_BURST_DELAY_EDIT(500, "", "", ""),
    WIDGET_BURST_PERIOD_EDIT(501, "", "", ""),
    WIDGET_BURST_PHASE_EDIT(502, "", "", ""),
    WIDGET_BURST_CYCLES_SPINNER(503, "", "", ""),
    WIDGET_BURST_CYCLES_EDIT(504, "", "", ""),
    WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER(505, "", "", ""),
    WIDGET_BURST_POLARITY_SPINNER(506, "", "", ""),
    WIDGET_BURST_IDLE_LEVEL_SPINNER(507, "", "", ""),
    WIDGET_BURST_IDLE_LEVEL_EDIT(508, "", "", ""),

    /**
     * The 600 block holds the SEQ, ARB and ADV prefixes together instead of one prefix per block.
     */
    WIDGET_SEQ_SAMPLE_RATE_EDIT(600, "", "", ""),
    WIDGET_SEQ_FILTER_SPINNER(601, "", "", ""),
    WIDGET_ARB_SAMPLE_RATE_EDIT(602, "", "", ""),
    WIDGET_ARB_FILTER_SPINNER(603, "", "", ""),
    WIDGET_ADV_RS232_DATA_EDIT(604, "", "", ""),
    WIDGET_ADV_RS232_BIT_RATE_SPINNER(605, "", "", ""),
    WIDGET_ADV_RS232_DATA_BIT_SPINNER(606, "", "", ""),
    WIDGET_ADV_RS232_STOP_BIT_SPINNER(607, "", "", ""),
    WIDGET_ADV_RS232_PARITY_BIT_SPINNER(608, "", "", ""),
    WIDGET_ADV_DPULSE_EDGE_TIME_EDIT(609, "", "", ""),
    WIDGET_ADV_DPULSE1_HWIDTH_EDIT(610, "", "", ""),
    WIDGET_ADV_DPULSE1_LWIDTH_EDIT(611, "", "", ""),
    WIDGET_ADV_DPULSE2_HWIDTH_EDIT(612, "", "", ""),
    WIDGET_ADV_DPULSE2_LWIDTH_EDIT(613, "", "", ""),
    WIDGET_ADV_RS232_DATA(612, "", "", ""),

    /**
     * The setting codes continue without a gap across the blank line, from 707 to 708, up to 710.
     */
    WIDGET_SETTING_SYNC_SWITCH(700, "", "", ""),
    WIDGET_SETTING_SYNC_PORT_SPINNER(701, "", "", ""),
    WIDGET_SETTING_SYNC_POLARITY_SPINNER(702, "", "", ""),
    WIDGET_SETTING_TRIG_OUT_SPINNER(703, "", "", ""),
    WIDGET_SETTING_MARKER_SWITCH(704, "", "", ""),
    WIDGET_SETTING_MARKER_FREQ_EDIT(705, "", "", ""),
    WIDGET_SETTING_INVERT_SWITCH(706, "", "", ""),
    WIDGET_SETTING_TRACK_SPINNER(707, "", "", ""),

    WIDGET_SETTING_IMPLED_SPINNER(708, "", "", ""),
    WIDGET_SETTING_IMPLED_EDIT(709, "", "", ""),
    WIDGET_SETTING_DEBOUNCE_SWITCH(710, "", "", ""),


    /**
     * The counter entries use consecutive codes from 800 to 806.
     */
    WIDGET_COUNTER_IMPED_TYPE_SPINNER(800, "", "", ""),
    WIDGET_COUNTER_COUPLE_TYPE_SPINNER(801, "", "", ""),
    WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER(802, "", "", ""),
    WIDGET_COUNTER_STATIC_SWITCH(803, "", "", ""),
    WIDGET_COUNTER_HF_SWITCH(804, "", "", ""),
    WIDGET_COUNTER_CLEAR_BUTTON(805, "", "", ""),
    WIDGET_COUNTER_SINGLE_IMG(806, "", "", ""),
}
