/*
 * Shows a key test screen from its bound layout, whose exit text closes the activity, while key
 * releases pass straight to the SelfTestActivity handling.
 */
package com.galbero.afg.dialog.utility;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.galbero.afg.R;
import com.galbero.afg.databinding.ActivityGalberoKeyTestBinding;
import com.galbero.util.LogUtil;

public class ActivityGalberoKeyTest extends SelfTestActivity implements View.OnClickListener {

    private ActivityGalberoKeyTestBinding activityGalberoKeyTestBindingImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityGalberoKeyTestBindingImpl = ActivityGalberoKeyTestBinding.inflate(LayoutInflater.from(this));
        setContentView(activityGalberoKeyTestBindingImpl.getRoot());
        // The binding takes the activity as its click listener, so onClick gets the clicks the
        // layout routes to it.
        activityGalberoKeyTestBindingImpl.setOnClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Returns true only when keyEvent, with its low byte cleared, equals KEY_ROTATE plus 0x800;
     * the low byte is taken from keyEvent itself, so any value there matches.
     */
    private boolean ClockwiseOrCounterclockwise(int keyEvent) {
        int KEY_ROTATE = 1073741824;
        boolean flag = (KEY_ROTATE + ((0X8 << 8) | (keyEvent & 0xFF))) == keyEvent;
        LogUtil.e("KeyTest", "顺时针还是逆时针：" + flag);
        return flag;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exitText) {
            finish();
        }
    }
}
