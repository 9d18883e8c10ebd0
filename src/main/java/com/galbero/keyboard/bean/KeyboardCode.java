package com.galbero.keyboard.bean;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * One three-value packet of the front-panel UART: group, code and event (each 0..255), as sent in
 * a frame between the 0xFA head and the CRC. A new packet has group -1, which reads as "no valid
 * packet".
 */
public class KeyboardCode {

    private int group = -1;
    private int code;
    private int event;

    /**
     * Set on a packet whose sender waits for the panel's reply.
     */
    private boolean sync;

    public void setKeyboardData(int group, int code, int event) {
        this.group = group;
        this.code = code;
        this.event = event;
    }

    public int getGroup() {
        return group;
    }

    public int getCode() {
        return code;
    }

    public int getEvent() {
        return event;
    }

    /**
     * The three values as the bytes written to the UART.
     */
    public byte[] getKeyboardData() {
        return new byte[]{(byte) group, (byte) code, (byte) event};
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "KeyboardCode{group=0x%02X, code=0x%02X, event=0x%02X, sync=%b}",
                group & 0xff, code & 0xff, event & 0xff, sync);
    }
}
