package com.galbero.keyboard;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One serial line of the front panel: opens the device file, sets its line parameters with stty,
 * hands every chunk read to the registered UartInterface callbacks and writes the hex-text frames
 * given to send.
 *
 * The device path is a setting: the Java system property {@value #PATH_PROPERTY}, when set, names
 * the file opened in place of the path given to open (a stand-in of the panel, e.g. a pty).
 */
public class UartHandle {

    private static final String TAG = "UartHandle";

    public static final String PATH_PROPERTY = "com.galbero.keyboard.uart.path";

    private final List<UartInterface> uartInterfaces = new CopyOnWriteArrayList<>();

    private String chName;
    private FileInputStream input;
    private FileOutputStream output;
    private Thread readThread;
    private volatile boolean reading;

    public void addUartInter(UartInterface uartInterface) {
        uartInterfaces.add(uartInterface);
    }

    /**
     * Opens [path] (or the path the setting names) at [baudRate] with [dataBits] data bits,
     * [stopBits] stop bits and [parity] (0 none, 1 odd, 2 even), and starts reading. Returns
     * whether the device file could be opened; an earlier line is closed first.
     */
    public synchronized boolean open(String path, int baudRate, int dataBits, int stopBits, int parity) {
        close();
        String device = System.getProperty(PATH_PROPERTY, path);
        chName = device;
        configure(device, baudRate, dataBits, stopBits, parity);
        try {
            input = new FileInputStream(device);
            output = new FileOutputStream(device);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "open " + device + " failed: " + e.getMessage());
            closeStreams();
            notifyConnect(false);
            return false;
        }
        reading = true;
        final FileInputStream in = input;
        readThread = new Thread(() -> readLoop(in), "uart-" + device);
        readThread.start();
        notifyConnect(true);
        return true;
    }

    /**
     * Sets the line parameters through stty; a file that is no terminal (or no stty) keeps its
     * settings, which is only logged.
     */
    private void configure(String device, int baudRate, int dataBits, int stopBits, int parity) {
        String[] cmd = {"stty", "-F", device, String.valueOf(baudRate), "cs" + dataBits,
                stopBits == 2 ? "cstopb" : "-cstopb",
                parity == 0 ? "-parenb" : "parenb", parity == 1 ? "parodd" : "-parodd",
                "raw", "-echo"};
        try {
            int rc = new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor();
            if (rc != 0) Log.w(TAG, "stty " + device + " exited " + rc);
        } catch (IOException e) {
            Log.w(TAG, "stty " + device + " failed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void readLoop(FileInputStream in) {
        byte[] buffer = new byte[256];
        while (reading) {
            int n;
            try {
                n = in.read(buffer);
            } catch (IOException e) {
                if (reading) Log.e(TAG, "read " + chName + " failed: " + e.getMessage());
                break;
            }
            if (n < 0) break;
            if (n == 0) continue;
            byte[] data = new byte[n];
            System.arraycopy(buffer, 0, data, 0, n);
            for (UartInterface uartInterface : uartInterfaces) {
                uartInterface.readData(chName, data, n);
            }
        }
        synchronized (this) {
            if (readThread == Thread.currentThread()) {
                reading = false;
                notifyConnect(false);
            }
        }
    }

    /**
     * Writes [hex] (two hex digits per byte, e.g. "FA0101..AF") as bytes. Returns whether it was
     * written; nothing is written while the line is closed.
     */
    public synchronized boolean send(String hex) {
        if (output == null) return false;
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "write " + chName + " failed: " + e.getMessage());
            return false;
        }
    }

    public synchronized void close() {
        boolean wasOpen = reading;
        reading = false;
        closeStreams();
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
        if (wasOpen) notifyConnect(false);
    }

    private void closeStreams() {
        try {
            if (input != null) input.close();
        } catch (IOException ignored) {
        }
        try {
            if (output != null) output.close();
        } catch (IOException ignored) {
        }
        input = null;
        output = null;
    }

    private void notifyConnect(boolean connected) {
        for (UartInterface uartInterface : uartInterfaces) {
            uartInterface.connectMsg(chName, connected);
        }
    }
}
