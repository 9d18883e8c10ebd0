/*
 * Defines integer service IDs as constants; the channel, output, trigger and memory starts are
 * chained, each adding 100 to the previous (1, 101, 201, 301).
 */
package com.galbero.afg.cil

/**
 * 服务ID声明
 */

const val E_SERVICE_ID_NONE = 0

//channel 1-99
const val E_SERVICE_ID_CH_START = 1

//output 101-200
const val E_SERVICE_ID_OUTPUT_START = E_SERVICE_ID_CH_START + 2 * 50

// trigger 201-300
const val E_SERVICE_ID_TRIGGER_START = E_SERVICE_ID_OUTPUT_START + 2 * 50

// memory
const val E_SERVICE_ID_MEMORY = E_SERVICE_ID_TRIGGER_START + 2 * 50

//mmemory
const val E_SERVICE_ID_MMEMORY = E_SERVICE_ID_MEMORY + 1


// display
const val E_SERVICE_ID_DISPLAY = 400


/**
 * A fixed 500, so it does not move if the chained ranges change.
 */
const val E_SERVICE_ID_COUNTER = 500

const val E_SERVICE_ID_IO = E_SERVICE_ID_COUNTER + 1

/**
 * Evaluates to 502, so calibration below starts at 502 + 99 = 601.
 */
const val E_SERVICE_ID_UTILITY = E_SERVICE_ID_IO + 1

// calibration start
const val E_SERVICE_ID_CALIBRATION_START = E_SERVICE_ID_UTILITY + 99

// SyncTrack start
const val E_SERVICE_ID_SYNCTRACK_START = 701
