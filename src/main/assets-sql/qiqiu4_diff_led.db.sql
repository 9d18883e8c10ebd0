-- Stand-in for the missing asset qiqiu4_diff_led.db: the LED table of the four-channel panel (differential outputs).
-- VALUE is the TUILedEnum value1; the LED is bit (value1 - 1) % 8 of group (value1 - 1) / 8 + 1,
-- the byte that LEDHelper.apply sends for that group (KeyboardManage.SetLEDEnableByMode1).
-- Schema: Room's table for com.galbero.fgen.data.led.Led (LedDatabase, version 3).
PRAGMA user_version = 3;
CREATE TABLE `Led` (`VALUE` INTEGER NOT NULL, `VALUE_com_galbero_fgen_views_overlapgroup1` TEXT, `VALUE_com_galbero_fgen_views_overlapgroup2` INTEGER, `VALUE_com_galbero_fgen_views_overlapgroup3` INTEGER, PRIMARY KEY(`VALUE`));
INSERT INTO `Led` VALUES (0x01, 'LED_SINE', 1, 0);
INSERT INTO `Led` VALUES (0x02, 'LED_SQUARE', 1, 1);
INSERT INTO `Led` VALUES (0x03, 'LED_RAMP', 1, 2);
INSERT INTO `Led` VALUES (0x04, 'LED_PULSE', 1, 3);
INSERT INTO `Led` VALUES (0x05, 'LED_NOISE', 1, 4);
INSERT INTO `Led` VALUES (0x06, 'LED_ARB', 1, 5);
INSERT INTO `Led` VALUES (0x07, 'LED_MOD', 1, 6);
INSERT INTO `Led` VALUES (0x08, 'LED_SWEEP', 1, 7);
INSERT INTO `Led` VALUES (0x09, 'LED_BURST', 2, 0);
INSERT INTO `Led` VALUES (0x0A, 'LED_SEQ', 2, 1);
INSERT INTO `Led` VALUES (0x0B, 'LED_TOUCH_OFF', 2, 2);
INSERT INTO `Led` VALUES (0x0C, 'LED_TRIGGER', 2, 3);
INSERT INTO `Led` VALUES (0x0D, 'LED_CH1', 2, 4);
INSERT INTO `Led` VALUES (0x0E, 'LED_CH2', 2, 5);
INSERT INTO `Led` VALUES (0x0F, 'LED_CH3', 2, 6);
INSERT INTO `Led` VALUES (0x10, 'LED_CH4', 2, 7);
INSERT INTO `Led` VALUES (0x15, 'LED_CH1_ON_OFF', 3, 4);
INSERT INTO `Led` VALUES (0x16, 'LED_CH2_ON_OFF', 3, 5);
INSERT INTO `Led` VALUES (0x17, 'LED_CH3_ON_OFF', 3, 6);
INSERT INTO `Led` VALUES (0x18, 'LED_CH4_ON_OFF', 3, 7);
INSERT INTO `Led` VALUES (0x19, 'LED_COUNTER', 4, 0);
INSERT INTO `Led` VALUES (0x1A, 'LED_COUNTER_ON_OFF', 4, 1);
