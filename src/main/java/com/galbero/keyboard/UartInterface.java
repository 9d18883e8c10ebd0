/*
 * Callbacks delivering received UART bytes and connection changes per named channel.
 */
package com.galbero.keyboard;

public interface UartInterface {

    void readData(String chName, byte[] data, int size);
    void connectMsg(String chName, boolean isConnected);
}
