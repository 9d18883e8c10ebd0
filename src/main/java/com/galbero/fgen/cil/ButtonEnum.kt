/*
 * Gives a unique integer code to every key of an on-screen keypad: digits, editing keys, three
 * 26-letter runs, caps and space keys, four unit keys and punctuation. Codes run without gaps from
 * 0 to 114 in declaration order, so each entry's value1 equals its ordinal, and the three string
 * fields are empty for every entry.
 */
package com.galbero.fgen.cil

enum class ButtonEnum(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String,
) {
    /**
     * Each digit key's code equals its digit, 0 to 9; ParamPoint and ParamPlusOrMinus follow at 10
     * and 11.
     */
    ParamNum0(0, "", "", ""),
    ParamNum1(1, "", "", ""),
    ParamNum2(2, "", "", ""),
    ParamNum3(3, "", "", ""),
    ParamNum4(4, "", "", ""),
    ParamNum5(5, "", "", ""),
    ParamNum6(6, "", "", ""),
    ParamNum7(7, "", "", ""),
    ParamNum8(8, "", "", ""),
    ParamNum9(9, "", "", ""),
    ParamPoint(10, "", "", ""),
    ParamPlusOrMinus(11, "", "", ""),

    /**
     * ParamDel, ParamCls and ParamOk take 12 to 14, directly before the first letter run.
     */
    ParamDel(12, "", "", ""),
    ParamCls(13, "", "", ""),
    ParamOk(14, "", "", ""),

    //IME,
    IME_A(15, "", "", ""),
    /**
     * IME_A to IME_Z take 15 to 40 in alphabet order, so a letter's code is 15 plus its zero-based
     * position; for example, IME_C is 17.
     */
    IME_B(16, "", "", ""),
    IME_C(17, "", "", ""),
    IME_D(18, "", "", ""),
    IME_E(19, "", "", ""),
    IME_F(20, "", "", ""),
    IME_G(21, "", "", ""),
    IME_H(22, "", "", ""),
    IME_I(23, "", "", ""),
    IME_J(24, "", "", ""),
    IME_K(25, "", "", ""),
    IME_L(26, "", "", ""),
    IME_M(27, "", "", ""),
    IME_N(28, "", "", ""),
    IME_O(29, "", "", ""),
    IME_P(30, "", "", ""),
    IME_Q(31, "", "", ""),
    IME_R(32, "", "", ""),
    IME_S(33, "", "", ""),
    IME_T(34, "", "", ""),
    IME_U(35, "", "", ""),
    IME_V(36, "", "", ""),
    IME_W(37, "", "", ""),
    IME_X(38, "", "", ""),
    IME_Y(39, "", "", ""),
    IME_Z(40, "", "", ""),
    ButtonSpace(41, "", "", ""),

    /**
     * Uppercase IME_EN letters take 42 to 67, so IME_EN_C is 42 plus 2, or 44.
     */
    IME_EN_A(42, "", "", ""),
    IME_EN_B(43, "", "", ""),
    IME_EN_C(44, "", "", ""),
    IME_EN_D(45, "", "", ""),
    IME_EN_E(46, "", "", ""),
    IME_EN_F(47, "", "", ""),
    IME_EN_G(48, "", "", ""),
    IME_EN_H(49, "", "", ""),
    IME_EN_I(50, "", "", ""),
    IME_EN_J(51, "", "", ""),
    IME_EN_K(52, "", "", ""),
    IME_EN_L(53, "", "", ""),
    IME_EN_M(54, "", "", ""),
    IME_EN_N(55, "", "", ""),
    IME_EN_O(56, "", "", ""),
    IME_EN_P(57, "", "", ""),
    IME_EN_Q(58, "", "", ""),
    IME_EN_R(59, "", "", ""),
    IME_EN_S(60, "", "", ""),
    IME_EN_T(61, "", "", ""),
    IME_EN_U(62, "", "", ""),
    IME_EN_V(63, "", "", ""),
    IME_EN_W(64, "", "", ""),
    IME_EN_X(65, "", "", ""),
    IME_EN_Y(66, "", "", ""),
    IME_EN_Z(67, "", "", ""),

    /**
     * Lowercase letters take 68 to 93, each exactly 26 above its uppercase IME_EN twin; for
     * example, IME_EN_c is 70 against 44.
     */
    IME_EN_a(68, "", "", ""),
    IME_EN_b(69, "", "", ""),
    IME_EN_c(70, "", "", ""),
    IME_EN_d(71, "", "", ""),
    IME_EN_e(72, "", "", ""),
    IME_EN_f(73, "", "", ""),
    IME_EN_g(74, "", "", ""),
    IME_EN_h(75, "", "", ""),
    IME_EN_i(76, "", "", ""),
    IME_EN_j(77, "", "", ""),
    IME_EN_k(78, "", "", ""),
    IME_EN_l(79, "", "", ""),
    IME_EN_m(80, "", "", ""),
    IME_EN_n(81, "", "", ""),
    IME_EN_o(82, "", "", ""),
    IME_EN_p(83, "", "", ""),
    IME_EN_q(84, "", "", ""),
    IME_EN_r(85, "", "", ""),
    IME_EN_s(86, "", "", ""),
    IME_EN_t(87, "", "", ""),
    IME_EN_u(88, "", "", ""),
    IME_EN_v(89, "", "", ""),
    IME_EN_w(90, "", "", ""),
    IME_EN_x(91, "", "", ""),
    IME_EN_y(92, "", "", ""),
    IME_EN_z(93, "", "", ""),

    /**
     * ButtonCaps at 94 separates the letter runs from the unit and punctuation keys.
     */
    ButtonCaps(94, "", "", ""),

    Unit1(95, "", "", ""),
    Unit2(96, "", "", ""),
    Unit3(97, "", "", ""),
    Unit4(98, "", "", ""),

    /**
     * Punctuation keys fill 99 to 114 in declaration order, so QUESTION_MARK holds the highest
     * code in the enum.
     */
    EXCLAMATION_POINT(99, "", "", ""),
    AT(100, "", "", ""),
    WELL_NO(101, "", "", ""),
    DOLLAR(102, "", "", ""),
    PERCENT(103, "", "", ""),
    LEFT_PARENTHESIS(104, "", "", ""),
    RIGHT_PARENTHESIS(105, "", "", ""),
    UNDERLINE(106, "", "", ""),
    SLASH(107, "", "", ""),
    LEFT_SQUARE_BRACKETS(108, "", "", ""),
    RIGHT_SQUARE_BRACKETS(109, "", "", ""),
    COLON(110, "", "", ""),
    SINGLE_QUOTATION_MARK(111, "", "", ""),
    COMMA(112, "", "", ""),
    STRIKE(113, "", "", ""),
    QUESTION_MARK(114, "", "", ""),
}
