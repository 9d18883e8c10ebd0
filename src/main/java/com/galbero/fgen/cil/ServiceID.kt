/*
 * Service identifiers as top-level Int vars rather than constants, so any code can reassign them;
 * the values jump from 5 to 35, and 39 is skipped.
 */
package com.galbero.fgen.cil

var E_SERVICE_ID_NONE = 0

var E_SERVICE_ID_CH1 = 1

var E_SERVICE_ID_OUTPUT1 = 5

var E_SERVICE_ID_MEMORY = 35

var E_SERVICE_ID_MMEMORY = 36

var E_SERVICE_ID_DISPLAY = 37

var E_SERVICE_ID_COUNTER = 38

var E_SERVICE_ID_IO = 40

var E_SERVICE_ID_UTILITY = 41

var E_SERVICE_ID_CALIBRATION_START = 42

var E_SERVICE_ID_SYNCTRACK_START = 43
