/*
 * Defines the codes for a serial link with a front-panel controller that sends key events and
 * receives LED, power and system commands. A frame is six bytes long and starts with 0xfa and ends
 * with 0xaf. The enums give the byte positions in the frame, the group categories for each
 * direction, the system and power sub-commands, the USB-PD voltage and current selections and the
 * LED ids. Each enum pairs a constant with an int code. Its getByValue scans values() in
 * declaration order and returns null when no code matches. Interface fields are implicitly public
 * static final, so the key codes are compile-time constants.
 */
package com.galbero.keyboard;

public interface PanelKeyCodeParam {

    //电压类型
    enum TVoltEnum
    {
        /**
         * Code 0 means no source is attached. Codes 1 to 6 select the voltages in the names in
         * rising order, and each code equals the constant's ordinal.
         */
        PDO_UNattached(0),
        PDO_SELECT_5V(1),
        PDO_SELECT_9V(2),
        PDO_SELECT_12V(3),
        PDO_SELECT_15V(4),
        PDO_SELECT_18V(5),
        PDO_SELECT_20V(6);

        public final int value;

        TVoltEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over values(). A code outside 0..6, such as getByValue(7), returns null,
         * so callers must check the result before using it. The other enums' getByValue methods
         * work the same way.
         */
        public static TVoltEnum getByValue(int value) {
            for (TVoltEnum e : TVoltEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }
    //电流类型
    enum TCURREnum
    {
        /**
         * Sixteen consecutive codes from 0 to 15, so each value equals its ordinal. The current
         * for a code comes only from this table, not from arithmetic on the code.
         */
        CURRENT_05A(0),
        CURRENT_07A(1),
        CURRENT_1A(2),
        CURRENT_1_25A(3),
        CURRENT_1_5A(4),
        CURRENT_1_75A(5),
        CURRENT_2A(6),
        CURRENT_2_25A(7),
        CURRENT_2_5A(8),
        CURRENT_2_75A(9),
        CURRENT_3A(10),
        CURRENT_3_25A(11),
        CURRENT_3_5A(12),
        CURRENT_4A(13),
        CURRENT_4_5A(14),
        CURRENT_5A(15);

        public final int value;

        TCURREnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TCURREnum getByValue(int value) {
            for (TCURREnum e : TCURREnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }
    //按键数据帧长度
    public static int KEYBOARD_SCAN_CODE_LEN = 6;
    //无效按键
    public static short KEYBOARD_INVALID_KEYVAL = 0xff;
    //按键数据帧帧头
    public static int KEYBOARD_FRAME_HEAD = 0xfa;
    //按键数据帧帧尾
    public static int KEYBOARD_FRAME_TAIL= 0xaf;

    /**
     * Positions inside the three payload bytes that follow the head byte. Each index is one less
     * than the matching UartCodePackageIndex entry: group is 0 here and 1 in the full frame, and
     * event is 2 here and 3 in the full frame.
     */
    enum KeyCodePackageIndex {
        KEYBOARD_CODE_GROUP_INDEX(0),
        KEYBOARD_CODE_CODE_INDEX(1),
        KEYBOARD_CODE_EVENT_INDEX(2);

        public final int value;

        KeyCodePackageIndex(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static KeyCodePackageIndex getByValue(int value) {
            for (KeyCodePackageIndex e : KeyCodePackageIndex.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Positions 0 to 5 exactly cover the six-byte frame length. The head marker is at 0, group,
     * code and event follow, a CRC byte sits at 4 and the tail marker is at 5. Reading index 5
     * needs a buffer of at least six bytes.
     */
    enum UartCodePackageIndex {
        Uart_CODE_HEAD_INDEX(0),
        Uart_CODE_GROUP_INDEX(1),
        Uart_CODE_CODE_INDEX(2),
        Uart_CODE_EVENT_INDEX(3),
        Uart_CODE_CRC_INDEX(4),
        Uart_CODE_TAIL_INDEX(5);

        public final int value;

        UartCodePackageIndex(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static UartCodePackageIndex getByValue(int value) {
            for (UartCodePackageIndex e : UartCodePackageIndex.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    //主机发送数据帧组类别
    enum UartSendCodeGroupEnum
    {
        /**
         * Groups the host writes into the group byte at Uart_CODE_GROUP_INDEX. They are a separate
         * code space from UartGetCodeGroupEnum, so a value such as 1 means LED mode 1 when sent
         * but key code when received.
         */
        GROUP_LED_MODE1(1), //灯显模式1
        GROUP_LED_MODE2(2), //灯显模式2
        GROUP_POWER_CMD(3), //系统电源管理
        GROUP_SYSTEM_CMD(4); //系统指令

        public final int value;

        UartSendCodeGroupEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static UartSendCodeGroupEnum getByValue(int value) {
            for (UartSendCodeGroupEnum e : UartSendCodeGroupEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    //从机发送数据帧组类别
    enum UartGetCodeGroupEnum
    {
        /**
         * The codes are not consecutive (1, 5, 255), so lookups must go through getByValue.
         * GROUP_SYSTEM is 255: a group byte held in a signed Java byte reads as -1 and must be
         * masked with 0xff first, or getByValue returns null.
         */
        GROUP_KEYCODE(1), //按键键码
        GROUP_PDPOWER(5), //USBPD电源管理
        GROUP_SYSTEM(255); //指令

        public final int value;

        UartGetCodeGroupEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static UartGetCodeGroupEnum getByValue(int value) {
            for (UartGetCodeGroupEnum e : UartGetCodeGroupEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    //主机发送的系统指令
    enum SystemManageEnum
    {
        /**
         * Consecutive codes 1 to 7, each one more than its ordinal. Zero matches nothing here, so
         * getByValue(0) returns null.
         */
        SYSTEM_SET_UPGRADE(1), //进入升级模式,将板上flash数据保存到MCU FLASH区
        SYSTEM_GET_UPGRADE(2), //请求进入升级模式请求回应
        SYSTEM_GET_VERSION(3), //请求嵌入式软件版本号
        SYSTEM_SET_POWERMODE_OFF(4), //主机通过USB-VCP告知MCU使系统进入关机待机状态
        SYSTEM_SET_POWERMODE_ON(5), //主机通过USB-VCP告知MCU使系统进入正常待机态
        SYSTEM_GET_PDSTATUS(6), //获取当前PD设备连接状态
        SYSTEM_SET_POWERNORMAL(7); //系统PD充电功率正常

        public final int value;

        SystemManageEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SystemManageEnum getByValue(int value) {
            for (SystemManageEnum e : SystemManageEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    //PowerMange_SystemCmd : 电源管理指令
    enum PowerManageEnum {
        /**
         * Unlike the other command enums these codes start at 0, so a zero code maps to
         * POWER_INFORM rather than to null.
         */
        POWER_INFORM(0), //系统通过USB-VCP告知主机待关机(0x00)
        POWER_DOWN(1), //主机通过USB-VCP告知MCU确认关机。(0x00)
        POWER_CANCEL(2), //主机通过USB-VCP告知MCU取消关机。(0x00)
        POWER_RESTART(3); //主机通过USB-VCP告知MCU重新开机。(0x00)

        public final int value;

        PowerManageEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PowerManageEnum getByValue(int value) {
            for (PowerManageEnum e : PowerManageEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Codes 1 to 16 each appear once, but not in declaration order: LED_SHIFT (12) is declared
     * before LED_RUN_HOLD (10) and LED_SINGLE (11). Positions from ordinal() or values() therefore
     * differ from the LED code after LED_FREQ, so convert with getValue and getByValue.
     */
    enum PanelLedEnum {
        LED_DCV(1), //直流电压
        LED_DCI(2), //直流电流
        LED_2WR(3), //二线电阻
        LED_CONT(4), //通断
        LED_2ND(5), //2ND
        LED_ACV(6), //交流电压
        LED_ACI(7), //交流电流
        LED_CAP(8), //电容
        LED_FREQ(9), //频率
        LED_SHIFT(12), //SHIFT
        LED_RUN_HOLD(10), //RUN HOLD
        LED_SINGLE(11), //SINGLE
        LED_4WR(13), //四线电阻
        LED_DIODE(14), //二极管
        LED_PERIOD(15), //周期
        LED_SENSOR(16); //温度/频率传感器

        public final int value;

        PanelLedEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PanelLedEnum getByValue(int value) {
            for (PanelLedEnum e : PanelLedEnum.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }
    }

    //波形
    public static int KEY_SINE = 1;
    /**
     * Key codes are compared with the code byte of a received key frame. The knob codes 0xea to
     * 0xec and the shut-down code 0xfe are above 127, so a signed byte must be masked with 0xff
     * before comparison. For example, 0xec arrives as -20 unmasked.
     */
    public static int KEY_PULSE = 2;
    public static int KEY_M_U = 3;
    public static int KEY_MOD = 4;
    public static int KEY_SWEEP = 5;
    public static int KEY_BURST = 6;
    public static int KEY_CH1 = 7;
    public static int KEY_SQUARE = 8;
    //左移动
    public static int KEY_LEFT = 12;
    // 0
    public static int KEY_0 = 22;
    //信号通道通断CH1 on/off
    public static int KEY_CH1_ON_OFF = 14;

    //G/N
    public static int KEY_G_N = 15;
    //CH2 on/off
    public static int KEY_CH2_ON_OFF = 26;
    //.
    public static int KEY_POINT = 16;
    // x1
    public static int KEY_X1 = 18;
    //trigger
    public static int KEY_TRIGGER = 19;
    // 2
    public static int KEY_2 = 28;

    //CH2
    public static int KEY_CH2 = 20;
    // 5
    public static int KEY_5 = 23;
    //Ramp
    public static int KEY_RAMP = 21;
    //6
    public static int KEY_6 = 17;
    //右移动
    public static int KEY_RIGHT = 24;
    // 4
    public static int KEY_4 = 30;
    //默认
    public static int KEY_DEFAULT = 25;
    // 3
    public static int KEY_3 = 29;

    //下移动
    public static int KEY_DOWN = 11;
    // 1
    public static int KEY_1 = 27;
    //上移动
    public static int KEY_UP = 10;
    //ARB
    public static int KEY_ARB = 33;
    //8
    public static int KEY_8 = 10;
    //9
    public static int KEY_9 = 9;
    //7
    public static int KEY_7 = 11;
    //对齐
    public static int KEY_ALIGN = 13;
    //Counter
    public static int KEY_COUNTER = 31;
    //∓ ±
    public static int KEY_PLUS_MINUS = 45;
    //AMPL HIGH
    public static int KEY_AMPL_HIGH = 46;
    //Counter on/off
    public static int KEY_COUNTER_ON_OFF = 32;
    //OFFSET LOW
    public static int KEY_OFFSET_LOW = 47;
    //CH3
    public static int KEY_CH3 = 48;

    //k/M
    public static int KEY_K_M = 35;
    //系统
    public static int KEY_UTILITY = 36;
    //噪音
    public static int KEY_NOISE = 34;
    //触摸关
    public static int KEY_TOUCH_OFF = 37;
    //保存/Recall
    public static int KEY_SAVE_RECALL = 38;
    //CH4
    public static int KEY_CH4 = 49;

    //频率周期
    public static int KEY_FREQ_PERIOD = 39;
    //Help
    public static int KEY_HELP = 43;
    //相位延时
    public static int KEY_PHASE_DELAY = 40;
    //CH5
    public static int KEY_CH5 = 50;
    //顺序模式
    public static int KEY_SEQ = 42;
    public static int KEY_PROC_INTERVAL = 50;

    //通道全部开关
    public static int KEY_CH_ALL_ON_OFF = 54;
    /**
     * CH5 through CH8 take 50 to 53 in sequence, and the all-channels on/off key follows at 54.
     */
    public static int KEY_CH6 = 51;
    public static int KEY_CH7 = 52;
    public static int KEY_CH8 = 53;

    //按下按钮
    public static int KEY_PRESS_KNOB = 0xec;
    //向右转动
    public static int KEY_TURN_KNOB_RIGHT = 0xea;
    //向左转动
    public static int KEY_TURN_KNOB_LEFT = 0xeb;
    //关机
    public static int KEY_SHUT_DOWN = 0xfe;

}
