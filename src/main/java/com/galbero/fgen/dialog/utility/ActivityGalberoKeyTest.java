/*
 * Key-test screen: onCreate inflates the view binding, shows its root and passes this activity to
 * the binding as click listener, so onClick can finish the screen when the exit text is tapped. A
 * private helper checks whether a knob key code is in the clockwise range and logs the answer.
 */
package com.galbero.fgen.dialog.utility;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.galbero.fgen.R;
import com.galbero.fgen.databinding.ActivityGalberoKeyTestBinding;
import com.galbero.util.LogUtil;

public class ActivityGalberoKeyTest extends SelfTestActivity implements View.OnClickListener {

    private ActivityGalberoKeyTestBinding activityGalberoKeyTestBindingImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityGalberoKeyTestBindingImpl = ActivityGalberoKeyTestBinding.inflate(LayoutInflater.from(this));
        setContentView(activityGalberoKeyTestBindingImpl.getRoot());
        activityGalberoKeyTestBindingImpl.setOnClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 判断旋钮方向：keyCode 减去 0x40000000 后等于 (低 8 位 | 0x800) 时返回 true
     */
    private boolean ClockwiseOrCounterclockwise(int keyCode) {

        // The comparison holds exactly for keyCode 0x40000800 through 0x400008FF: for 0x40000815,
        // offsetCode is 0x815, lowByte 0x15 and expectedCode 0x815, so it returns true; a plain
        // 0x15 gives a negative offsetCode and false.
        int offsetCode = keyCode - (0x1 << 30);

        int lowByte = keyCode & 0xff;

        int expectedCode = 0x800 | lowByte;

        boolean clockwise = offsetCode == expectedCode;

        LogUtil.e("knob","顺时针还是逆时针：" + clockwise);

        return clockwise;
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
