/*
 * Hands one decoded keyboard reply frame to whichever listener was registered.
 */
package com.galbero.keyboard;

import com.galbero.keyboard.bean.KeyboardCode;

public interface KeyCodeCallback {
    void onReplay(KeyboardCode keyboardCode);
}
