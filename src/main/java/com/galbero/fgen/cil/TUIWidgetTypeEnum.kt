/*
 * Assigns each interface widget an integer code, with codes grouped in blocks of one hundred per
 * feature group. Navigation and menu tabs sit at 100, then continuous output, modulation, sweep,
 * burst, sequence, settings, counter and channel coupling from 200 to 900, with preview items
 * above 1000. Dividing value1 by 100 gives the block, so 503 / 100 = 5 places
 * WIDGET_BURST_CYCLES_EDIT in the burst block; codes inside a block are not always contiguous.
 */
package com.galbero.fgen.cil

/**
 * Each constant keeps its integer code in value1 and its text code in value2; the codes do not
 * follow declaration order, so code that needs the integer must read value1 rather than the
 * ordinal.
 */
enum class TUIWidgetTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    /**
     * Kotlin integer division truncates toward zero, so -1 / 100 gives 0, a block index that no
     * other entry uses.
     */
    Widget_NONE(-1, "", "",""),

    /**
     * Navigation and tab items run contiguously from 100 to 107, ending with the page-back entry.
     */
    MENU_NAV_ITEM1(100, "", "",""),

    MENU_NAV_ITEM2(101, "", "",""),

    MENU_NAV_ITEM3(102, "", "",""),

    MENU_NAV_TRIG_BUTTON(103, "", "",""),

    MENU_TAB_ITEM1(104, "", "",""),

    MENU_TAB_ITEM2(105, "", "",""),

    MENU_TAB_ITEM3(106, "", "",""),

    MENU_PAGE_BACK(107, "", "",""),

    // -------------------------------------- 播出控件
    WIDGET_CONT_FREQ_SWITCH(200, "", "",""),

    /**
     * Continuous output controls run from 200 to 218 with no gaps, so the next free code in this
     * block is 219.
     */
    WIDGET_CONT_FREQ_EDIT(201, "", "",""),

    WIDGET_CONT_AMPL_SWITCH(202, "", "",""),

    WIDGET_CONT_AMPL_EDIT(203, "", "",""),

    WIDGET_CONT_OFFSET_SWITCH(204, "", "",""),

    WIDGET_CONT_OFFSET_EDIT(205, "", "",""),

    WIDGET_CONT_PHASE_EDIT(206, "", "",""),

    WIDGET_CONT_DUTY_CYCLE_EDIT(207, "", "",""),

    WIDGET_CONT_SYMMETRY_EDIT(208, "", "",""),

    WIDGET_CONT_LEADING_EDIT(209, "", "",""),

    WIDGET_CONT_TRAILING_EDIT(210, "", "",""),

    WIDGET_CONT_DUTY_OR_WIDTH_SWITCH(211, "", "",""),

    WIDGET_CONT_DUTY_OR_WIDTH_EDIT(212, "", "",""),

    WIDGET_CONT_HARM_USER_EDIT(213, "", "",""),

    WIDGET_CONT_HARM_ORDER_EDIT(214, "", "",""),

    WIDGET_CONT_HARM_AMP_EDIT(215, "", "",""),

    WIDGET_CONT_HARM_PHASE_EDIT(216, "", "",""),

    WIDGET_CONT_TRAN_STATE_SWITCH(217, "", "",""),

    WIDGET_CONT_TRAN_TIME_EDIT(218, "", "",""),

    // --------------------------------------- 调制控件
    WIDGET_MOD_TEXT1_EDIT(300, "", "",""),

    /**
     * Modulation controls span 300 to 319; 305 and 307 are not assigned in this block.
     */
    WIDGET_MOD_TEXT2_EDIT(301, "", "",""),

    WIDGET_MOD_FREQ_EDIT(300, "", "",""),

    WIDGET_MOD_AM_DEPTH_EDIT(301, "", "",""),

    WIDGET_MOD_SOURCE_TYPE_SPINNER(302, "", "",""),

    WIDGET_MOD_SHAPE_TYPE_SPINNER(303, "", "",""),

    WIDGET_MOD_DSSC_SWITCH(304, "", "",""),

    WIDGET_MOD_FM_FREQ_DEV_EDIT(306, "", "",""),

    WIDGET_MOD_PM_DEV_EDIT(308, "", "",""),

    WIDGET_MOD_RATE_EDIT(309, "", "",""),

    WIDGET_MOD_ASK_AMPL_EDIT(310, "", "",""),

    WIDGET_MOD_POLARITY_SPINNER(311, "", "",""),

    WIDGET_MOD_FSK_HOP_FREQ(312, "", "",""),

    WIDGET_MOD_PHASE_EDIT(313, "", "",""),

    WIDGET_MOD_DUTY_DEV_SWITCH(314, "", "",""),

    WIDGET_MOD_DUTY_DEV_EDIT(315, "", "",""),

    WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER(316, "", "",""),

    WIDGET_MOD_PORT_SPINNER(317, "", "",""),

    WIDGET_MOD_SHAPE_ARB_TYPE(318, "", "",""),

    WIDGET_MOD_SUM_SHAPE_ARB_TYPE(319, "", "",""),

    // --------------------------------------- 扫频控件
    WIDGET_SWEEP_START_FREQ_SWITCH(400, "", "",""),

    /**
     * Sweep controls run contiguously from 400 to 409.
     */
    WIDGET_SWEEP_START_FREQ_EDIT(401, "", "",""),

    WIDGET_SWEEP_END_FREQ_SWITCH(402, "", "",""),

    WIDGET_SWEEP_END_FREQ_EDIT(403, "", "",""),

    WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER(404, "", "",""),

    WIDGET_SWEEP_SWEEP_TIME_EDIT(405, "", "",""),

    WIDGET_SWEEP_START_HOLD_EDIT(406, "", "",""),

    WIDGET_SWEEP_RETURN_TIME_EDIT(407, "", "",""),

    WIDGET_SWEEP_STOP_HOLD_EDIT(408, "", "",""),

    WIDGET_SWEEP_STEP_EDIT(409, "", "",""),

    // --------------------------------------- 猝发控件
    WIDGET_BURST_DELAY_EDIT(500, "", "",""),

    /**
     * Burst controls run contiguously from 500 to 508.
     */
    WIDGET_BURST_PERIOD_EDIT(501, "", "",""),

    WIDGET_BURST_PHASE_EDIT(502, "", "",""),

    WIDGET_BURST_CYCLES_SPINNER(503, "", "",""),

    WIDGET_BURST_CYCLES_EDIT(504, "", "",""),

    WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER(505, "", "",""),

    WIDGET_BURST_POLARITY_SPINNER(506, "", "",""),

    WIDGET_BURST_IDLE_LEVEL_SPINNER(507, "", "",""),

    WIDGET_BURST_IDLE_LEVEL_EDIT(508, "", "",""),

    // --------------------------------------- 序列控件
    WIDGET_SEQ_SAMPLE_RATE_EDIT(600, "", "",""),

    /**
     * The 600 block also holds entries prefixed ARB, IQ, M_PLUS and MPUL, so block membership
     * follows the code, not the name; the block runs up to 622.
     */
    WIDGET_SEQ_FILTER_SPINNER(601, "", "",""),

    WIDGET_SEQ_CENTER_FREQ_EDIT(602, "", "",""),

    WIDGET_SEQ_TRIGGER_DELAY_EDIT(603, "", "",""),

    WIDGET_SEQ_BIT_RATE_EDIT(604, "", "",""),

    WIDGET_SEQ_SETTING_BUTTON(605, "", "",""),

    WIDGET_SEQ_PRBS_TYPE_SPINNER(606, "", "",""),

    WIDGET_SEQ_PRBS_EDGE_TIME_EDIT(606, "", "",""),

    WIDGET_M_PLUS_SOURCE_SPINNER(607, "", "",""),

    WIDGET_SEQ_AMPL_TYPE_SPINNER(608, "", "",""),

    WIDGET_SEQ_MPUL_EDGE_TIME_EDIT(609, "", "",""),

    WIDGET_SEQ_START_FREQ_EDIT(610, "", "",""),

    WIDGET_SEQ_TRIGGER_SPINNER(611, "", "",""),

    WIDGET_SEQ_MANUAL_EDIT(612, "", "",""),

    WIDGET_SEQ_MANUAL_TIME(613, "", "",""),

    WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER(614, "", "",""),

    WIDGET_M_PLUS_SOURCE_TIME_EDIT(615, "", "",""),

    WIDGET_ARB_SAMPLE_RATE_EDIT(616, "", "",""),

    WIDGET_IQ_SAMPLE_RATE_EDIT(617, "", "",""),

    WIDGET_MPUL_IDLE_LEVEL_SPINNER(618, "", "",""),

    WIDGET_IQ_POWER_EDIT(619, "", "",""),

    WIDGET_ARB_FILTER_SPINNER(620, "", "",""),

    WIDGET_SEQ_EDGE_TIME_EDIT(621, "", "",""),

    WIDGET_ARB_EDGE_TIME_EDIT(622, "", "",""),

    // --------------------------------------- 设置控件
    WIDGET_SETTING_SYNC_SWITCH(700, "", "",""),

    /**
     * Settings controls run from 700 to 714 with no gaps.
     */
    WIDGET_SETTING_SYNC_PORT_SPINNER(701, "", "",""),

    WIDGET_SETTING_SYNC_POLARITY_SPINNER(702, "", "",""),

    WIDGET_SETTING_TRIG_OUT_SPINNER(703, "", "",""),

    WIDGET_SETTING_MARKER_SWITCH(704, "", "",""),

    WIDGET_SETTING_MARKER_FREQ_EDIT(705, "", "",""),

    WIDGET_SETTING_INVERT_SWITCH(706, "", "",""),

    WIDGET_SETTING_TRACK_SPINNER(707, "", "",""),

    WIDGET_SETTING_IMPLED_SPINNER(708, "", "",""),

    WIDGET_SETTING_IMPLED_EDIT(709, "", "",""),

    WIDGET_SETTING_TRIG_OUT_SWITCH(710, "", "",""),

    WIDGET_SETTING_SYNC_MODE_SWITCH(711, "", "",""),

    WIDGET_SETTING_SKEW_TIME_EDIT(712, "", "",""),

    WIDGET_SETTING_DIFF_SWITCH(713, "", "",""),

    WIDGET_SETTING_DEBOUNCE_SWITCH(714, "", "",""),

    // ------------------------------------------计数器
    WIDGET_COUNTER_IMPED_TYPE_SPINNER(800, "", "",""),

    /**
     * Counter controls take codes 800 to 806 in order.
     */
    WIDGET_COUNTER_COUPLE_TYPE_SPINNER(801, "", "",""),

    WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER(802, "", "",""),

    WIDGET_COUNTER_STATIC_SWITCH(803, "", "",""),

    WIDGET_COUNTER_HF_SWITCH(804, "", "",""),

    WIDGET_COUNTER_CLEAR_BUTTON(805, "", "",""),

    WIDGET_COUNTER_SINGLE_IMG(806, "", "",""),

    // ---------------------------------------通道耦合控件
    WIDGET_CHANNEL_BUNDLE_BASE_CHANNEL(900, "", "",""),

    /**
     * Channel coupling entries sit between 900 and 903, the last block below the preview items.
     */
    WIDGET_CHANNEL_BUNDLE_FREQ_CPL(901, "", "",""),

    WIDGET_CHANNEL_BUNDLE_PHASE_CPL(902, "", "",""),

    WIDGET_CHANNEL_BUNDLE_AMP_CPL(903, "", "",""),

    WIDGET_CHANNEL_BUNDLE_TRACK(903, "", "",""),

    /**
     * Preview entries begin at 1001, not 1000, and sort after every other block when ordered by
     * value1.
     */
    WIDGET_MENU_PREVIEW_TITLE1(1001, "", "",""),

    WIDGET_MENU_PREVIEW_TITLE2(1002, "", "",""),

    WIDGET_MENU_PREVIEW_SETTING(1003, "", "",""),

    WIDGET_MENU_PREVIEW_EDIT(1004, "", "","")

}
