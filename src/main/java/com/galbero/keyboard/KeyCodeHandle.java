/*
 * Polls the int queue that KeyboardManage fills from the serial link, every 30 ms on the shared
 * scheduled executor, and takes three ints per frame. Key-code frames become Android KeyEvents
 * injected through Instrumentation. Identical consecutive frames within one poll are folded into a
 * single event whose repeat count is the run length. System frames go to the callback while
 * holding the shared lock, so a sender waiting in KeyboardManage can be woken. keyDestpry cancels
 * the polling task at most once.
 */
package com.galbero.keyboard;

import android.app.Instrumentation;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.galbero.keyboard.bean.KeyboardCode;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class KeyCodeHandle {

    KeyCodeCallback mKeyCodeCallback;
    private final ScheduledFuture analysisTask;

    private boolean mFlag;

    Object mLock;

    public KeyCodeHandle(KeyCodeCallback keyCodeCallback,Object lock)
    {
        mKeyCodeCallback=keyCodeCallback;
        mLock=lock;
        mFlag =true;
        // Runs every 30 ms on the executor shared with the send task. An exception escaping run
        // stops all later runs.
        analysisTask=KeyboardManage.getInstance().getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                analysisThread();
            }
        }, 0, 30, TimeUnit.MILLISECONDS);
    }
    /**
     * lastCode and cnt are local to one poll, so a run of equal frames that spans two polls is
     * posted as two events. cnt equal to 0 means no run is pending yet.
     */
    private void analysisThread()
    {
        int[] lastCode=new int[3];
        int cnt=0;
        lastCode[1]=0xff;
        while(!KeyboardManage.getInstance().getUartCodeQueue().isEmpty())
        {
            // This removes three ints from the queue. A frame whose group is unknown, or is
            // neither GROUP_KEYCODE nor GROUP_SYSTEM, is therefore consumed and dropped, and the
            // loop moves on to the next one.
            int[] codearry=KeyboardManage.getInstance().getCodeQueue(3);
            var dantype= PanelKeyCodeParam.UartGetCodeGroupEnum.getByValue(codearry[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_GROUP_INDEX.getValue()]);
            if (dantype == null) {
                continue;
            }
            switch (dantype){
                case GROUP_KEYCODE:
                    // identical consecutive key codes are merged into one event with a repeat count
                    if(codearry[1]==lastCode[1]&&codearry[2]==lastCode[2]){
                        cnt=cnt+1;
                    }else{
                        if(cnt!=0) {
                            postKey(lastCode, cnt, 0);
                        }
                        cnt = 1;
                        lastCode=codearry;
                    }
                    break;
                case GROUP_SYSTEM:
                    KeyboardCode keyboardCode=new KeyboardCode();
                    keyboardCode.setKeyboardData(codearry[0],codearry[1],codearry[2]);
                    // Object.notify requires the caller to own the monitor, and onReplay calls
                    // mLock.notify(). Entering mLock here therefore keeps that call legal.
                    synchronized (mLock){
                        mKeyCodeCallback.onReplay(keyboardCode);
                    }
                    break;
            }
        }
        // Flushes the last pending run, which no differing frame has closed.
        if(cnt>0) {
            postKey(lastCode, cnt, 0);
        }
    }
    private void postKey(int[] panelKeyCode,int cnt,int shift) {
        int down_up;
        // An event byte of 0x0a gives ACTION_DOWN. An event byte of 0x0b, or any other value,
        // gives ACTION_UP.
        if (panelKeyCode[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_EVENT_INDEX.getValue()] == 0x0b) {
            down_up = KeyEvent.ACTION_UP;
        } else if (panelKeyCode[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_EVENT_INDEX.getValue()] == 0x0a) {
            down_up = KeyEvent.ACTION_DOWN;
        } else {
            down_up = KeyEvent.ACTION_UP;
        }
        Log.d("postKey","cnt = "+cnt+", keyCode = " + panelKeyCode[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_CODE_INDEX.getValue()]+", action = "+down_up);
        long currentTime = System.currentTimeMillis();
        int int_metaState = 0;
        int int_deviceId = -1;
        int int_scanCode = 0;
        int int_flags = shift;
        int int_source = getSource(InputDevice.SOURCE_UNKNOWN, InputDevice.SOURCE_KEYBOARD);
        int int_repeat = cnt;
        // Example: a panel code of 0x12 becomes 0x40000012. getPanelKey in KeyboardManage
        // subtracts the same offset to get the code back.
        int int_keyCode = Encode_ScanCode(panelKeyCode[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_CODE_INDEX.getValue()]);
        KeyEvent event = new KeyEvent(currentTime, currentTime, down_up, int_keyCode, int_repeat, int_metaState, int_deviceId, int_scanCode, int_flags, int_source);
        Instrumentation inst = new Instrumentation();
        try {
            // sendKeySync blocks until the event has been injected. An exception is only logged,
            // so one bad key does not end the periodic task.
            inst.sendKeySync(event);
            // Code 0xfe also gets an ACTION_UP with the same timestamps, key code and repeat
            // count.
            if (panelKeyCode[PanelKeyCodeParam.KeyCodePackageIndex.KEYBOARD_CODE_CODE_INDEX.getValue()] == 0xfe) {
                event = new KeyEvent(currentTime, currentTime, KeyEvent.ACTION_UP, int_keyCode, int_repeat, int_metaState, int_deviceId, int_scanCode, int_flags, int_source);
                inst.sendKeySync(event);
            }
        }catch (Exception e){
            Log.e("sendKeySync error", e.getMessage());
        }
    }
    public void keyDestpry()
    {
        // mFlag makes repeated calls harmless. cancel(false) lets a poll that is already running
        // finish.
        if (mFlag) {
            mFlag = false;
            analysisTask.cancel(false);
        }
    }
    private int Encode_ScanCode(int keyCode)
    {
        return (keyCode & 0xFFFF) + 0x40000000;
    }
    /**
     * Keeps only the high byte, for example 0x1234 becomes 0x1200.
     */
    private short KEY_STATUS(short scanCode)
    {
        return (short)(scanCode & 0xFF00);
    }
    /**
     * Returns the fallback when devSources is SOURCE_UNKNOWN. With the arguments postKey passes,
     * the result is SOURCE_KEYBOARD.
     */
    private static final int getSource(int devSources, int fallbackSources) {
        return devSources == InputDevice.SOURCE_UNKNOWN ? fallbackSources : devSources;
    }
}
