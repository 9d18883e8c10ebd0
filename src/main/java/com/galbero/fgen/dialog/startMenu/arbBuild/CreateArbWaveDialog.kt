package com.galbero.fgen.dialog.startMenu.arbBuild

/**
 * Point-count limits for an arbitrary waveform build: 32 up to 16384 points.
 */
const val ARB_BUILD_MAX_POINTS = 16384

const val ARB_BUILD_MIN_POINTS = 32
