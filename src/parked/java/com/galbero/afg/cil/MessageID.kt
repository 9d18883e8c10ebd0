/*
 * Declares a flat table of named Int identifiers, each a compile-time constant in the companion
 * object of MessageID, so callers read them as MessageID.NAME with no instance and no shared
 * state. The table only holds values; nothing here sends, parses or checks anything, and no call
 * order applies. Entries are grouped under header comments and by name prefix. Within a group the
 * values mostly form one contiguous span, even where lines are out of order or written in hex.
 * Because the IDs are bare Ints, the compiler does not stop two names from sharing a value.
 */
package com.galbero.afg.cil

/**
 * @Description 命令标识
 */
open class MessageID {

    /**
     * Kotlin turns each const val here into a static final field on MessageID and inlines its
     * value at every use site. Java code therefore reads them as MessageID.NAME, and a changed
     * number reaches a caller only after that caller is recompiled. Members of a supertype's
     * companion object are in scope unqualified inside subclass bodies, so a class extending this
     * open class can name the constants without the MessageID prefix.
     */
    companion object {

        //仪器信息
        const val API_FGEN_UTILITY_TOUCH_STATE = 4369
        /**
         * The utility values are decimal and not in numeric order. This header alone spans 4354
         * (API_FGEN_UTILITY_DEFAULT) to 4545 (API_FGEN_UTILITY_LAN_STATIC_SOON), and entries
         * declared far below, such as the MSG_AFG_, license and ERR_UPGRADE_CODE names, take
         * numbers inside the same span. Search the whole class for a number before adding or
         * changing one here.
         */
        const val API_FGEN_UTILITY_LOG_STATE = 4391
        const val API_FGEN_UTILITY_SHOW_MESSAGE = 4387
        const val API_FGEN_UTILITY_KEY = 4388
        const val API_FGEN_UTILITY_KEY_INC = 4389
        const val API_FGEN_UTILITY_KEY_DEC = 4390
        const val API_FGEN_UTILITY_PRESET_STATE = 4413
        const val API_FGEN_UTILITY_PRESET_SAVE = 4414
        /**
         * The preset values are 4413 state, 4414 save, 4415 delete and 4416 recall, but recall is
         * declared before delete, so line order is not numeric order.
         */
        const val API_FGEN_UTILITY_PRESET_RECALL = 4416
        const val API_FGEN_UTILITY_PRESET_DELETE = 4415
        /**
         * These license entries take 4418 to 4423 in line order. API_FGEN_UTILITY_LICENSE_CATALOG,
         * declared further down, takes 4417 just before them.
         */
        const val API_FGEN_UTILITY_LICENSE_STATE = 4418
        const val API_FGEN_UTILITY_LICENSE_SET = 4419
        const val API_FGEN_UTILITY_LICENSE_INSTALL = 4420
        const val API_FGEN_UTILITY_LICENSE_PUBKEY = 4421
        const val API_FGEN_UTILITY_LICENSE_CLEAR = 4422
        const val API_FGEN_UTILITY_LICENSE_CHANGER = 4423
        /**
         * These two are 4541 and 4542, near the top of the utility span. They sit after the _SCPI
         * variants at 4538 and 4539 and before the LAN _SOON entries at 4543 to 4545, even though
         * they are declared much earlier.
         */
        const val API_FGEN_UTILITY_OVER_TPVP_CHECK = 4541
        const val API_FGEN_UTILITY_OVER_TPVP_CAL = 4542
        /**
         * API_FGEN_UTILITY_DATE (4362) and API_FGEN_UTILITY_TIME (4363) are neighbours in value,
         * although other entries sit between their lines.
         */
        const val API_FGEN_UTILITY_DATE = 4362
        /**
         * At 4354 this is the lowest value under the utility header. It follows directly on
         * API_FGEN_MEMORY_DELETE, written as 0x1101, which is 4353.
         */
        const val API_FGEN_UTILITY_DEFAULT = 4354
        const val API_FGEN_UTILITY_BEEP_STATE = 4355
        const val API_FGEN_UTILITY_BEEP_IMM = 4356
        const val API_FGEN_UTILITY_TIME = 4363
        const val API_FGEN_UTILITY_SECURITY = 4412
        const val API_FGEN_UTILITY_LICENSE_CATALOG = 4417
        const val API_FGEN_UTILITY_LXI_RESET = 4428
        const val API_FGEN_UTILITY_LXI_RESTART = 4429
        const val API_FGEN_UTILITY_LXI_STAT = 4430
        const val API_FGEN_UTILITY_LXI_IDENTIFY_STAT = 4427
        const val API_FGEN_UTILITY_LXI_MDNS_ENABLE = 4431
        const val API_FGEN_UTILITY_LXI_MDNS_SNAME = 4432
        /**
         * From here to API_FGEN_UTILITY_VENDOR_ITEM the values rise line by line from 4357 to
         * 4386. The run skips 4362, 4363 and 4369, which entries above hold.
         * API_FGEN_UTILITY_CALTIME_SCPI and API_FGEN_UTILITY_SOFT_VER_SCPI are slotted in beside
         * their plain forms with values from the top of the span.
         */
        const val API_FGEN_UTILITY_CHANNEL_CURRENT = 4357
        const val API_FGEN_UTILITY_CHANNEL_NUMBER = 4358
        const val API_FGEN_UTILITY_POWERON = 4359
        const val API_FGEN_UTILITY_POWER_STATUS = 4360
        const val API_FGEN_UTILITY_LANGUAGE = 4361
        const val API_FGEN_UTILITY_APPLY_TIME = 4364
        const val API_FGEN_UTILITY_CSCOPY = 4365
        const val API_FGEN_UTILITY_ROSC_SOURCE = 4366
        const val API_FGEN_UTILITY_SCPI_VERSION = 4367
        const val API_FGEN_UTILITY_CREEN_TOUCH = 4368
        const val API_FGEN_UTILITY_KLOCK = 4370
        const val API_FGEN_UTILITY_REMOTE = 4371
        const val API_FGEN_UTILITY_BW = 4372
        const val API_FGEN_UTILITY_MODEL_BW = 4373
        const val API_FGEN_UTILITY_PRODUCT_DOMAIN = 4374
        const val API_FGEN_UTILITY_PRODUCT_SERIES = 4375
        const val API_FGEN_UTILITY_MODEL = 4376
        const val API_FGEN_UTILITY_SERIAL = 4377
        const val API_FGEN_UTILITY_VENDOR = 4378
        const val API_FGEN_UTILITY_CALTIME = 4379
        /**
         * The _SCPI form is a separate number, 4538, so an equality test against
         * API_FGEN_UTILITY_CALTIME (4379) does not match it. The same holds for SOFT_VER (4382)
         * against SOFT_VER_SCPI (4539).
         */
        const val API_FGEN_UTILITY_CALTIME_SCPI = 4538
        const val API_FGEN_UTILITY_RESTART = 4380
        const val API_FGEN_UTILITY_SHUTDOWN = 4381
        const val API_FGEN_UTILITY_SOFT_VER = 4382
        const val API_FGEN_UTILITY_SOFT_VER_SCPI = 4539
        const val API_FGEN_UTILITY_HARD_VER = 4383
        const val API_FGEN_UTILITY_FPGA_VER = 4384
        const val API_FGEN_UTILITY_STSTEM_VER = 4385
        const val API_FGEN_UTILITY_VENDOR_ITEM = 4386
        /**
         * The LAN entries rise by one from 4392 to 4409 in line order. The three _SOON entries are
         * the exception: they take 4543, 4544 and 4545, and each is declared right after the entry
         * it shares a name stem with.
         */
        const val API_FGEN_UTILITY_LAN_NETWORK_STATUS = 4392
        const val API_FGEN_UTILITY_LAN_DHCP = 4393
        const val API_FGEN_UTILITY_LAN_DHCP_SOON = 4543
        const val API_FGEN_UTILITY_LAN_MDNS = 4394
        const val API_FGEN_UTILITY_LAN_AUTOIP = 4395
        const val API_FGEN_UTILITY_LAN_AUTOIP_SOON = 4544
        const val API_FGEN_UTILITY_LAN_STATIC = 4396
        const val API_FGEN_UTILITY_LAN_STATIC_SOON = 4545
        const val API_FGEN_UTILITY_LAN_IPADDR = 4397
        const val API_FGEN_UTILITY_LAN_SMASK = 4398
        const val API_FGEN_UTILITY_LAN_GATEWAY = 4399
        const val API_FGEN_UTILITY_LAN_HOSTNAME = 4400
        const val API_FGEN_UTILITY_LAN_DNS = 4401
        const val API_FGEN_UTILITY_LAN_APPLY = 4402
        const val API_FGEN_UTILITY_LAN_UPDATE = 4403
        const val API_FGEN_UTILITY_LAN_RESET = 4404
        const val API_FGEN_UTILITY_LAN_CONTROL = 4405
        const val API_FGEN_UTILITY_LAN_SOCKET_PORT = 4406
        const val API_FGEN_UTILITY_LAN_SERVER = 4407
        const val API_FGEN_UTILITY_LAN_DOMAIN = 4408
        const val API_FGEN_UTILITY_LAN_MAC = 4409
        const val API_FGEN_UTILITY_USB_INFORMATION = 4410
        const val API_FGEN_UTILITY_GPIB_ADDR = 4411
        /**
         * After GPIB at 4411 the numbering jumps to 4424 here, because 4412 to 4423 belong to the
         * security, preset and license entries declared above.
         */
        const val API_FGEN_UTILITY_KEYBOARD_STATUS = 4424
        const val API_FGEN_UTILITY_PROJECT_MODE = 4425
        const val API_FGEN_UTILITY_PROJECT_STAT = 4426
        /**
         * ARM_SN (4515) and the factory password pair (4516, 4517) are followed in value by
         * ERR_UPGRADE_CODE1 to 8 (4518 to 4525) near the end of the class. Only after those come
         * the cipher and exit entries at 4526 to 4528.
         */
        const val API_FGEN_UTILITY_ARM_SN = 4515
        const val API_FGEN_UTILITY_FACTORY_PASSWORD = 4516
        const val API_FGEN_UTILITY_FACTORY_PASSWORD_IS_TRUE = 4517
        const val API_FGEN_UTILITY_FACTORY_CIPHER = 4526
        const val API_FGEN_UTILITY_FACTORY_CIPHER_IS_TRUE = 4527
        const val API_FGEN_UTILITY_FACTORY_EXIT = 4528
        /**
         * The value 4534 sits between API_FGEN_UTILITY_LIC_QUERY_VALID_TIME (4533) and
         * API_FGEN_UTILITY_MEM_LIC_QUERY (4535) in the license block below.
         */
        const val API_FGEN_UTILITY_FACTORY_ARM_SN_SCPI = 4534

        //频率计
        const val API_FGEN_COUNTER_MEAS = 0x0501
        /**
         * The counter group mixes notations. API_FGEN_COUNTER_STATE is 1280, which is 0x0500, and
         * the hex entries 0x0501 to 0x050C are 1281 to 1292. So GATETIME at 1290 equals 0x050A,
         * sitting between RUN_STATE (0x0509, 1289) and SHOW (0x050B, 1291).
         */
        const val API_FGEN_COUNTER_GATETIME = 1290
        const val API_FGEN_COUNTER_GATETIME_AUTO = 0x0506
        const val API_FGEN_COUNTER_STATE = 1280
        const val API_FGEN_COUNTER_HF = 0x0502
        const val API_FGEN_COUNTER_STATICLEAR = 0x0505
        const val API_FGEN_COUNTER_STATISTAT = 0x0504
        const val API_FGEN_COUNTER_SINGLE = 0x0507
        const val API_FGEN_COUNTER_MEAS_TYPE = 0x0508
        const val API_FGEN_COUNTER_RUN_STATE = 0x0509
        const val API_FGEN_COUNTER_SHOW = 0x050B
        const val API_FGEN_COUNTER_STATIS_MEAS = 0x050C
        /**
         * The decimal values carry on from the hex block: FREQ_RANGE 1293, COUP 1294 and IMPEDANCE
         * 1295 follow STATIS_MEAS (0x050C, 1292). The MSG_FGEN_COUNTER entries far below take 1296
         * to 1312, and the calibration entries here resume at 1313 and 1314.
         */
        const val API_FGEN_COUNTER_COUP = 1294
        const val API_FGEN_COUNTER_FREQ_RANGE = 1293
        const val API_FGEN_COUNTER_IMPEDANCE = 1295
        const val API_FGEN_COUNTER_CAL_DATA = 1313
        const val API_FGEN_COUNTER_CAL_DATA_SAVE = 1314

        //系统配置命令
        const val API_CAL_RANGE = 0x0300
        /**
         * The hex calibration values start at 0x0300, which is 768, and run to 0x0306 (774). The
         * lines are out of order: API_CAL_SAVE (0x0303, 771) comes after API_CAL_AMPL (0x0304,
         * 772), and API_CAL_SET_VALUE (0x0301, 769) comes after both.
         */
        const val API_CAL_MEASURE_VALUE = 0x0302
        const val API_CAL_AMPL = 0x0304
        const val API_CAL_SAVE = 0x0303
        const val API_CAL_SET_VALUE = 0x0301
        const val API_CAL_SET_HADAR_VALUE = 0x0305
        const val API_CAL_HADAR_SAVE = 0x0306
        //定制校准
        const val API_FGEN_CAL_EXTMOD_DATA = 0x0307
        /**
         * Hex and decimal interleave again. 0x0307 is 775, OT_CAL_DATA_SAVE is 776 (0x0308),
         * 0x0309 is 777, and DATA_CLR and COMP_DATA are 778 and 779 (0x030A, 0x030B). DDR_CAL at
         * 0x030C is 780, so these lines cover 768 to 780 with each number used once.
         */
        const val API_FGEN_CALIBRATION_DATA_CLR = 778
        const val API_FGEN_CALIBRATION_COMP_DATA = 779
        const val API_FGEN_CALIBRATION_OT_CAL_DATA_SAVE = 776
        const val API_FGEN_CALIBRATION_EXTMOD_CAL_DATA_SAVE = 0x0309
        const val API_FGEN_CALIBRATION_DDR_CAL = 0x030C

        /**
         * Although it stands with the calibration lines, this is 4134. That is far from the 768 to
         * 780 block and between API_FGEN_SOURCE_MODE_BACK (4133) and API_FGEN_SOURCE_DEFAULT_STATE
         * (4135).
         */
        const val API_FGEN_FREQ_FLAT_CAL = 4134

        //Memory
        const val API_FGEN_MEMORY_MODEL = 2317

        /**
         * MODEL (2317) and SERIES_NUM (2318) fall between API_FGEN_MEMORY_MANU_FACTURER (2316) and
         * API_FGEN_MEMORY_CAL_TIME (2319). With these two lines counted, the memory run from 2304
         * to 2319 has no gap.
         */
        const val API_FGEN_MEMORY_SERIES_NUM = 2318

        /**
         * 0x1100 and 0x1101 are 4352 and 4353. They lie far above the other memory values and
         * directly below the utility span, which starts at 4354.
         */
        const val API_FGEN_MEMORY_APPLY = 0x1100
        const val API_FGEN_MEMORY_DELETE = 0x1101

        /**
         * STATE_NUM at 2304 is 0x0900, and the entries here rise by one per line to 2315. Above
         * 2319, the numbers 2320 to 2341 belong to the MMEMORY command block and 2342 to 2355 to
         * the MSG_FGEN_MMEMORY prompts further down.
         */
        const val API_FGEN_MEMORY_STATE_NUM = 2304
        const val API_FGEN_MEMORY_STATE_CATALOG = 2305
        const val API_FGEN_MEMORY_DELETE_STATE = 2306
        const val API_FGEN_MEMORY_STATE_NAME = 2307
        const val API_FGEN_MEMORY_RECALL_AUTO_STATE = 2308
        const val API_FGEN_MEMORY_RECALL_STATE_VALID = 2309
        const val API_FGEN_MEMORY_STATE_FILE_SAVE = 2310
        const val API_FGEN_MEMORY_STATE_FILE_READ = 2311
        const val API_FGEN_MEMORY_QUERY_SYS_CONFIG = 2312
        const val API_FGEN_MEMORY_LOAD_SYS_CONFIG = 2313
        const val API_FGEN_MEMORY_SAVE_SYS_CONFIG = 2314
        const val API_FGEN_MEMORY_QUERY_CONFIG_STATE = 2315
        const val API_FGEN_MEMORY_MANU_FACTURER = 2316
        const val API_FGEN_MEMORY_CAL_TIME = 2319
        /**
         * The LOAD entries resume the memory numbering at 2356, right after the last
         * MSG_FGEN_MMEMORY value (2355), and climb line by line to LICENSE_SUCCESS_LIST at 2375.
         * The API_AFG_WAVE_TXT entries at the end continue from 2376.
         */
        const val API_FGEN_MEMORY_LOAD_SIN_FREQ_MAX = 2356
        const val API_FGEN_MEMORY_LOAD_SQUARE_FREQ_MAX = 2357
        const val API_FGEN_MEMORY_LOAD_RAMP_FREQ_MAX = 2358
        const val API_FGEN_MEMORY_LOAD_PULSE_FREQ_MAX = 2359
        const val API_FGEN_MEMORY_LOAD_HARM_FREQ_MAX = 2360
        const val API_FGEN_MEMORY_LOAD_ARB_FREQ_MAX = 2361
        const val API_FGEN_MEMORY_LOAD_FREQ_MIN = 2362
        const val API_FGEN_MEMORY_LOAD_CAL_DATE = 2363
        const val API_FGEN_MEMORY_LOAD_INSTR_SN = 2364
        const val API_FGEN_MEMORY_LOAD_INSTR_MODEL = 2365
        const val API_FGEN_MEMORY_LOAD_MANUFACTURE = 2366
        const val API_FGEN_MEMORY_LOAD_HARM_FREQ_MIN = 2367
        const val API_FGEN_MEMORY_STATENAME = 2368
        const val API_FGEN_MEMORY_NAME = 2369
        const val API_FGEN_MEMORY_PROGRESS = 2370
        const val API_FGEN_MEMORY_ARB_WAVE_LEN_LIC = 2371
        const val API_FGEN_MEMORY_ARB_WAVE_LEN_LIC_VALID_TIME = 2372
        const val API_FGEN_MEMORY_DOU_CHAN_LIC_VALID_TIME = 2373
        const val API_FGEN_MEMORY_UPDATE_SETUP_FILE = 2374
        const val API_FGEN_MEMORY_LICENSE_SUCCESS_LIST = 2375

        //MMemory
        const val API_FGEN_MMEMORY_ARB_DATA = 4152
        /**
         * Despite the MMemory header, these two are 4152 and 4153. They sit between
         * API_FGEN_SOURCE_FUNCTION_SHAPE (4151) and API_FGEN_SOURCE_ARB_LGENTH (4154), not beside
         * the MMEMORY command block at 2320 to 2341.
         */
        const val API_FGEN_MMEMORY_ARB_DATA_DAC = 4153


        //Output Start
        const val API_FGEN_OUTPUT_TRACK = 0xD00
        /**
         * 0xD00 is 3328, so the hex output entries below are 3328 to 3336, and the decimal ones
         * start right after them at 3337 (DELAY). The output span runs on to DEB at 3364, and
         * MSG_AFG_WAVE entries declared far below take 3354 to 3361 inside it.
         */
        const val API_FGEN_OUTPUT_COPY = 3340
        const val API_FGEN_OUTPUT_DELAY = 3337
        const val API_FGEN_OUTPUT_INVERT = 3338
        const val API_FGEN_OUTPUT_DIFF = 3339
        const val API_FGEN_OUTPUT_AVERAGE = 3341
        const val API_FGEN_OUTPUT_IDLE = 3343
        const val API_FGEN_OUTPUT_IDLEUSER = 3344
        const val API_FGEN_OUTPUT_FUNCMODE = 3346
        const val API_FGEN_OUTPUT_MODE = 3345
        const val API_FGEN_OUTPUT_TRIG_SLOPE = 3348
        const val API_FGEN_OUTPUT_TRIG_STAT = 3347
        const val API_FGEN_OUTPUT_COPY_TYPE = 3349
        const val API_FGEN_OUTPUT_COPY_STATE = 3351
        const val API_FGEN_OUTPUT_COPY_WAVE = 3352
        const val API_FGEN_OUTPUT_COPY_SWAP = 3353
        /**
         * COPY_MODE is 3350, between COPY_TYPE (3349) and COPY_STATE (3351), although it is
         * declared after COPY_SWAP (3353).
         */
        const val API_FGEN_OUTPUT_COPY_MODE = 3350
        const val API_FGEN_OUTPUT_SYNC_DELAY = 3342
        const val API_FGEN_OUTPUT_COPY_PROGRESS = 3363
        const val API_FGEN_OUTPUT_DEFAULT_STATE = 3362
        const val API_FGEN_OUTPUT_DEB = 3364

        const val API_FGEN_OUTPUT_LOAD = 0xD02
        const val API_FGEN_OUTPUT_LOAD_IMPEDENCE = 0xD03
        const val API_FGEN_OUTPUT_POLARITY = 0xD04
        const val API_FGEN_OUTPUT_SYNC = 0xD05
        const val API_FGEN_OUTPUT_SYNC_MODE = 0xD06
        const val API_FGEN_OUTPUT_SYNC_POLARITY = 0xD07
        const val API_FGEN_OUTPUT_SYNC_SOURCE = 0xD08
        /**
         * STATUS at 0xD01 is 3329, the value between TRACK (0xD00, 3328) and LOAD (0xD02, 3330),
         * even though it is declared last.
         */
        const val API_FGEN_OUTPUT_STATUS = 0xD01
        //Output END


        //Source Start
        const val API_FGEN_SOURCE_MODE = 0xF00
        /**
         * 0xF00 is 3840, and the mode entries 0xF01 to 0xF04 are 3841 to 3844. The decimal
         * frequency-couple entries continue at 3845, so hex and decimal lines in this group share
         * one numbering.
         */
        const val API_FGEN_SOURCE_MODE_MOD = 0xF01
        const val API_FGEN_SOURCE_MODE_BURST = 0xF02
        const val API_FGEN_SOURCE_MODE_SWEEP = 0xF03
        const val API_FGEN_SOURCE_MODE_SEQUENCE = 0xF04
        /**
         * 0x1002 to 0x1004 are 4098 to 4100. That is well above the other BASE entries here and
         * directly below API_FGEN_SOURCE_HARMONIC_HARMTYPE (4101).
         */
        const val API_FGEN_SOURCE_BASE_COUPLE = 0x1002
        const val API_FGEN_SOURCE_BASE_COUPLE_SOURCE = 0x1003
        const val API_FGEN_SOURCE_BASE_COUPLE_MODE = 0x1004
        /**
         * The hex phase entries run from 0xF12 (3858) to 0xF1d (3869), and the lower-case digits
         * 0xF1a to 0xF1d are 3866 to 3869. The one decimal line, PHASE_COUPLE_SOURCE at 3864,
         * equals 0xF18 and fills the slot between PHASE_SYNC (0xF17, 3863) and PHASE_UNIT (0xF19,
         * 3865).
         */
        const val API_FGEN_SOURCE_BASE_PHASE = 0xF12
        const val API_FGEN_SOURCE_BASE_PHASE_UNIT = 0xF19
        const val API_FGEN_SOURCE_BASE_PHASE_BURST_PHASE = 0xF1a
        const val API_FGEN_SOURCE_BASE_PHASE_SYNC = 0xF17
        const val API_FGEN_SOURCE_BASE_PHASE_COUPLE_OFFSET = 0xF16
        const val API_FGEN_SOURCE_BASE_PHASE_COUPLE_MODE = 0xF14
        const val API_FGEN_SOURCE_BASE_PHASE_COUPLE_RATIO = 0xF15
        const val API_FGEN_SOURCE_BASE_PHASE_COUPLE_STATE = 0xF13
        const val API_FGEN_SOURCE_BASE_PHASE_COUPLE_SOURCE = 3864
        const val API_FGEN_SOURCE_BASE_PHASE_DEFUALT = 0xF1b
        const val API_FGEN_SOURCE_BASE_PHASE_MAXIMUN = 0xF1c
        const val API_FGEN_SOURCE_BASE_PHASE_MIMNIMUM = 0xF1d
        /**
         * These five take 4156 to 4160 in line order, continuing directly from
         * API_FGEN_SOURCE_SEQUENCE_LIST_WAVE_FILE at 4155.
         */
        const val API_FGEN_SOURCE_MOD_AM_ARB_TYPE = 4156
        const val API_FGEN_SOURCE_MOD_FM_ARB_TYPE = 4157
        const val API_FGEN_SOURCE_MOD_PM_ARB_TYPE = 4158
        const val API_FGEN_SOURCE_MOD_PWM_ARB_TYPE = 4159
        const val API_FGEN_SOURCE_MOD_SUM_ARB_TYPE = 4160

        /**
         * FREQUENCY_SUM is 3883, one of the sum values 3882 to 3886 that appear after the voltage
         * lines. The couple entries here are 3845 to 3848, and FREQ_MODE, FREQ and PERIOD are 3870
         * to 3872.
         */
        const val API_FGEN_SOURCE_BASE_FREQUENCY_SUM = 3883
        const val API_FGEN_SOURCE_BASE_FREQUENCY_COUPLE_STATE = 3845
        const val API_FGEN_SOURCE_BASE_FREQUENCY_COUPLE_MODE = 3846
        const val API_FGEN_SOURCE_BASE_FREQUENCY_COUPLE_RATIO = 3847
        const val API_FGEN_SOURCE_BASE_FREQUENCY_COUPLE_OFFSET = 3848
        const val API_FGEN_SOURCE_BASE_FREQUENCY_FREQ_MODE = 3870
        const val API_FGEN_SOURCE_BASE_FREQUENCY_FREQ = 3871
        const val API_FGEN_SOURCE_BASE_FREQUENCY_PERIOD = 3872

        /**
         * The voltage entries come from two runs. Couple, limit and unit values take 3850 to 3857.
         * Amplitude, offset, levels, range and defaults take 3873 to 3881, ending with
         * COUPLE_SOURCE. The OFFSET_DEFAULT, _MAXIMUM and _MINIMUM entries are 4139 to 4141, far
         * above.
         */
        const val API_FGEN_SOURCE_BASE_VOLTAGE_LEVELH = 3875
        const val API_FGEN_SOURCE_BASE_VOLTAGE_LEVELL = 3876
        const val API_FGEN_SOURCE_BASE_VOLTAGE_DEFAULT_VALUE = 3878
        const val API_FGEN_SOURCE_BASE_VOLTAGE_MAXIMUM_VALUE = 3879
        const val API_FGEN_SOURCE_BASE_VOLTAGE_MINIMUM_VALUE = 3880
        const val API_FGEN_SOURCE_BASE_VOLTAGE_COUPLE_STATE = 3850
        const val API_FGEN_SOURCE_BASE_VOLTAGE_COUPLE_MODE = 3851
        const val API_FGEN_SOURCE_BASE_VOLTAGE_COUPLE_RATIO = 3852
        const val API_FGEN_SOURCE_BASE_VOLTAGE_COUPLE_OFFSET = 3853
        const val API_FGEN_SOURCE_BASE_VOLTAGE_COUPLE_SOURCE = 3881
        const val API_FGEN_SOURCE_BASE_VOLTAGE_VOLLIMIT_HIGH = 3854
        const val API_FGEN_SOURCE_BASE_VOLTAGE_VOLLIMIT_LOW = 3855
        const val API_FGEN_SOURCE_BASE_VOLTAGE_VOL_LIMIT = 3856
        const val API_FGEN_SOURCE_BASE_VOLTAGE_AMPL_UNIT = 3857
        const val API_FGEN_SOURCE_BASE_VOLTAGE_AMPLITUDE = 3873
        const val API_FGEN_SOURCE_BASE_VOLTAGE_OFFSET = 3874
        const val API_FGEN_SOURCE_BASE_VOLTAGE_VOL_RANGE_AUTO = 3877
        const val API_FGEN_SOURCE_BASE_VOLTAGE_OFFSET_DEFAULT = 4139
        const val API_FGEN_SOURCE_BASE_VOLTAGE_OFFSET_MAXIMUM = 4140
        const val API_FGEN_SOURCE_BASE_VOLTAGE_OFFSET_MINIMUM = 4141
        const val API_FGEN_SOURCE_BASE_SCALE_SUM = 3884
        const val API_FGEN_SOURCE_BASE_SUM_STATE = 3882
        const val API_FGEN_SOURCE_BASE_SUM_FUNCTION = 3885
        const val API_FGEN_SOURCE_BASE_SUM_SOURCE = 3886

        /**
         * The function entries take 3887 to 3896 in line order, and the display entries go on from
         * 3897 to 3909. The one exception is 3905, which belongs to
         * API_FGEN_SOURCE_BASE_DISPLAY_VOLT_UNIT, declared further down.
         */
        const val API_FGEN_SOURCE_BASE_FUNCTION_FUNCTION = 3887
        const val API_FGEN_SOURCE_BASE_FUNCTION_APPLY = 3888
        const val API_FGEN_SOURCE_BASE_FUNCTION_SQUDUTY = 3889
        const val API_FGEN_SOURCE_BASE_FUNCTION_RAMPSYMM = 3890
        const val API_FGEN_SOURCE_BASE_FUNCTION_PULLEADING = 3891
        const val API_FGEN_SOURCE_BASE_FUNCTION_PULTRAILING = 3892
        const val API_FGEN_SOURCE_BASE_FUNCTION_PULDUTY = 3893
        const val API_FGEN_SOURCE_BASE_FUNCTION_PULWIDTH = 3894
        const val API_FGEN_SOURCE_BASE_FUNCTION_PULHOLD = 3895
        const val API_FGEN_SOURCE_BASE_FUNCTION_ARB = 3896

        const val API_FGEN_SOURCE_BASE_DISPLAY_STATE = 3897
        const val API_FGEN_SOURCE_BASE_DISPLAY_TEXT = 3898
        const val API_FGEN_SOURCE_BASE_DISPLAY_TEXT_CLEAR = 3899
        const val API_FGEN_SOURCE_BASE_DISPLAY_FOCUS = 3900
        const val API_FGEN_SOURCE_BASE_DISPLAY_ARBRATE_UNIT = 3901
        const val API_FGEN_SOURCE_BASE_DISPLAY_FREQ_UNIT = 3902
        const val API_FGEN_SOURCE_BASE_DISPLAY_PULSE_UNIT = 3903
        const val API_FGEN_SOURCE_BASE_DISPLAY_SWEEP_UNIT = 3904
        const val API_FGEN_SOURCE_BASE_DISPLAY_VIEW = 3906
        const val API_FGEN_SOURCE_BASE_DISPLAY_BRIGHT = 3907
        const val API_FGEN_SOURCE_BASE_DISPLAY_DATA = 3908
        const val API_FGEN_SOURCE_BASE_DISPLAY_DATA_FORMAT = 3909
        //Source Start
        const val API_FGEN_SOURCE_SELECT = 4121
        const val API_FGEN_SOURCE_BUILT_IN_WFORMS = 4122
        const val API_FGEN_SOURCE_STORED_WFORMS = 4123
        const val API_FGEN_SOURCE_ORDER = 4119
        const val API_FGEN_SOURCE_TABLE_EDITING = 4118
        /**
         * The RS232 values 4161 to 4170 are spread over several places. DATA (4161) and DATA_ITEM
         * (4162) are declared further down. Then come DATA_LENGTH 4163, BIT_RATE_TITLE 4164,
         * BIT_RATE 4165, DATA_BIT 4166, STOP_BIT 4167, PARITY_BIT 4168, APPLY 4169 and CLEAR 4170.
         */
        const val API_FGEN_SOURCE_RS232_BIT_RATE = 4165
        const val API_FGEN_SOURCE_RS232_DATA_LENGTH = 4163
        const val API_FGEN_SOURCE_RS232_BIT_RATE_TITLE = 4164
        const val API_FGEN_SOURCE_RS232_DATA_BIT = 4166
        /**
         * DEFAULT_STATE (4135) and MODE_TYPE_WAIT (4136) sit right after API_FGEN_FREQ_FLAT_CAL
         * (4134), and MODE_BACK (4133) sits right before it.
         */
        const val API_FGEN_SOURCE_DEFAULT_STATE = 4135
        const val API_FGEN_SOURCE_MODE_TYPE_WAIT = 4136
        const val API_FGEN_SOURCE_MODE_BACK = 4133
        const val API_FGEN_SOURCE_RS232_PARITY_BIT = 4168
        const val API_FGEN_SOURCE_RS232_STOP_BIT = 4167
        const val API_FGEN_SOURCE_RS232_APPLY = 4169
        const val API_FGEN_SOURCE_RS232_CLEAR = 4170

        /**
         * These four take 4147 to 4150 as FILE_PATH, SAMPLE_RATE, ARB_FILTER and then LIST_FILTER.
         * API_FGEN_SOURCE_FUNCTION_SHAPE takes 4151, and ARB_LGENTH takes 4154, after the two
         * MMEMORY ARB data values 4152 and 4153.
         */
        const val API_FGEN_SOURCE_ARB_FILE_PATH = 4147
        const val API_FGEN_SOURCE_LIST_FILTER = 4150
        const val API_FGEN_SOURCE_ARB_SAMPLE_RATE = 4148
        const val API_FGEN_SOURCE_ARB_FILTER = 4149
        const val API_FGEN_SOURCE_ARB_LGENTH = 4154

        /**
         * This entry is 1797, outside every source span and next to the MSG_AFG_WAVE_BASIC_PARAM
         * entries at 1792 to 1796 near the end of the class.
         */
        const val API_FGEN_SOURCE_BASE_DISPLAY_TEXT_STATE = 1797
        /**
         * The DPULSE values run from 4171 to 4178. EDGETIME 4171 and E_TIME 4172 come first in
         * value, then the four width entries 4173 to 4176, then DPULSE1 4177 and DPULSE2 4178.
         * API_FGEN_SOURCE_DPUL_SHOW at 4179 follows.
         */
        const val API_FGEN_SOURCE_DPULSE1_HWIDTH = 4173
        const val API_FGEN_SOURCE_DPULSE1_LWIDTH = 4174
        const val API_FGEN_SOURCE_DPULSE2_HWIDTH = 4175
        const val API_FGEN_SOURCE_DPULSE2_LWIDTH = 4176
        const val API_FGEN_SOURCE_DPULSE1 = 4177
        const val API_FGEN_SOURCE_DPULSE2 = 4178
        const val API_FGEN_SOURCE_DPULSE_EDGETIME = 4171
        const val API_FGEN_SOURCE_DPULSE_E_TIME = 4172

        /**
         * 3905 fills the slot between DISPLAY_SWEEP_UNIT (3904) and DISPLAY_VIEW (3906) declared
         * above.
         */
        const val API_FGEN_SOURCE_BASE_DISPLAY_VOLT_UNIT = 3905

        /**
         * SN (4117) and API_FGEN_SOURCE_AMPLITUDE (4116, further down) sit between
         * SEQUENCE_CHANNEL (4115) and TABLE_EDITING (4118).
         */
        const val API_FGEN_SOURCE_SN = 4117
        /**
         * 0x0F89 is 3977. It falls in the burst block between BURST_SOURCE (3976) and
         * BURST_TRIGOUTTYPE (3978), and it is the only name in the class with the UI_ prefix.
         */
        const val UI_SOURCE_BASE_TRIGGER_SOURCE = 0x0F89

        const val API_FGEN_SOURCE_SEQUENCE_CHANNEL = 4115

        const val API_FGEN_SOURCE_RS232_DATA_ITEM = 4162
        const val API_FGEN_SOURCE_RS232_DATA = 4161

        /**
         * HARM_AMPL_SYNC_OUTPUT is 4142, directly after the voltage OFFSET_ default, maximum and
         * minimum values (4139 to 4141). The load, unit-list and couple-state lines that follow
         * take 4129 to 4132.
         */
        const val API_FGEN_SOURCE_HARM_AMPL_SYNC_OUTPUT = 4142
        const val API_FGEN_SOURCE_BASE_VOLTAGE_LOAD_OFFSET = 4132
        const val API_FGEN_SOURCE_BASE_VOLTAGE_LOAD_AMPL = 4131
        const val API_FGEN_SOURCE_BASE_VOLT_UNIT_LIST = 4129
        const val API_FGEN_SOURCE_COUPLE_STATE = 4130

        /**
         * The FSK lines are declared out of order but hold 3932 to 3936 as STATE, SOURCE, HOPFREQ,
         * INTRATE and POLARITY. MSG_FGEN_SOURCE_BASE_FSK_HOPFREQ at 4126 is a different number, so
         * matching one does not match the other.
         */
        const val API_FGEN_SOURCE_BASE_FSK_HOPFREQ = 3934
        const val API_FGEN_SOURCE_BASE_FSK_STATE = 3932
        const val API_FGEN_SOURCE_BASE_FSK_SOURCE = 3933
        const val API_FGEN_SOURCE_BASE_FSK_INTRATE = 3935
        const val API_FGEN_SOURCE_BASE_FSK_POLARITY = 3936

        /**
         * The modulation blocks follow one another without gaps: AM 3910 to 3916, FM 3917 to 3921,
         * PM 3922 to 3926, ASK 3927 to 3931, FSK 3932 to 3936, PSK 3937 to 3941 and PWM 3942 to
         * 3948. MOD_TYPE at 3949 comes right after them.
         */
        const val API_FGEN_SOURCE_BASE_AM_STATE = 3910
        const val API_FGEN_SOURCE_BASE_AM_SOURCE = 3911
        const val API_FGEN_SOURCE_BASE_AM_DEPTH = 3912
        /**
         * This entry takes 3913, inside the AM run between AM_DEPTH (3912) and AM_DSSC (3914).
         */
        const val API_FGEN_SOURCE_BASE_DEPTH = 3913
        const val API_FGEN_SOURCE_BASE_AM_DSSC = 3914
        const val API_FGEN_SOURCE_BASE_AM_FREQ = 3915
        const val API_FGEN_SOURCE_BASE_AM_SHAPE = 3916

        const val API_FGEN_SOURCE_BASE_FM_STATE = 3917
        const val API_FGEN_SOURCE_BASE_FM_SOURCE = 3918
        const val API_FGEN_SOURCE_BASE_FM_DEVIATION = 3919
        const val API_FGEN_SOURCE_BASE_FM_FREQ = 3920
        const val API_FGEN_SOURCE_BASE_FM_SHAPE = 3921

        const val API_FGEN_SOURCE_BASE_PM_STATE = 3922
        const val API_FGEN_SOURCE_BASE_PM_SOURCE = 3923
        const val API_FGEN_SOURCE_BASE_PM_DEVIATION = 3924
        const val API_FGEN_SOURCE_BASE_PM_FREQ = 3925
        const val API_FGEN_SOURCE_BASE_PM_SHAPE = 3926

        const val API_FGEN_SOURCE_BASE_ASK_STATE = 3927
        const val API_FGEN_SOURCE_BASE_ASK_SOURCE = 3928
        const val API_FGEN_SOURCE_BASE_ASK_AMPLITUDE = 3929
        const val API_FGEN_SOURCE_BASE_ASK_INTRATE = 3930
        const val API_FGEN_SOURCE_BASE_ASK_POLARITY = 3931

        const val API_FGEN_SOURCE_BASE_PSK_STATE = 3937
        const val API_FGEN_SOURCE_BASE_PSK_SOURCE = 3938
        const val API_FGEN_SOURCE_BASE_PSK_PHASE = 3939
        const val API_FGEN_SOURCE_BASE_PSK_INTRATE = 3940
        const val API_FGEN_SOURCE_BASE_PSK_POLARITY = 3941

        const val API_FGEN_SOURCE_BASE_PWM_STATE = 3942
        const val API_FGEN_SOURCE_BASE_PWM_SOURCE = 3943
        const val API_FGEN_SOURCE_BASE_PWM_FREQ = 3944
        const val API_FGEN_SOURCE_BASE_PWM_DEVWIDTH = 3945
        const val API_FGEN_SOURCE_BASE_PWM_DEVIATION = 3946
        const val API_FGEN_SOURCE_BASE_PWM_INTFREQ = 3947
        const val API_FGEN_SOURCE_BASE_PWM_SHAPE = 3948

        const val API_FGEN_SOURCE_DPUL_SHOW = 4179

        /**
         * These two are 4022 and 4034 and belong in value to the advance runs below. 4022 sits
         * between RS232_STOPBIT (4021) and RS232_CYCLENUM (4023), and 4034 sits between
         * MULTITONE_PHASE (4033) and MULTITONE_SPACING (4035).
         */
        const val API_FGEN_SOURCE_ADVANCE_RS232_CYCLETYPE = 4022
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_TONECOUNT = 4034


        const val API_FGEN_SOURCE_AMPLITUDE = 4116

        /**
         * Sorted, the sweep values form 3950 to 3964: TYPE 3950, STEP 3951, MKR 3952, TIME 3953,
         * RTIME 3954, TIMESTART 3955, TIMESTOP 3956 and MKRFREQ 3957. The four FREQ entries take
         * 3958 to 3961, then SOURCE 3962, TRIGINTYPE 3963 and TRIGIMMED 3964. SWEEP_ENSTATE
         * (0xF7D, 3965) follows later.
         */
        const val API_FGEN_SOURCE_BASE_SWEEP_MKR = 3952
        const val API_FGEN_SOURCE_BASE_SWEEP_TRIGIMMED = 3964
        const val API_FGEN_SOURCE_BASE_SWEEP_STEP = 3951

        const val API_FGEN_SOURCE_BASE_SWEEP_RTIME = 3954
        const val API_FGEN_SOURCE_BASE_SWEEP_TIME = 3953
        const val API_FGEN_SOURCE_BASE_SWEEP_TYPE = 3950
        const val API_FGEN_SOURCE_BASE_SWEEP_TIMESTART = 3955
        const val API_FGEN_SOURCE_BASE_SWEEP_TIMESTOP = 3956
        const val API_FGEN_SOURCE_BASE_SWEEP_MKRFREQ = 3957
        const val API_FGEN_SOURCE_BASE_SWEEP_FREQSTART = 3958
        const val API_FGEN_SOURCE_BASE_SWEEP_FREQSTOP = 3959
        const val API_FGEN_SOURCE_BASE_SWEEP_FREQCENTER = 3960
        const val API_FGEN_SOURCE_BASE_SWEEP_FREQSPAN = 3961
        const val API_FGEN_SOURCE_BASE_SWEEP_SOURCE = 3962
        const val API_FGEN_SOURCE_BASE_SWEEP_TRIGINTYPE = 3963

        /**
         * The burst values run from 3967 to 3980. NCYCLES (3967) is one below STATE (3968), and
         * 3977 is UI_SOURCE_BASE_TRIGGER_SOURCE, declared above. MSG_AFG_WAVE_SWEEP_PARAM_TRIGOUT
         * at 3966 sits just before the run.
         */
        const val API_FGEN_SOURCE_BASE_BURST_STATE = 3968
        const val API_FGEN_SOURCE_BASE_BURST_NCYCLES = 3967

        const val API_FGEN_SOURCE_BASE_BURST_TYPE = 3969
        const val API_FGEN_SOURCE_BASE_BURST_PHASE = 3970
        const val API_FGEN_SOURCE_BASE_BURST_DELAY = 3971
        const val API_FGEN_SOURCE_BASE_BURST_IDLE = 3972
        const val API_FGEN_SOURCE_BASE_BURST_IDLEUSER = 3973
        const val API_FGEN_SOURCE_BASE_BURST_INTPERIOD = 3974
        const val API_FGEN_SOURCE_BASE_BURST_GATEPOLARITY = 3975
        const val API_FGEN_SOURCE_BASE_BURST_SOURCE = 3976
        const val API_FGEN_SOURCE_BASE_BURST_TRIGOUTTYPE = 3978
        const val API_FGEN_SOURCE_BASE_BURST_TRIGINTYPE = 3979
        const val API_FGEN_SOURCE_BASE_BURST_TRIGIMMED = 3980
        /**
         * The harmonic and sequence entries share 4101 to 4115. HARMTYPE is 4101 and the other
         * harmonic entries are 4102 to 4107. The sequence entries follow: WFM 4108, WAVEFORM 4109,
         * LOOP 4110, LENGTH 4111, NAME 4112, NO 4113, LOAD 4114 and CHANNEL 4115. Their lines are
         * scattered, so sort by value to see the run.
         */
        const val API_FGEN_SOURCE_HARMONIC_HARMTYPE = 4101
        const val API_FGEN_SOURCE_SEQUENCE_LENGTH = 4111

        const val API_FGEN_SOURCE_SEQUENCE_LOAD = 4114

        const val API_FGEN_SOURCE_SEQUENCE_NO = 4113
        const val API_FGEN_SOURCE_SEQUENCE_WFM = 4108
        const val API_FGEN_SOURCE_SEQUENCE_WAVEFORM = 4109

        const val API_FGEN_SOURCE_SEQUENCE_LOOP = 4110

        const val API_FGEN_SOURCE_SEQUENCE_NAME = 4112

        const val API_FGEN_SOURCE_FUNCTION_SHAPE = 4151

        /**
         * 0x0fa1 is 4001, and 0xfa2 below is 4002. Both lie just above SEQUENCE_LIST_WAVELEN_ALL
         * (4000) and just below MSG_AFG_WAVE_BASIC_PARAM_PRBS_EDGE (4003).
         */
        const val API_FGEN_SOURCE_SEQUENCE_DATA_DAC16 = 0x0fa1
        /**
         * The LIST entries rise by one per line from 3981 to 4000, directly after the burst run
         * that ends at 3980. WAVELEN_MAX (4145) and WAVE_FILE (4155) break from this and take
         * numbers above 4100.
         */
        const val API_FGEN_SOURCE_SEQUENCE_LIST_LENGTH = 3981
        const val API_FGEN_SOURCE_SEQUENCE_LIST_LOOPNUM = 3982
        const val API_FGEN_SOURCE_SEQUENCE_LIST_EDGETIME = 3983
        const val API_FGEN_SOURCE_SEQUENCE_LIST_ID = 3984
        const val API_FGEN_SOURCE_SEQUENCE_LIST_HIGHLEVEL = 3985
        const val API_FGEN_SOURCE_SEQUENCE_LIST_LOWLEVEL = 3986
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVE = 3987
        const val API_FGEN_SOURCE_SEQUENCE_LIST_START_PHASE = 3988
        const val API_FGEN_SOURCE_SEQUENCE_LIST_APPLY = 3989
        const val API_FGEN_SOURCE_SEQUENCE_LIST_APPLY_WAIT = 3990
        const val API_FGEN_SOURCE_SEQUENCE_LIST_SAMPLE = 3991
        const val API_FGEN_SOURCE_SEQUENCE_LIST_SAMPLERATE = 3992
        const val API_FGEN_SOURCE_SEQUENCE_LIST_FILTER = 3993
        const val API_FGEN_SOURCE_SEQUENCE_LIST_AMP = 3994
        const val API_FGEN_SOURCE_SEQUENCE_LIST_BACK = 3995
        const val API_FGEN_SOURCE_SEQUENCE_LIST = 3996
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVE_ALL = 3997
        const val API_FGEN_SOURCE_SEQUENCE_LIST_LOOPNUM_ALL = 3998
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVELEN = 3999
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVELEN_ALL = 4000
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVELEN_MAX = 4145
        const val API_FGEN_SOURCE_SEQUENCE_LIST_WAVE_FILE = 4155
        /**
         * The MULTIPULSE count and gap are 4036 and 4037, directly after MULTITONE_SPACING (4035).
         * In value they belong to the advance run, not to the LIST run they are declared with.
         */
        const val API_FGEN_SOURCE_SEQUENCE_MULTIPULSE_COUNT = 4036
        const val API_FGEN_SOURCE_SEQUENCE_MULTIPULSE_GAP = 4037
        const val API_FGEN_SOURCE_HARMONIC_USERHARM = 4102
        const val API_FGEN_SOURCE_HARMONIC_HARMCOUNT = 4103
        const val API_FGEN_SOURCE_HARMONIC_AMPLCHECK = 4107
        const val API_FGEN_SOURCE_HARMONIC_HARMAMPL = 4104
        const val API_FGEN_SOURCE_HARMONIC_HARMPHASE = 4105
        const val API_FGEN_SOURCE_HARMONIC_ID = 4106
        /**
         * The later harmonic entries are spread through the upper source span. ORDER_AMPL and
         * ORDER_PHASE are 4137 and 4138, USED_MAX_AMPL is 4144 and REGENERATE is 4146, each beside
         * unrelated neighbours.
         */
        const val API_FGEN_SOURCE_HARMONIC_ORDER_AMPL = 4137
        const val API_FGEN_SOURCE_HARMONIC_ORDER_PHASE = 4138
        const val API_FGEN_SOURCE_HARMONIC_USED_MAX_AMPL = 4144
        const val API_FGEN_SOURCE_HARMONIC_REGENERATE = 4146

        const val API_FGEN_SOURCE_BUILT_IN = 4120

        const val API_FGEN_SOURCE_SEQUENCE_TYPE = 0xfa2

        /**
         * Sorted, the advance entries run from 4012 to 4037: PRBS 4012 to 4014, RS232 4015 to
         * 4023, DUALTONE 4024 to 4027, MULTITONE 4028 to 4035, then the MULTIPULSE pair. In the
         * RS232 run, DATALENGTH (4020) is declared after the trigger block and CYCLETYPE (4022)
         * above.
         */
        const val API_FGEN_SOURCE_ADVANCE_PRBS_BITRATE = 4012
        const val API_FGEN_SOURCE_ADVANCE_PRBS_TYPE = 4013
        const val API_FGEN_SOURCE_ADVANCE_PRBS_EDGE_TIME = 4014
        const val API_FGEN_SOURCE_ADVANCE_RS232_BAUDRATE = 4015
        const val API_FGEN_SOURCE_ADVANCE_RS232_PARITYBIT = 4016
        const val API_FGEN_SOURCE_ADVANCE_RS232_DATATYPE = 4017
        const val API_FGEN_SOURCE_ADVANCE_RS232_DATA = 4018
        const val API_FGEN_SOURCE_ADVANCE_RS232_DATABIT = 4019
        const val API_FGEN_SOURCE_ADVANCE_RS232_STOPBIT = 4021
        const val API_FGEN_SOURCE_ADVANCE_RS232_CYCLENUM = 4023
        const val API_FGEN_SOURCE_ADVANCE_DUALTONE_FREQ_START = 4024
        const val API_FGEN_SOURCE_ADVANCE_DUALTONE_FREQ_END = 4025
        const val API_FGEN_SOURCE_ADVANCE_DUALTONE_FREQ_CENTER = 4026
        const val API_FGEN_SOURCE_ADVANCE_DUALTONE_FREQ_OFFSET = 4027
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_SAMPLERATE = 4028
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_FREQ_START = 4029
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_FREQ_END = 4030
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_FREQ_CENTER = 4031
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_FREQ_OFFSET = 4032
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_PHASE = 4033
        const val API_FGEN_SOURCE_ADVANCE_MULTITONE_SPACING = 4035

        const val API_FGEN_SOURCE_BASE_MOD_TYPE = 3949

        const val API_FGEN_SOURCE_BASE_SWEEP_ENSTATE = 0xF7D

        //Source End


        const val API_FGEN_TRIGGER_COUNT = 4864
        /**
         * The trigger values are 4864 (0x1300) to 4882 and run mostly in line order. 4874 is
         * MSG_AFG_WAVE_BASIC_PARAM_TRIG, declared at the end of the class. GET_CHANNEL (4881) is
         * listed after DEFAULT_STATE (4882).
         */
        const val API_FGEN_TRIGGER_DELAY = 4865
        const val API_FGEN_TRIGGER_SOURCE = 4866
        const val API_FGEN_TRIGGER_POLARITY = 4867
        const val API_FGEN_TRIGGER_ABORT = 4868
        const val API_FGEN_TRIGGER_MANUAL = 4869
        const val API_FGEN_TRIGGER_STATUS = 4870
        const val API_FGEN_TRIGGER_OPENWAIT = 4871
        const val API_FGEN_TRIGGER_RST = 4872
        const val API_FGEN_TRIGGER_START = 4873
        const val API_FGEN_TRIGGER_SLOPE = 4875
        const val API_FGEN_TRIGGER_PERIOD = 4876
        const val API_FGEN_TRIGGER_NCYC = 4877
        const val API_FGEN_TRIGGER_INIT_AUTO = 4878
        const val API_FGEN_TRIGGER_INIT = 4879
        const val API_FGEN_TRIGGER_IMMIDIATE = 4880
        const val API_FGEN_TRIGGER_DEFAULT_STATE = 4882
        const val API_FGEN_TRIGGER_GET_CHANNEL = 4881


        /**
         * 4020 fills the RS232 advance run between RS232_DATABIT (4019) and RS232_STOPBIT (4021).
         */
        const val API_FGEN_SOURCE_ADVANCE_RS232_DATALENGTH = 4020

        //MMemory Command
        const val API_FGEN_MMEMORY_STATE_CATALOG = 2322
        /**
         * The MMEMORY command values run from 2320 to 2341: ALL_CATALOG 2320, ARB_CATALOG 2321 and
         * STATE_CATALOG 2322. The rest then rise by one per line from CHOOSE_DIRECTORY (2323) to
         * USB_FILE (2341).
         */
        const val API_FGEN_MMEMORY_ALL_CATALOG = 2320
        const val API_FGEN_MMEMORY_ARB_CATALOG = 2321
        const val API_FGEN_MMEMORY_CHOOSE_DIRECTORY = 2323
        const val API_FGEN_MMEMORY_MAKE_DIRECTORY = 2324
        const val API_FGEN_MMEMORY_REMOVE_DIRECTORY = 2325
        const val API_FGEN_MMEMORY_COPY = 2326
        const val API_FGEN_MMEMORY_COPY_SEQ = 2327
        const val API_FGEN_MMEMORY_DELETE = 2328
        const val API_FGEN_MMEMORY_DOWNLOAD_DATA = 2329
        const val API_FGEN_MMEMORY_DOWNLOAD_FILE_NAME = 2330
        const val API_FGEN_MMEMORY_LOAD_ALL = 2331
        const val API_FGEN_MMEMORY_LOAD_DATA = 2332
        const val API_FGEN_MMEMORY_LOAD_LIST = 2333
        const val API_FGEN_MMEMORY_LOAD_STATE = 2334
        const val API_FGEN_MMEMORY_MOVE = 2335
        const val API_FGEN_MMEMORY_STORE_ALL = 2336
        const val API_FGEN_MMEMORY_STORE_DATA = 2337
        const val API_FGEN_MMEMORY_STORE_LIST = 2338
        const val API_FGEN_MMEMORY_STORE_STATE = 2339
        const val API_FGEN_MMEMORY_UPLOAD_DATA = 2340
        const val API_FGEN_MMEMORY_USB_FILE = 2341

        //license
        const val API_FGEN_UTILITY_LIC_QUERY = 4529
        /**
         * These rise in line order from 4529 to 4537, skipping 4534, which is
         * API_FGEN_UTILITY_FACTORY_ARM_SN_SCPI. They are separate numbers from the LICENSE_
         * entries at 4418 to 4423.
         */
        const val API_FGEN_UTILITY_LIC_DELETE = 4530
        const val API_FGEN_UTILITY_LIC_DELETE_ALL = 4531
        const val API_FGEN_UTILITY_LIC_INSTALL = 4532
        const val API_FGEN_UTILITY_LIC_QUERY_VALID_TIME = 4533
        const val API_FGEN_UTILITY_MEM_LIC_QUERY = 4535
        const val API_FGEN_UTILITY_LIC_INSTALL_UDISK = 4536
        const val API_FGEN_UTILITY_LIC_QUERY_ALL = 4537

        //提示消息号
        const val MSG_FGEN_MMEMORY_IS_EMPTY = 2344
        /**
         * The prompt values run from 2342 to 2355, continuing straight from the MMEMORY command
         * block that ends at 2341. STORE (2342) is the lowest and COUNTER_INIT (2355) the highest,
         * though neither is first or last in line order.
         */
        const val MSG_FGEN_MMEMORY_LOADING = 2343
        const val MSG_FGEN_MMEMORY_STORE = 2342
        const val MSG_FGEN_MMEMORY_COUNTER_INIT = 2355
        const val MSG_FGEN_MMEMORY_COPY = 2345
        const val MSG_FGEN_MMEMORY_CUT = 2346
        const val MSG_FGEN_MMEMORY_PASTE = 2347
        const val MSG_FGEN_MMEMORY_NEW_FILE = 2348
        const val MSG_FGEN_MMEMORY_NEW_DIRECTORY = 2349
        const val MSG_FGEN_MMEMORY_NEW_CANCEL = 2350
        const val MSG_FGEN_MMEMORY_NEW_Delete = 2351
        const val MSG_FGEN_MMEMORY_NEW_RENAME = 2352
        const val MSG_FGEN_MMEMORY_NEW_RENEW = 2353
        const val MSG_FGEN_MMEMORY_NEW_OPTION = 2354

        //警告消息命令
        //按键锁定警告
        const val WAR_KEY_LOCKED = 3160
        /**
         * WAR_KEY_LOCKED (3160) and the WAR_RETICLE pair (3155, 3156) share one numeric span with
         * the PMT_, QUE_, SCR_, CONF_ and many ERR_ and LIM_ entries. A number alone does not show
         * which prefix it was declared under.
         */
        const val WAR_RETICLE_PLUG = 3155
        const val WAR_RETICLE_PULL = 3156

        //提示消息命令
        //远程控制锁定
        const val PMT_REMOTE_LOCK = 3128
        /**
         * REMOTE_LOCK is 3128 and REMOTE_CONTROL 3127. The OPTION entries take 3122 to 3126, and
         * HELP_PROMPT_INFO is 3121, one above LXI_SUBMASK_ERR (3120).
         */
        const val PMT_REMOTE_CONTROL = 3127

        const val PMT_OPTION_NO_INSTALL = 3124
        const val PMT_OPTION_INSTALL_SUCCESS = 3123
        const val PMT_OPTION_HAD_INSTALLED = 3122
        const val PMT_OPTION_TRIAL_TIMEOUT = 3126
        const val PMT_OPTION_TRIAL_INSTALL_SUCCESS = 3125

        const val PMT_HELP_PROMPT_INFO = 3121

        //询问消息命令
        const val QUE_WILL_UPDATE = 3141
        /**
         * The QUE_ values descend line by line from 3141 to 3129. QUE_ARB_ENABLE_IMM_OUTP jumps to
         * 3159, next to CONF_ARB_DISABLE_IMM_OUTP at 3158.
         */
        const val QUE_UPDATE_COMFIRM = 3140
        const val QUE_SURE_SAVE_CUSTOMIZE = 3139
        const val QUE_SURE_DEL = 3138
        const val QUE_SURE_COVER = 3137
        const val QUE_PRESET_LXI = 3136
        const val QUE_FORMAT_WARN = 3135
        const val QUE_DEFAUL_TSET = 3134
        const val QUE_DEFAUL_CAL_TSET = 3133
        const val QUE_ARB_INIT_POINTS_MODIFY = 3132
        const val QUE_ARB_EDIT_SRC_VOL = 3131
        const val QUE_ARB_EDIT_SRC_CH2 = 3130
        const val QUE_ARB_EDIT_SRC_CH1 = 3129
        const val QUE_ARB_ENABLE_IMM_OUTP = 3159

        //寻呼消息命令
        const val SCR_SELFTEST_TESTING = 3148
        /**
         * The SCR_ values cover 3142 to 3150, directly above the QUE_ run. SCR_DS_DATA_READING at
         * 3173 is the exception and sits just below the DS error entries at 3174 to 3177.
         */
        const val SCR_PICTURE_SAVING = 3147
        const val SCR_ARB_FILE_SAVING = 3144
        const val SCR_ARB_FILE_COPING = 3142
        const val SCR_ARB_FILE_READING = 3143
        const val SCR_FORMAT_IN_PROCESS = 3145
        const val SCR_HARM_GENERATE = 3146
        const val SCR_STAT_FILE_SAVING = 3150
        const val SCR_STAT_FILE_COPING = 3149
        const val SCR_DS_DATA_READING = 3173

        //Alert消息命令
        const val ERR_SCPI_FILE_READ_FAILED = 3170
        /**
         * The alert values here range from 3212 to 3221 apart from ERR_SCPI_FILE_READ_FAILED
         * (3170). LIM_LIST_ITEM_LOOP_CANNOT_ALL_ZERO takes 3214 among them, under a LIM_ prefix.
         */
        const val ERR_CANNOT_BURST_WITH_NOISE_USING_NCYC = 3213
        const val ERR_NO_BURST_FREQ_LIMIT = 3212
        const val ERR_TRIG_OUTPUT_CLOSED = 3215
        const val LIM_LIST_ITEM_LOOP_CANNOT_ALL_ZERO = 3214
        const val ERR_TRACK_ON_NO_FRONT_SYNC = 3217
        const val ERR_FRONT_SYNC_TRACK_OFF = 3218
        const val ERR_NO_LOG_STEP_SWEEP = 3219
        const val ERR_NO_TRIG_EXIT_TRIGSOURCE = 3220
        const val ERR_NO_TRIG_GATED_BURST = 3221


        /**
         * The DS entries 3174 to 3177 run in line order. ERR_REMOTE_COMMAND (3180) and PARAM_FLUSH
         * (3181) sit just above the INF_TOUCH pair at 3178 and 3179.
         */
        const val ERR_DS_CHANNELCLOSE = 3174
        const val ERR_GET_DS_PARA_FAIL = 3175
        const val ERR_GET_DS_TRIG_FAIL = 3176
        const val ERR_COMM_WITH_DS_FAIL = 3177
        const val ERR_REMOTE_COMMAND = 3180
        const val PARAM_FLUSH = 3181
        const val ERR_LOG_STEP_FREQ_SCANNING = 3197
        const val ERR_CONNECT_DGPOD = 2898
        const val ERR_ARB_MOD_ARB = 3216
        /**
         * In this pair _LOW holds the larger number, 3107 against 3106 for _UP. In other pairs,
         * such as LIM_AM_DEPTH (2958, 2959), _LOW is smaller. Neither name can be derived from the
         * other by adding or subtracting one.
         */
        const val LIM_LIST_ITEM_LOW = 3107
        const val LIM_LIST_ITEM_UP = 3106
        /**
         * The VERI_ values are spread across several spans. They are 3151 to 3154, 3183, 3190 to
         * 3193, 3210, 3211, 3223, 3279, and 3300 to 3303 for the ITEM and DPUL results.
         */
        const val VERI_SUM_ON_CH2_TRACK_DISABLED = 3193
        const val ERR_SCAN_HOLD_AND_RETURN = 3196
        const val VERI_TRACK_ON_TARGET_CH_SET_INVALID = 3192
        const val VERI_ONLY_SOURCE_CH_TRACK_RELEASE = 3191
        const val VERI_SEQ_ON_TRACK_DISABLED = 3190
        const val VERI_TRIG_OFF_CONT_MOD_ON = 3211
        const val VERI_TRACK_ON_SUM_CH_DISABLED = 3210
        const val VERI_COUP_ON_OFF_TRACK_ON = 3183
        const val VERI_TRACK_ON_CH_COPY_DISABLE = 3151
        const val VERI_TRACK_ON_CH_SWITCH = 3152
        const val VERI_TRACK_ON_COUPL_DISABLE = 3153
        const val VERI_TRACK_ON_COUPL_OFF = 3154
        const val VERI_ITEM_APPLY_SUC = 3300
        const val VERI_ITEM_CLEAR_SUC = 3301
        const val VERI_DPUL_ENABLE = 3302
        const val VERI_DPUL_DISENABLE = 3303
        /**
         * The ERR_COUP_ and ERR_CURR_ values interleave with other entries across 3195 to 3209.
         * ERR_COUP_FREQ_OFFSET_EXCEED_LIMIT (3198) is declared far below. Nothing in the numbers
         * groups them, so look them up by name.
         */
        const val ERR_COUP_RATIO_CONFLICT = 3204
        const val ERR_COUP_OFFSET_CONFLICT = 3200

        /**
         * 3229 lies between ERR_TOTAL_SWEEP_TIME_LIMIT (3228) and ERR_COPY_SIZE_128M (3231). The
         * value 3230 is held by ERR_SEQ_ON_COPY_DISABLED further down.
         */
        const val ERR_COUNTER_ON_COUP_DISABLED = 3229
        const val ERR_COUP_PHASE_ARTIO_EXCEED_LIMIT = 3207
        const val ERR_COUP_PHASE_OFFSET_EXCEED_LIMIT = 3206
        const val ERR_COUP_VOLT_ARTIO_EXCEED_LIMIT = 3209
        const val ERR_COUP_VOLT_OFFSET_EXCEED_LIMIT = 3208
        const val ERR_COUP_FREQ_ARTIO_EXCEED_LIMIT = 3199
        const val ERR_CURR_MODE_NO_COUP_FUNC = 3201
        const val ERR_CURR_WAVEFORM_NO_COUP_FUNC = 3195
        const val ERR_CURR_WAVEFORM_ONLY_VOLT_COUP = 3205
        const val ERR_APPL_COMMEND_NO_COUP_FUNC = 3227
        /**
         * 3237 lies between ERR_NOISE_IDLE (3236) and ERR_COUNTER_IMP_HF_DISABLED (3238), both
         * declared elsewhere.
         */
        const val ERR_CURR_OFFSET_NO_VOLT_FUNC = 3237
        const val ERR_FILE_FOLDER_RENAME = 3194
        const val ERR_STATE_NAME = 3222
        const val ERR_TOTAL_SWEEP_TIME_LIMIT = 3228
        const val ERR_COPY_SIZE_128M = 3231
        const val ERR_NOISE_IDLE = 3236
        const val ERR_SUM_WAV_SOURCE = 3247
        const val ERR_SEQ_ON_SYNCMODE = 3248
        const val ERR_NO_SYNC_FRON = 3249
        const val ERR_SEQ_ARB_WAVELEN_EDIT = 3251
        const val ERR_SYNC_PORT_PARA_FAIL = 3253
        const val ERR_SYNC_PORT_COPY_FAIL = 3254
        /**
         * These two are 3263 and 3264. They sit between ERR_MEM_LIC_UNINSTALL_SUCCESS (3262) and
         * ERR_LIC_IS_ACTIVED (3265) in the license block near the end.
         */
        const val ERR_CAL_TIME_UPDATE_SUCCESS = 3263
        const val ERR_SOFTWARE_VERSION_UPDATE_SUCCESS = 3264
        const val ERR_LIST_NOT_SUPPORT_WAVE = 3278
        /**
         * 3287 lies one below LIM_RS232_LENGTH_UP (3288) and one above ARB_FILE_NOT_EXIST (3286).
         */
        const val ERR_UPDATE_GEL_NAME = 3287

        const val ERR_COUNTER_ON_CH2_DISASBLED = 3233
        const val ERR_COUNTER_IMP_COUP_DISABLED = 3239
        const val ERR_FILE_EXIST_COPY_FAILED = 3240
        const val ERR_COUNTER_ON_SYNCMODE_BACK = 3224
        const val ERR_ONE_FRONT_SYNCMODE = 3225
        const val ERR_COUNTER_IMP_HF_DISABLED = 3238
        const val VERI_SUM_ON_CH2_COPY_DISABLED = 3279
        const val ERR_SEQ_ON_COPY_DISABLED = 3230
        const val VERI_COUNTER_ON_TRACK_DISABLED = 3223
        const val ERR_SUM_WAV_DC = 3234
        const val ERR_UPGRADE_FAIL = 3235
        /**
         * These two lie far from their neighbours here. ERR_COUPL_VALID (2905) sits between
         * ERR_COUPL_NON_MODIFY (2904) and ERR_CRC_CHECK_FAILED (2906). COM_EXT_REF_VALID (2824)
         * equals 0x0B08, between COM_DATA_CHANGED (0x0B07) and COM_FILE_COPY (0x0B09).
         */
        const val ERR_COUPL_VALID = 2905
        const val COM_EXT_REF_VALID = 2824
        const val ERR_COUPL_NON_MODIFY = 2904
        /**
         * The LIST_ results take 3243 to 3246, just above the LIM_LIST_ITEM_LENGTH_SUM pair (3241,
         * 3242). ERR_NO_EXT_CLOCK (3250) sits between ERR_NO_SYNC_FRON (3249) and
         * ERR_SEQ_ARB_WAVELEN_EDIT (3251).
         */
        const val LIST_ITEM_APPLY_SUC = 3243
        const val LIST_ITEM_CLEAR_SUC = 3244
        const val ERR_NO_EXT_CLOCK = 3250
        const val LIST_FILE_SAVE_SUC = 3245
        const val LIST_FILE_LOAD_SUC = 3246
        /**
         * In both INF_ pairs the DISABLE name holds the lower number: KLOCK is 3186 and 3187, and
         * TOUCH is 3178 and 3179.
         */
        const val INF_KLOCK_DISABLE = 3186
        const val INF_KLOCK_ENABLE = 3187
        const val INF_TOUCH_DISABLE = 3178
        const val INF_TOUCH_ENABLE = 3179
        const val ERR_SPACE_NOT_ENOUGH = 3232
        const val ERR_CURR_SYNC_PORT_NO_COUP_FUNC = 3226


        /**
         * 3198 sits directly below ERR_COUP_FREQ_ARTIO_EXCEED_LIMIT (3199) in the coupling error
         * block.
         */
        const val ERR_COUP_FREQ_OFFSET_EXCEED_LIMIT = 3198

        /**
         * This pair keeps _LOW below _UP (3188, 3189). The MSG_FGEN_COUNTER lines that follow drop
         * to 1296, continuing the counter block (1280 to 1295) declared near the top.
         */
        const val LIM_OUTPUT_LOAD_LOW = 3188
        const val LIM_OUTPUT_LOAD_UP = 3189
        const val MSG_FGEN_COUNTER = 1296
        const val MSG_FGEN_COUNTER_SINGLE = 1297
        const val MSG_FGEN_COUNTER_CLEAR = 1298
        const val MSG_FGEN_COUNTER_SETTING = 1299
        const val MSG_FGEN_COUNTER_FREQ = 1300
        const val MSG_FGEN_COUNTER_PERIOD = 1301
        const val MSG_FGEN_COUNTER_DUTY = 1302
        const val MSG_FGEN_COUNTER_PWIDTH = 1303
        const val MSG_FGEN_COUNTER_NWIDTH = 1304
        const val MSG_FGEN_COUNTER_CURR = 1305
        const val MSG_FGEN_COUNTER_MAX = 1306
        const val MSG_FGEN_COUNTER_MIN = 1307
        const val MSG_FGEN_COUNTER_AVER = 1308
        const val MSG_FGEN_COUNTER_SDEV = 1309

        const val MSG_FGEN_COUNTER_COUNT = 1310  //总脉冲数
        /**
         * HFSUPPRE is 1311 and GATE_TIME is 1312, so HFSUPPRE comes first in value although it is
         * declared last. API_FGEN_COUNTER_CAL_DATA at 1313 follows them.
         */
        const val MSG_FGEN_COUNTER_GATE_TIME = 1312
        const val MSG_FGEN_COUNTER_HFSUPPRE = 1311

        //Source Start
        const val MSG_FGEN_SOURCE_BASE_FSK_HOPFREQ = 4126
        /**
         * HOPFREQ (4126) and END (4128) enclose MSG_FGEN_SOURCE_BASE_START (4127), declared
         * further down. All three sit above MSG_FGEN_SOURCE_INTRATE (4125) and below
         * API_FGEN_SOURCE_BASE_VOLT_UNIT_LIST (4129).
         */
        const val MSG_FGEN_SOURCE_BASE_END = 4128
        //Source End


        const val MSG_AFG_MODE_FUNCTION = 0x0FDE
        //应用设置数据截断提示
        const val ARB_FREQMODE_DATA_TRUNCATION = 0x0B00
        /**
         * MSG_AFG_MODE_FUNCTION above is 0x0FDE, which is 4062, between
         * MSG_AFG_WAVE_BASIC_PARAM_BURST (4061) and MSG_AFG_WAVE_BURST_TYPE (4063). The hex COM_
         * values start at 0x0B00 (2816) and rise by one per line to COM_REMOVE_LOAD at 0x0B18
         * (2840). They skip 0x0B08 (2824), which is COM_EXT_REF_VALID.
         */
        const val COM_ARB_POINT_EDIT_PREVIEW = 0x0B01

        const val COM_ARB_STEP_BY_STEP = 0x0B02
        const val COM_CAL_VALUE_SAVE_SUCCESS = 0x0B03
        const val COM_CONNECT_LOAD = 0x0B04
        const val COM_COPYFILE_SUCCEED = 0x0B05
        const val COM_COVER_DATA = 0x0B06
        const val COM_DATA_CHANGED = 0x0B07
        const val COM_FILE_COPY = 0x0B09
        const val COM_FORMAT_SUCCEED = 0x0B0A
        const val COM_MANUAL_CAL_FINISH = 0x0B0B
        const val COM_MODEL_MODIFY = 0x0B0C
        const val COM_PA_REMOVED = 0x0B0D
        const val COM_PASSWORD_MODIFY = 0x0B0E
        const val COM_PICTB_DISCONNECT = 0x0B0F
        const val COM_PICTB_INSTALL = 0x0B10
        const val COM_PICTB_REMOVED = 0x0B11

        const val COM_PICTURE_SAVE_SUCCEED = 0x0B12
        const val COM_POWER_ON = 0x0B13

        const val COM_POWER_SET_AUTO = 0x0B14
        const val COM_PRINT_COMPLETE = 0x0B15
        const val COM_PWD_CHECKED = 0x0B16
        const val COM_PWD_CLEARED = 0x0B17

        const val COM_REMOVE_LOAD = 0x0B18
        /**
         * 3169 lies far from the other COM_ values, one below ERR_SCPI_FILE_READ_FAILED (3170).
         */
        const val COM_SCPI_FILE_READ_SUCCESS = 3169

        /**
         * The decimal COM_ values continue the hex run at 2841 to 2847. The CONF_ values take over
         * at 2848 and rise by one per line to CONF_TO_NCYCLE at 2886.
         */
        const val COM_SELFTEST_PAS = 2841
        const val COM_SET_CHANGED = 2842
        const val COM_TRIG = 2843
        const val COM_UPDATE_DONE = 2844
        const val COM_USB_DETECT = 2845

        const val COM_USB_PLUGGED = 2846

        const val COM_USB_REMOVE = 2847


        const val CONF_ASK_TO_AUTO_RANGE = 2848


        const val CONF_BURST_TO_DC = 2849


        const val CONF_BURST_TO_HARM = 2850

        const val CONF_CAL_NO_CONFIGURE = 2851
        const val CONF_CH2_SYN_CLOSE = 2852
        const val CONF_DATA_RELOAD = 2853
        const val CONF_FM_FREQDEV = 2854
        const val CONF_FM_READ_OUTPUT_OFF = 2855
        const val CONF_LESS_BURST_DELAY = 2856
        const val CONF_MOD_TO_DC = 2857
        const val CONF_MOD_TO_HARM = 2858
        const val CONF_MOD_TO_NOISE = 2859
        const val CONF_NO_BURST_DC = 2860

        const val CONF_NO_BURST_HARM = 2861
        const val CONF_NO_DBM = 2862
        const val CONF_NO_MANUAL_TRIG = 2863
        const val CONF_NO_MOD_ARB_SAMPLE = 2864
        const val CONF_NO_MOD_DC = 2865
        const val CONF_NO_MOD_HARM = 2866
        const val CONF_NO_MOD_NOISE = 2867
        const val CONF_NO_MOD_OSK = 2868
        const val CONF_NO_NOISE_BURST = 2869
        const val CONF_NO_NOISE_SUPER = 2870
        const val CONF_NO_SWEEP_ARB_SAMPLE = 2871
        const val CONF_NO_SWEEP_DC = 2872
        const val CONF_NO_SWEEP_HARM = 2873
        const val CONF_NO_SWEEP_NOISE = 2874
        const val CONF_NO_SWEEP_PULSE = 2875
        const val CONF_NO_TRIG = 2876

        const val CONF_NO_TRIGOUT = 2877
        const val CONF_OVER_TEMP_OFF = 2878
        const val CONF_PULSE_OTHER_SET = 2879

        const val CONF_RANGE_ON_COUPL_OFF = 2880
        const val CONF_SWEEP_TO_DC = 2881
        const val CONF_SWEEP_TO_HARM = 2882
        const val CONF_SWEEP_TO_NOISE = 2883
        const val CONF_SWEEP_TO_PULSE = 2884
        const val CONF_TO_MANUAL_TRIG = 2885
        const val CONF_TO_NCYCLE = 2886

        /**
         * The later CONF_ values are separate from the 2848 to 2886 run. 3157 and 3158 follow the
         * WAR_RETICLE pair, and 3163 to 3168 follow the LIM_PRBS_BITRATE pair (3161, 3162). 3182
         * follows PARAM_FLUSH (3181), and 3202 and 3203 sit in the coupling error block.
         */
        const val CONF_LOCAL_SCPI_LOCK = 3157
        const val CONF_ARB_DISABLE_IMM_OUTP = 3158
        const val CONF__CLOSE_SYNCON = 3163
        const val CONF_CLOSE_BURST_TIGGEROUT = 3164
        const val CONF_CLOSE_MOD_TIGGEROUT = 3165
        const val CONF_CLOSE_SWEEP_TIGGEROUT = 3166
        const val CONF_CLOSE_BURST_GATE_MODE = 3167
        const val CONF_CLOSE_OUTPUTSET_GATE = 3168
        const val CONF_NO_SUM_DC = 3182
        const val CONF_NO_BURST_PULSE = 3202
        const val CONF_BURST_TO_PULSE = 3203

        /**
         * From here the ERR_ values rise by one per line from 2887 to 2957. The exceptions are
         * 2898 (ERR_CONNECT_DGPOD), 2904 and 2905, which are declared elsewhere. The LIM_ values
         * then take over at 2958.
         */
        const val ERR_ARB_BLOCK_DEL_INV = 2887
        const val ERR_ARB_EDITPT_DEL_INV = 2888
        const val ERR_ARB_FIRSTPT_DEL_INV = 2889
        const val ERR_ARB_INSERT_INVALID = 2890
        const val ERR_ARB_LASTPT_DEL_INV = 2891
        const val ERR_ATTEN1_NO_PASS = 2892
        const val ERR_ATTEN2_NO_PASS = 2893
        const val ERR_CAL_VALUE_SAVE_FAILED = 2894
        const val ERR_CHANGE_U = 2895
        const val ERR_CHINESE_INPUT = 2896
        const val ERR_CLOCK_NO_PASS = 2897
        const val ERR_CONNECT_PA = 2899
        const val ERR_COORDINATE_RANGE = 2900


        const val ERR_COPYFILE_FAILED = 2901
        const val ERR_COUPL_FREQ_PHASE_INVALID = 2902

        const val ERR_COUPL_NO_CHCOPY = 2903

        const val ERR_CRC_CHECK_FAILED = 2906

        const val ERR_CREATE_FOLDER_FAILED = 2907
        const val ERR_DELETE_FILE_FAILED = 2908
        const val ERR_EXPLORE_FILE = 2909
        const val ERR_EXT_REF_INVALID = 2910
        const val ERR_FAN_FAILURE = 2911
        const val ERR_FILE_BIG = 2912
        const val ERR_FILE_COPY = 2913
        const val ERR_FILE_COVER_FAILED = 2914
        const val ERR_FILE_LOCKED = 2915
        const val ERR_FILE_SAVE = 2916
        const val ERR_FILE_TYPE_ALL = 2917
        const val ERR_FILENAME_LONG = 2918
        const val ERR_FLASH_NO_FILE = 2919
        const val ERR_FOLDER_DELETE = 2920
        const val ERR_FOLDER_EXISTS = 2921
        const val ERR_FORMAT_FAILED = 2922
        const val ERR_FORMAT_LOCAL = 2923
        const val ERR_FRAM_NO_PASS = 2924
        const val ERR_FREAD_FILE_FORMAT = 2925
        const val ERR_INVALID_FILE = 2926
        const val ERR_INVALID_PWD = 2927
        const val ERR_LICENSE_INVALID = 2928
        const val ERR_LOCAL = 2929
        const val ERR_MODEL_WRITE = 2930
        const val ERR_NEW_PASSWORD_NULL = 2931
        const val ERR_NO_FILENAME = 2932


        const val ERR_NOROOM = 2933
        const val ERR_NOSAVE = 2934


        const val ERR_OFFSET_NO_PASS = 2935
        const val ERR_OPTION_INSTALL_FAILED = 2936
        const val ERR_OPTION_SN_HAD_USED = 2937   //option已被使用
        const val ERR_OPTION_SN_INVALID = 2938
        const val ERR_OPTION_TRIAL_TIMES_LIMIT = 2939

        const val ERR_OVERLOAD_PROTECT = 2940
        const val ERR_PASSWORD_NOT_MATCH = 2941

        const val ERR_PLL_NO_PASS = 2942
        const val ERR_PRINT_ERROR = 2943
        const val ERR_PRINT_INVALID = 2944

        const val ERR_PWD_WRONG = 2945
        const val ERR_READ_DS_DATA = 2946
        const val ERR_READ_FAIL = 2947
        const val ERR_RESTART = 2948

        const val ERR_SAVEFILE_DIR_NODE = 2949
        const val ERR_SAVEFILE_FAILED = 2950
        const val ERR_SAVEFILE_REPEAT = 2951
        const val ERR_SAVEFILE_SHOW_NOTALL = 2952

        const val ERR_SCPI_CMD_ERR = 2953
        const val ERR_SELECT_CATALOG = 2954
        const val ERR_UPDATE_FAIL = 2955
        const val ERR_USB_FAIL = 2956
        const val ERR_WAVE_CHCOPY_FAILED = 2957

        /**
         * Many LIM_ pairs from here to LIM_VRMS_UP put _LOW one below _UP, but not all:
         * LIM_COUPL_PHASE_LOW is 2998 and LIM_COUPL_PHASE_UP is 3001. Always check the actual
         * number before pairing two names.
         */
        const val LIM_AM_DEPTH_LOW = 2958
        const val LIM_AM_DEPTH_UP = 2959
        const val LIM_ARB_EDIT_MOVE_LOW = 2960
        const val LIM_ARB_EDIT_MOVE_UP = 2961
        const val LIM_ARB_EDITPT_ID_LOW = 2962
        const val LIM_ARB_EDITPT_ID_UP = 2963
        const val LIM_ARB_FREQ_LOW = 2964
        const val LIM_ARB_FREQ_UP = 2965
        const val LIM_ARB_INIT_PT_LOW = 2966
        const val LIM_ARB_INIT_PT_UP = 2967
        const val LIM_ARB_PERI_LOW = 2968
        const val LIM_ARB_PERI_UP = 2969
        const val LIM_ARB_SAMPLE_LOW = 2970
        const val LIM_ARB_SAMPLE_UP = 2971
        const val LIM_ARB_TIME = 2972
        const val LIM_ARB_VOLT_LOW = 2973
        const val LIM_ARB_VOLT_UP = 2974
        /**
         * The SRATE and LENGTH limit pairs are 3280 to 3283, far from the other LIM_ARB entries
         * (2960 to 2974), and just after VERI_SUM_ON_CH2_COPY_DISABLED (3279).
         */
        const val LIM_ARB_SRATE_LOW = 3280
        const val LIM_ARB_SRATE_UP = 3281
        const val LIM_ARB_LENGTH_LOW = 3282
        const val LIM_ARB_LENGTH_UP = 3283

        const val LIM_ASK_MODUAMP_LOW = 2975
        const val LIM_ASK_MODUAMP_UP = 2976
        const val LIM_TRIG_DEALY_LOW = 2977
        const val LIM_TRIG_DEALY_UP = 2978
        const val LIM_BURST_NCYCLE_LOW = 2979
        const val LIM_BURST_NCYCLE_UP = 2980
        const val LIM_TRIG_PERIOD_LOW = 2981
        const val LIM_TRIG_PERIOD_UP = 2982
        const val LIM_CATALOG_DEPTH_UP = 2983
        const val LIM_CONTRAST_LOW = 2984
        const val LIM_CONTRAST_UP = 2985
        const val LIM_COUNTER_LEVEL_LOW = 2986
        const val LIM_COUNTER_LEVEL_UP = 2987
        const val LIM_COUNTER_SENS_LOW = 2988
        const val LIM_COUNTER_SENS_UP = 2989

        /**
         * Sorted by value, the COUPL limits are AMPL_RATIO 2990 and 2991, AMPLDEV 2992 and 2993,
         * FREQ_RATIO 2994 and 2995, FREQDEV 2996 and 2997, then the phase entries 2998 to 3001.
         * The declaration order here is not the numeric order.
         */
        const val LIM_COUPL_AMPLDEV_LOW = 2992
        const val LIM_COUPL_AMPLDEV_UP = 2993
        const val LIM_COUPL_AMPL_RATIO_LOW = 2990
        const val LIM_COUPL_AMPL_RATIO_UP = 2991
        const val LIM_COUPL_FREQDEV_LOW = 2996
        const val LIM_COUPL_FREQDEV_UP = 2997
        const val LIM_COUPL_FREQ_RATIO_LOW = 2994
        const val LIM_COUPL_FREQ_RATIO_UP = 2995
        /**
         * PHASE_LOW (2998) and PHASE_UP (3001) enclose the phase ratio pair (2999, 3000), so in
         * this pair _UP is three above _LOW.
         */
        const val LIM_COUPL_PHASE_LOW = 2998
        const val LIM_COUPL_PHASE_RATIO_LOW = 2999
        const val LIM_COUPL_PHASE_RATIO_UP = 3000
        const val LIM_COUPL_PHASE_UP = 3001


        const val LIM_DBM_LOW = 3002
        const val LIM_DBM_UP = 3003


        const val LIM_DUTY_LOW = 3004
        const val LIM_DUTY_UP = 3005
        const val LIM_FM_FREQDEV_LOW = 3006
        const val LIM_FM_FREQDEV_UP = 3007
        const val LIM_FSK_HF_UP = 3008
        const val LIM_FSK_HP_LOW = 3009
        const val LIM_FSK_KEYFREQ_LOW = 3010
        const val LIM_FSK_KEYFREQ_UP = 3011
        const val LIM_GPIB_ADDRESS_LOW = 3012
        const val LIM_GPIB_ADDRESS_UP = 3013
        const val LIM_HARM_AMPL_LOW = 3014
        const val LIM_HARM_AMPL_UP = 3015
        const val LIM_HARM_FREQ_LOW = 3016
        const val LIM_HARM_FREQ_UP = 3017
        const val LIM_HARM_PERI_LOW = 3018
        const val LIM_HARM_PERI_UP = 3019
        const val LIM_HARM_PHASE_LOW = 3020
        const val LIM_HARM_PHASE_UP = 3021
        const val LIM_HARM_SN_LOW = 3022
        const val LIM_HARM_SN_UP = 3023
        const val LIM_HARM_TIME_LOW = 3024
        const val LIM_HARM_TIME_UP = 3025
        const val LIM_HLEV_LOW = 3026
        const val LIM_HLEV_UP = 3027


        const val LIM_INSERT_WFORM_CYCLE_LOW = 3028
        const val LIM_INSERT_WFORM_CYCLE_UP = 3029
        const val LIM_INSERT_WFORM_POS_LOW = 3030
        const val LIM_INSERT_WFORM_POS_UP = 3031


        const val LIM_LLEV_LOW = 3032
        const val LIM_LLEV_UP = 3033


        const val LIM_LOAD_LOW = 3034
        const val LIM_LOAD_UP = 3035
        const val LIM_LUMINANCE_LOW = 3036
        const val LIM_LUMINANCE_UP = 3037
        const val LIM_MOD_FREQ_LOW = 3038
        const val LIM_MOD_FREQ_UP = 3039
        const val LIM_OFFSET_LOW = 3040
        const val LIM_OFFSET_UP = 3041
        const val LIM_PA_OFFSET_LOW = 3042
        const val LIM_PA_OFFSET_UP = 3043
        const val LIM_PM_PHASEDEV_LOW = 3044
        const val LIM_PM_PHASEDEV_UP = 3045
        /**
         * This pair is 3161 and 3162, far from the 3040 to 3059 run around it, just above
         * WAR_KEY_LOCKED (3160) and just below CONF__CLOSE_SYNCON (3163).
         */
        const val LIM_PRBS_BITRATE_LOW = 3161
        const val LIM_PRBS_BITRATE_UP = 3162
        const val LIM_PULSE_FREQ_LOW = 3046
        const val LIM_PULSE_FREQ_UP = 3047
        const val LIM_PULSE_LEADING_LOW = 3048
        const val LIM_PULSE_LEADING_UP = 3049
        const val LIM_PULSE_PERI_LOW = 3050
        const val LIM_PULSE_PERI_UP = 3051
        const val LIM_PULSE_TRAILING_LOW = 3052
        const val LIM_PULSE_TRAILING_UP = 3053
        const val LIM_PULSE_WIDTH_LOW = 3054
        const val LIM_PULSE_WIDTH_UP = 3055
        const val LIM_PWM_DUTYDEV_LOW = 3056
        const val LIM_PWM_DUTYDEV_UP = 3057
        const val LIM_PWM_WIDTHDEV_LOW = 3058
        const val LIM_PWM_WIDTHDEV_UP = 3059


        const val LIM_RAMP_FREQ_LOW = 3060
        const val LIM_RAMP_FREQ_UP = 3061
        const val LIM_RAMP_PERI_LOW = 3062

        const val LIM_RAMP_PERI_UP = 3063


        const val LIM_SCPI_PARA_LOW = 3064
        const val LIM_SCPI_PARA_UP = 3065

        const val LIM_SINE_FREQ_LOW = 3066
        const val LIM_SINE_FREQ_UP = 3067
        const val LIM_SINE_PERI_LOW = 3068

        const val LIM_SINE_PERI_UP = 3069
        const val LIM_SQU_FREQ_LOW = 3070
        const val LIM_SQU_FREQ_UP = 3071


        const val LIM_SQU_PERI_LOW = 3072
        const val LIM_SQU_PERI_UP = 3073

        const val LIM_SUM_FREQ_LOW = 3074

        const val LIM_SUM_FREQ_UP = 3075
        const val LIM_SUM_SCALE_LOW = 3076
        const val LIM_SUM_SCALE_UP = 3077
        const val LIM_SWEEP_CENTER_LOW = 3078
        const val LIM_SWEEP_CENTER_UP = 3079
        const val LIM_SWEEP_ENDHOLD_LOW = 3080
        const val LIM_SWEEP_ENDHOLD_UP = 3081
        const val LIM_SWEEP_MARK_LOW = 3082

        const val LIM_SWEEP_MARK_UP = 3083

        const val LIM_SWEEP_RETIME_LOW = 3084

        const val LIM_SWEEP_RETIME_UP = 3085
        const val LIM_SWEEP_SEGNUM_LOW = 3086
        const val LIM_SWEEP_SEGNUM_UP = 3087
        const val LIM_SWEEP_SPAN_LOW = 3088
        const val LIM_SWEEP_SPAN_UP = 3089
        const val LIM_SWEEP_STARTHOLD_LOW = 3090
        const val LIM_SWEEP_STARTHOLD_UP = 3091

        const val LIM_SWEEP_TIME_LOW = 3092
        const val LIM_SWEEP_TIME_UP = 3093
        const val LIM_SYM_LOW = 3094
        const val LIM_SYM_UP = 3095
        const val LIM_SYNC_DELAY_LOW = 3096
        const val LIM_SYNC_DELAY_UP = 3097
        const val LIM_USER_FREQ_LOW = 3098
        const val LIM_USER_FREQ_UP = 3099
        const val LIM_USER_PERI_LOW = 3100
        const val LIM_USER_PERI_UP = 3101
        const val LIM_VPP_LOW = 3102
        const val LIM_VPP_UP = 3103
        const val LIM_VRMS_LOW = 3104
        const val LIM_VRMS_UP = 3105
        /**
         * The LXI_ values 3112 to 3120 run in line order. They come directly after the
         * LIM_LIST_SRATE pair (3110, 3111) and directly before PMT_HELP_PROMPT_INFO (3121).
         */
        const val LXI_CONNECT = 3112
        const val LXI_DHCP_FAILED = 3113
        const val LXI_DISCONNECT = 3114
        const val LXI_IDENTIFICATION = 3115
        const val LXI_INVALIDATE_IP = 3116
        const val LXI_IP_CONFLICT = 3117
        const val LXI_IP_SET_ERR = 3118
        const val LXI_STATUS_IP_LOSE = 3119
        const val LXI_SUBMASK_ERR = 3120


        /**
         * Here _LOW is 3289 and _UP is 3288. In the EDGE_TIME and DPULSE pairs below, each _UP is
         * also one below its _LOW, covering 3290 to 3299.
         */
        const val LIM_RS232_LENGTH_LOW = 3289
        const val LIM_RS232_LENGTH_UP = 3288

        const val LIM_EDGE_TIME_UP = 3290
        const val LIM_EDGE_TIME_LOW = 3291
        const val LIM_DPULSE1_HWIDTH_UP = 3292
        const val LIM_DPULSE1_HWIDTH_LOW = 3293
        const val LIM_DPULSE1_LWIDTH_UP = 3294
        const val LIM_DPULSE1_LWIDTH_LOW = 3295
        const val LIM_DPULSE2_HWIDTH_UP = 3296
        const val LIM_DPULSE2_HWIDTH_LOW = 3297
        const val LIM_DPULSE2_LWIDTH_UP = 3298
        const val LIM_DPULSE2_LWIDTH_LOW = 3299


        /**
         * The LIST limit pairs also put _UP below _LOW: SRATE is 3110 and 3111, ITEM_LOOP 3108 and
         * 3109, ITEM_WAVELEN 3184 and 3185, and ITEM_LENGTH_SUM 3241 and 3242. Together with
         * LIM_LIST_ITEM_LOW and _UP, they fill 3106 to 3111.
         */
        const val LIM_LIST_SRATE_LOW = 3111
        const val LIM_LIST_SRATE_UP = 3110
        const val LIM_LIST_ITEM_WAVELEN_LOW = 3185
        const val LIM_LIST_ITEM_WAVELEN_UP = 3184
        const val LIM_LIST_ITEM_LENGTH_SUM_LOW = 3242
        const val LIM_LIST_ITEM_LENGTH_SUM_UP = 3241


        /**
         * These two are 3171 and 3172, just above ERR_SCPI_FILE_READ_FAILED (3170) and below
         * SCR_DS_DATA_READING (3173). Here _LOW is the smaller.
         */
        const val LIM_BURST_IDEL_LEVEL_LOW = 3171
        const val LIM_BURST_IDEL_LEVEL_UP = 3172

        const val LIM_LIST_ITEM_LOOP_LOW = 3109
        const val LIM_LIST_ITEM_LOOP_UP = 3108

        /**
         * These take 3284 to 3286, continuing from LIM_ARB_LENGTH_UP (3283) and followed by
         * ERR_UPDATE_GEL_NAME (3287).
         */
        const val ARB_FILE_LOAD_SUCCESS = 3284
        const val ARB_FILE_TYPE_ERR = 3285
        const val ARB_FILE_NOT_EXIST = 3286


        /**
         * These rise by one per line from 4518 to 4525, inside the utility span. They sit between
         * API_FGEN_UTILITY_FACTORY_PASSWORD_IS_TRUE (4517) and API_FGEN_UTILITY_FACTORY_CIPHER
         * (4526), far from the other ERR_ values.
         */
        const val ERR_UPGRADE_CODE1 = 4518
        const val ERR_UPGRADE_CODE2 = 4519
        const val ERR_UPGRADE_CODE3 = 4520
        const val ERR_UPGRADE_CODE4 = 4521
        const val ERR_UPGRADE_CODE5 = 4522
        const val ERR_UPGRADE_CODE6 = 4523
        const val ERR_UPGRADE_CODE7 = 4524
        const val ERR_UPGRADE_CODE8 = 4525
        /**
         * The license messages take 3255 to 3265, out of line order. ERR_FILE_PATH_DEPTH (3256)
         * and the two update successes (3263, 3264) are declared elsewhere and fill the gaps
         * between them.
         */
        const val ERR_LIC_CIPHER_ERROR = 3260
        const val ERR_OPTION_DUAL_CHAN = 3255
        const val ERR_NO_LIC = 3259
        const val ERR_CHD_LIC_ACTIVATE_SUCCESS = 3257
        const val ERR_MEM_LIC_ACTIVATE_SUCCESS = 3258
        const val ERR_MEM_LIC_UNINSTALL_SUCCESS = 3262
        const val ERR_CHD_LIC_UNINSTALL_SUCCESS = 3261
        const val ERR_LIC_IS_ACTIVED = 3265
        /**
         * ERR_OVER_TPVP_CHECK_CH1 and _CH2 are 3267 and 3268, directly after 3266 here. They are
         * unrelated in value to API_FGEN_UTILITY_OVER_TPVP_CHECK (4541).
         */
        const val ERR_OFFSET_EXCEED_LIMIT_COUP = 3266
        const val ERR_OVER_TPVP_CHECK_CH1 = 3267
        const val ERR_OVER_TPVP_CHECK_CH2 = 3268
        /**
         * The host and service name errors take 3269 to 3277, but not in line order.
         * HOSTNAME_TOLONG (3269) is below HOSTNAME_ILLEGAL (3270), and 3271 to 3273 go to
         * UI_OPERATION_INVALID, LIC_SUCCESS_REBOOT and FILE_ILLEGAL_NAME. The SERVNAME and _HEAD
         * entries take 3274 to 3277.
         */
        const val ERR_HOSTNAME_ILLEGAL = 3270
        const val ERR_HOSTNAME_TOLONG = 3269

        const val ERR_SERVNAME_TOLONG = 3274
        const val ERR_UI_OPERATION_INVALID = 3271
        const val ERR_FILE_ILLEGAL_NAME = 3273
        const val ERR_SERVNAME_ILLEGAL = 3275
        const val ERR_SERVNAME_ILLEGAL_HEAD = 3277
        const val ERR_HOSTNAME_ILLEGAL_HEAD = 3276
        const val ERR_LIC_SUCCESS_REBOOT = 3272

        /**
         * 3252 sits between ERR_SEQ_ARB_WAVELEN_EDIT (3251) and ERR_SYNC_PORT_PARA_FAIL (3253).
         * ERR_FILE_PATH_DEPTH (3256) falls inside the license run.
         */
        const val ERR_FILE_LENGTH_LIMIT = 3252
        const val ERR_FILE_PATH_DEPTH = 3256


        /**
         * 0x0103 is 259, and the ARB_TYPE list values together fill 0x100 to 0x10b, that is 256 to
         * 267, from BASIC_LIST at 256 to LIST_ALL at 267. They are split into two groups of lines,
         * but sorted they form one unbroken run and are the lowest numbers in the class.
         */
        const val MSG_AFG_ARB_TYPE_SEGMOD_LIST = 0x0103
        const val MSG_AFG_ARB_TYPE_MEDICAL_LIST = 0x0105
        const val MSG_AFG_ARB_TYPE_MATHS_LIST = 0x0107
        const val MSG_AFG_ARB_TYPE_WINDOWFUNCTION_LIST = 0x010a

        const val MSG_AFG_ARB_TYPE_BASIC_LIST = 0x100
        const val MSG_AFG_ARB_TYPE_COMMON_LIST = 0x101
        const val MSG_AFG_ARB_TYPE_ENGINEER_LIST = 0x102
        const val MSG_AFG_ARB_TYPE_BIOELECT_LIST = 0x104
        const val MSG_AFG_ARB_TYPE_STANDARD_LIST = 0x106
        const val MSG_AFG_ARB_TYPE_TRIGONOME_LIST = 0x108
        const val MSG_AFG_ARB_TYPE_ANTITRIGONOME_LIST = 0x109
        const val MSG_AFG_ARB_TYPE_LIST_ALL = 0x10b


        /**
         * 4514 sits between MSG_AFG_DEBUG_STARTUP_PROCESS (4513) and API_FGEN_UTILITY_ARM_SN
         * (4515), so this MSG_AFG_ entry shares the utility span.
         */
        const val MSG_AFG_IP_CONFIG_ERROR = 4514


        /**
         * The entries from here to MSG_AFG_COUPLING_TIPS fill 4485 to 4505 together with
         * MSG_AFG_SWITCH_OFF (4505), which is declared much further down. SWITCH_ON (4504) and
         * SWITCH_OFF are adjacent, while MSG_AFG_SWITCH_STATE is 4512.
         */
        const val MSG_AFG_SWITCH_ON = 4504
        const val MSG_AFG_UTILITY_ENTER_FACTORY = 4496
        const val MSG_AFG_UTILITY_EXIT_FACTORY = 4497
        const val MSG_AFG_UTILITY_FUNC_LIST = 4494
        const val MSG_AFG_UTILITY_RMT_LOCK = 4498
        const val MSG_AFG_UTILITY_KEY_LOCK = 4499
        const val MSG_AFG_UTILITY_IS_SHUT_DOWN = 4500
        const val MSG_AFG_UTILITY_INPUT_ERROR = 4501
        const val MSG_AFG_UTILITY_OPTION_LIST_TYPE = 4540
        const val INFO_AFG_PROCESSING_TITLE = 4502
        const val INFO_AFG_PROCESSING_CONTENT = 4503
        const val MSG_AFG_COUPLING_CPL_BASE = 4490
        const val MSG_AFG_COUPLING_FREQ_CPL = 4491
        const val MSG_AFG_COUPLING_PHASE_CPL_BASE = 4492
        const val MSG_AFG_COUPLING_AMPL_CPL_BASE = 4493
        const val MSG_AFG_PRESET = 4485
        const val MSG_AFG_PRESET_DEFAULT = 4486
        const val MSG_AFG_PRESET_APPLY = 4487
        const val MSG_AFG_PRESET_SAVE = 4488
        const val MSG_AFG_PRESET_DELETE = 4489
        const val MSG_AFG_COUPLING_TIPS = 4495
        const val MSG_AFG_WAVE_BASICLANGUAGE = 4463
        /**
         * KEYBOARD to PRESET are 1792 to 1796, next to API_FGEN_SOURCE_BASE_DISPLAY_TEXT_STATE
         * (1797) and far below the other MSG_AFG_WAVE values. MSG_AFG_WAVE_CHANNEL_WAVEFORM (3355)
         * lies in the output span.
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_KEYBOARD = 1792
        const val MSG_AFG_WAVE_BASIC_PARAM_UTILITY = 1793
        const val MSG_AFG_WAVE_BASIC_PARAM_HELP = 1794
        const val MSG_AFG_WAVE_BASIC_PARAM_COUPLING = 1795
        const val MSG_AFG_WAVE_CHANNEL_WAVEFORM = 3355


        const val MSG_AFG_WAVE_BASIC_PARAM_PRESET = 1796
        /**
         * The BASIC entries from here mostly take 4433 to 4484, with CHANNEL_COPY (4433) below
         * STORE_RECALL (4434). The PARAM entries such as LOG (4056), DATA_BITS (4007) and BIT_RATE
         * (4004) lie near 4000 instead.
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_STORE_RECALL = 4434
        const val MSG_AFG_WAVE_BASIC_PARAM_CHANNEL_COPY = 4433
        const val MSG_AFG_WAVE_BASIC_PARAM_PRINT_SCREEN = 4436
        const val MSG_AFG_WAVE_BASIC_PARAM_ALIGN_PHASE = 4435
        const val MSG_AFG_WAVE_BASIC_Language = 4437
        const val MSG_AFG_WAVE_BASIC_LOAD_LAST = 4438
        const val MSG_AFG_WAVE_BASIC_PARAM_LOG = 4056
        const val MSG_AFG_WAVE_BASIC_PARAM_DATA_BITS = 4007
        const val MSG_AFG_WAVE_BASIC_PARAM_STOP_BITS = 4008
        const val MSG_AFG_WAVE_BASIC_PARAM_BIT_RATE = 4004
        const val MSG_AFG_WAVE_BASIC_PARAM_BAUD_RATE = 4005
        const val MSG_AFG_WAVE_BASIC_POWER_SET = 4439
        const val MSG_AFG_WAVE_BASIC_DECIMAL = 4440
        /**
         * RUNTIME_OS_VERSION is 4481 and WEB_SERVER_VERSION is 4480, with the other version
         * entries at 4473 to 4479 below them. The three UTILITY test entries follow at 4482 to
         * 4484.
         */
        const val MSG_AFG_WAVE_BASIC_RUNTIME_OS_VERSION = 4481
        const val MSG_AFG_WAVE_BASIC_WEB_SERVER_VERSION = 4480
        const val MSG_AFG_WAVE_BASIC_LXI = 4443
        const val MSG_AFG_WAVE_BASIC_SET_UP = 4444
        const val MSG_AFG_WAVE_BASIC_IO = 4442
        const val MSG_AFG_WAVE_BASIC_OPTIONS = 4446
        const val MSG_AFG_WAVE_BASIC_ABOUT = 4445
        const val MSG_AFG_WAVE_BASIC_OPEN_SOURCE = 4447
        const val MSG_AFG_WAVE_BASIC_SELF_CHECK = 4448
        const val MSG_AFG_WAVE_BASIC_UTILITY = 4449
        const val MSG_AFG_WAVE_BASIC_NETWORK_STATE = 4450
        const val MSG_AFG_WAVE_BASIC_DHCP = 4451
        const val MSG_AFG_WAVE_BASIC_AUTO_IP = 4452
        const val MSG_AFG_WAVE_BASIC_STATIC_IP = 4453
        const val MSG_AFG_WAVE_BASIC_IP_ADDRESS = 4454
        const val MSG_AFG_WAVE_BASIC_SUBNET = 4455
        const val MSG_AFG_WAVE_BASIC_GATEWAY = 4456
        const val MSG_AFG_WAVE_BASIC_DNS = 4457
        const val MSG_AFG_WAVE_BASIC_GPIB = 4458
        const val MSG_AFG_WAVE_BASIC_APPLY = 4459
        const val MSG_AFG_WAVE_BASIC_SERVICE_NAME = 4462
        const val MSG_AFG_WAVE_BASIC_HOST_NAME = 4461
        const val MSG_AFG_WAVE_BASIC_MDNS = 4460
        /**
         * 4441 lies between DECIMAL (4440) and IO (4442).
         */
        const val MSG_AFG_WAVE_BASIC_SEPARATE = 4441
        const val MSG_AFG_WAVE_BASIC_PARAM_PRBS_EDGE = 4003

        const val MSG_AFG_WAVE_BASIC_SERIAL_NUMBER = 4471
        const val MSG_AFG_WAVE_BASIC_DEVICE_MODEL = 4470
        const val MSG_AFG_WAVE_BASIC_SHOW_TIME = 4465
        const val MSG_AFG_WAVE_BASIC_CLK_SRC = 4464
        const val MSG_AFG_WAVE_BASIC_BRIGHTNESS = 4466
        const val MSG_AFG_WAVE_BASIC_BEEPER = 4467
        const val MSG_AFG_WAVE_BASIC_DATE = 4468
        const val MSG_AFG_WAVE_BASIC_TIME = 4469
        const val MSG_AFG_WAVE_BASIC_CAL_TIME = 4472
        const val MSG_AFG_WAVE_BASIC_AFG_FPGA_VERSION = 4475
        const val MSG_AFG_WAVE_BASIC_AWG_FPGA_VERSION = 4476
        const val MSG_AFG_WAVE_BASIC_COUNTER_FPGA_VERSION = 4477
        const val MSG_AFG_WAVE_BASIC_FGEN_SOFTWARE_VERSION = 4478
        const val MSG_AFG_WAVE_BASIC_UTILITY_KEY_TEST = 4482
        const val MSG_AFG_WAVE_BASIC_UTILITY_TOUCH_TEST = 4483
        const val MSG_AFG_WAVE_BASIC_UTILITY_SCREEN_TEST = 4484
        const val MSG_AFG_WAVE_BASIC_DIGITAL_HARD_VERSION = 4474
        const val MSG_AFG_WAVE_BASIC_UI_SOFTWARE_VERSION = 4479
        const val MSG_AFG_WAVE_BASIC_ANALOG_HARD_VERSION = 4473
        /**
         * These three are 4080 to 4082. They are distinct from API_FGEN_SOURCE_BASE_AM_SOURCE
         * (3911), AM_DSSC (3914) and AM_SHAPE (3916), so an equality check on one set does not
         * catch the other.
         */
        const val MSG_AFG_WAVE_MOD_SOURCE_AM = 4080
        const val MSG_AFG_WAVE_MOD_SHAPE_AM = 4081

        const val MSG_AFG_WAVE_MOD_AM_DSSC = 4082
        const val MSG_AFG_WAVE_SWEEP_TYPE = 4073

        /**
         * The SEQ_ entries are scattered: TYPE 4074, DATA 4006, PARITY_BIT 4009, CYCLE_NUM 4010
         * and FILTER 4084. The low ones sit among the PRBS and bit-rate values from 4003 to 4011.
         */
        const val MSG_AFG_WAVE_SEQ_TYPE = 4074
        const val MSG_AFG_WAVE_SEQ_DATA = 4006
        const val MSG_AFG_WAVE_SEQ_PARITY_BIT = 4009
        const val MSG_AFG_WAVE_SEQ_CYCLE_NUM = 4010
        const val MSG_AFG_WAVE_SEQ_FILTER = 4084
        const val MSG_AFG_WAVE_BURST_PARAM_NCYCLE_TRIGSOURCE = 4064
        const val MSG_AFG_WAVE_BURST_PARAM_TRIGIN = 4066
        const val MSG_AFG_WAVE_CHANNEL_POLARITY = 4070
        const val MSG_AFG_WAVE_HARM_TYPE = 4072
        /**
         * Although declared among the wave entries, 4510 belongs to the debug run from 4506 to
         * 4513.
         */
        const val MSG_AFG_DEBUG_LOGS = 4510
        const val MSG_AFG_WAVE_SWEEP_PARAM_STARTFREQ_DOU = 4086
        const val MSG_AFG_WAVE_BASIC_PARAM_HIGH_DOU = 4078
        const val MSG_AFG_WAVE_BASIC_PARAM_LOW_DOU = 4079
        const val MSG_AFG_WAVE_BASIC_PARAM_SINE = 4043
        const val MSG_AFG_WAVE_BASIC_PARAM_SQUARE = 4044
        /**
         * 3356 lies in the output span, between MSG_AFG_WAVE_CHANNEL_WAVEFORM (3355) and
         * MSG_AFG_WAVE_BURST_PARAM_IDLE (3357).
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_DDS_HOLD = 3356

        const val MSG_AFG_WAVE_BASIC_PARAM_PERIOD = 4077

        const val MSG_AFG_WAVE_BASIC_PARAM_INVERT = 4076

        const val MSG_AFG_WAVE_BURST_PARAM_DELAY_DOU = 4068

        const val MSG_AFG_WAVE_BASIC_PARAM_EDGE_TIME = 4085
        const val MSG_AFG_WAVE_BASIC_PARAM_TRIG_SOURCE = 4089
        const val MSG_AFG_WAVE_BASIC_PARAM_FREQ_PERIOD = 4083
        const val MSG_AFG_WAVE_SWEEP_PARAM_STOPHOLD = 4094
        const val MSG_AFG_WAVE_SWEEP_PARAM_STARTHOLD = 4093
        const val MSG_AFG_WAVE_BASIC_PARAM_MARK = 4090
        const val MSG_AFG_WAVE_BASIC_PARAM_MARK_FREQ = 4091
        const val MSG_AFG_WAVE_SWEEP_PARAM_RETTIME = 4095
        const val MSG_AFG_WAVE_SWEEP_PARAM_STEP = 4096
        /**
         * 3966 sits between API_FGEN_SOURCE_BASE_SWEEP_ENSTATE (0xF7D, 3965) and
         * API_FGEN_SOURCE_BASE_BURST_NCYCLES (3967), apart from the other sweep PARAM entries at
         * 4086 to 4097.
         */
        const val MSG_AFG_WAVE_SWEEP_PARAM_TRIGOUT = 3966

        const val MSG_AFG_WAVE_SWEEP_PARAM_CENTER_DOU = 4097
        const val MSG_AFG_WAVE_SWEEP_PARAM_SPAN_DOU = 4088


        const val MSG_AFG_WAVE_CHANNEL_RANGE = 3354
        const val MSG_AFG_WAVE_CHANNEL_IMPED = 4071

        /**
         * These are 4124 and 4125, directly below MSG_FGEN_SOURCE_BASE_FSK_HOPFREQ (4126).
         */
        const val MSG_FGEN_SOURCE_DEVIATION = 4124
        const val MSG_FGEN_SOURCE_INTRATE = 4125


        const val MSG_FGEN_SOURCE_BASE_START = 4127


        /**
         * Sorted, the debug and network entries read DEBUG_LOG_DIALOG 4506, RENDERING_TIME 4507,
         * LAST_COMMIT_ID 4508, EXPORT_LOGS 4509, DEBUG_LOGS 4510, NETWORK_IS_NOT_AVAILABLE 4511,
         * SWITCH_STATE 4512 and STARTUP_PROCESS 4513. Several of these are declared in other
         * places.
         */
        const val MSG_AFG_NETWORK_IS_NOT_AVAILABLE = 4511
        const val MSG_AFG_DEBUG_LOG_DIALOG = 4506
        const val MSG_AFG_DEBUG_RENDERING_TIME = 4507
        const val MSG_AFG_DEBUG_LAST_COMMIT_ID = 4508
        const val MSG_AFG_DEBUG_STARTUP_PROCESS = 4513


        const val MSG_AFG_WAVE_BASIC_PARAM_SCALE = 3359
        const val MSG_AFG_WAVE_BASIC_PARAM_SUM = 3358


        const val MSG_AFG_SWITCH_STATE = 4512
        const val MSG_AFG_SWITCH_OFF = 4505
        const val MSG_AFG_DEBUG_EXPORT_LOGS = 4509

        /**
         * Sorted, the wave PARAM entries from here run from 4038 to 4061: CLICK_TABLE 4038,
         * IDLE_USER 4039, INTERNAL 4040, EXTERNAL 4041, MANUAL 4042, SINE through ARB 4043 to
         * 4049, and NEGATIVE 4050. Then come POSITIVE 4051, OFF 4052, HIGH_Z 4053, AUTO 4054,
         * LINEAR 4055, LOG 4056, STEP 4057, CHANNEL 4058, MOD 4059, SWEEP 4060 and BURST 4061.
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_CLICK_TABLE = 4038
        const val MSG_AFG_WAVE_BASIC_PARAM_DNRAMP = 4047
        const val MSG_AFG_WAVE_BASIC_PARAM_NEGATIVE = 4050
        const val MSG_AFG_WAVE_BASIC_PARAM_BURST = 4061
        const val MSG_AFG_WAVE_BASIC_PARAM_MOD = 4059
        const val MSG_AFG_WAVE_BASIC_PARAM_SWEEP = 4060
        const val MSG_AFG_WAVE_BASIC_PARAM_LINEAR = 4055
        const val MSG_AFG_WAVE_BASIC_PARAM_AUTO = 4054
        const val MSG_AFG_WAVE_BURST_PARAM_POLARITY = 4067
        const val MSG_AFG_WAVE_BURST_PARAM_IDLE = 3357
        const val MSG_AFG_WAVE_BURST_PARAM_IDLE_USER = 4039
        const val MSG_AFG_WAVE_BASIC_PARAM_CHANNEL = 4058
        const val MSG_AFG_WAVE_BASIC_PARAM_SWEEP_TIME = 4092
        const val MSG_AFG_WAVE_BASIC_PARAM_ARB = 4049
        /**
         * ARB_EN is 4143, not beside ARB (4049) but between API_FGEN_SOURCE_HARM_AMPL_SYNC_OUTPUT
         * (4142) and API_FGEN_SOURCE_HARMONIC_USED_MAX_AMPL (4144).
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_ARB_EN = 4143
        const val MSG_AFG_WAVE_BASIC_PARAM_FREQ_DOU = 3360
        const val MSG_AFG_WAVE_COPY_TYPE = 3361

        const val MSG_AFG_WAVE_SWEEP_PARAM_STOPFREQ_DOU = 4087

        const val MSG_AFG_WAVE_BASIC_PARAM_INTERNAL = 4040
        const val MSG_AFG_WAVE_BASIC_PARAM_EXTERNAL = 4041
        const val MSG_AFG_WAVE_BASIC_PARAM_TRIANGLE = 4045
        const val MSG_AFG_WAVE_BASIC_PARAM_NOISE = 4048
        const val MSG_AFG_WAVE_BASIC_PARAM_ADVANCE = 4011
        const val MSG_AFG_WAVE_BASIC_PARAM_OFF = 4052
        const val MSG_AFG_WAVE_BASIC_PARAM_HIGH_Z = 4053


        const val MSG_AFG_WAVE_BASIC_PARAM_STEP = 4057


        const val MSG_AFG_WAVE_BASIC_PARAM_UPRAMP = 4046
        const val MSG_AFG_WAVE_BASIC_PARAM_MANUAL = 4042
        const val MSG_AFG_WAVE_BASIC_PARAM_POSITIVE = 4051
        const val MSG_AFG_WAVE_BASIC_PARAM_SYNC = 4075
        /**
         * The burst message values are BURST_TYPE 4063, NCYCLE_TRIGSOURCE 4064, TRIGOUT 4065,
         * TRIGIN 4066, POLARITY 4067, DELAY_DOU 4068 and CYCLES 4069.
         * MSG_AFG_WAVE_CHANNEL_POLARITY then takes 4070.
         */
        const val MSG_AFG_WAVE_BURST_TYPE = 4063


        const val MSG_AFG_WAVE_BURST_PARAM_CYCLES = 4069
        const val MSG_AFG_WAVE_BURST_PARAM_TRIGOUT = 4065


        /**
         * These continue the memory numbering at 2376 to 2380, directly after
         * API_FGEN_MEMORY_LICENSE_SUCCESS_LIST (2375), although their prefix is API_AFG rather
         * than API_FGEN.
         */
        const val API_AFG_WAVE_TXT_FILE_FORMAT = 2376
        const val API_AFG_WAVE_TXT_DATA_TYPE = 2377
        const val API_AFG_WAVE_TXT_DATA_TYPE_LIST = 2378
        const val API_AFG_WAVE_TXT_DATA_BREAK = 2379
        const val API_AFG_WAVE_TXT_DATA_BREAK_LIST = 2380


        /**
         * 4874 fills the trigger span between API_FGEN_TRIGGER_START (4873) and
         * API_FGEN_TRIGGER_SLOPE (4875). A value from 4864 to 4882 is therefore not always an
         * API_FGEN_TRIGGER entry.
         */
        const val MSG_AFG_WAVE_BASIC_PARAM_TRIG = 4874
    }
}
