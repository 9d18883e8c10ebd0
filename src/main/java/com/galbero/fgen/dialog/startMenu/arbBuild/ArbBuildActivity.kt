/*
 * Hosts the Compose arbitrary-waveform build screen for entry 1 of the injected waveform
 * parameters, and handles front-panel key releases. Key codes are first mapped to a panel key and
 * then to a TUIKeyEnum. The power key opens the shutdown dialog and consumes the event. The
 * utility key runs the exit handler on the same entry, then still passes the event to the base
 * class.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.LogUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ArbBuildActivity : Hilt_ArbBuildActivity() {
    @Inject
    lateinit var waveFormDataSource: WaveFormDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // When the parameter value or entry 1 is null, nothing is composed and the screen
            // stays blank.
            waveFormDataSource.param.value?.get(1)?.let {
                ArbBuildContent(
                    createWaveParamWrapper = it,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val panelKey = PanelKeyHelper.getPanelKey(keyCode)
        // Keys unknown to keyMap give null and reach the empty else branch.
        val tuiKeyEnum = KeyHelper.keyMap[panelKey]
        LogUtil.d("onKeyUp, keyCode: $keyCode, panelKey: $panelKey, tuiKeyEnum: $tuiKeyEnum, event: $event")
        when (tuiKeyEnum) {
            TUIKeyEnum.KEY_POWER -> {
                PopupWindowManager.show(ShutDownDialog::class.java, true)
                return true
            }

            TUIKeyEnum.KEY_UTILITY -> {
                // There is no return here, so the event also goes on to super.onKeyUp below.
                waveFormDataSource.param.value?.get(1)?.let { onExitClick(it) }
            }

            else -> {

            }
        }
        // Reached for the utility key and for all keys without their own handling.
        return super.onKeyUp(keyCode, event)

    }
}
