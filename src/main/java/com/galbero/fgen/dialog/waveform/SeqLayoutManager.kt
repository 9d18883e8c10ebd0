package com.galbero.fgen.dialog.waveform

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the sequence rows in SeqQiqiuWaveFormDialogTest: a vertical list.
 */
class SeqLayoutManager(context: Context) : LinearLayoutManager(context)
