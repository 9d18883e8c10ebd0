/*
 * Settings of the instrument stand-in (see Instrument): what the handshake reports, where it
 * listens and connects, and which host folders serve as its internal and USB disks.
 */
package stubs.instrument;

import java.nio.file.Path;

public final class Settings {
    public String host = "127.0.0.1";
    public int scpiPort = 55155;
    public int uiPort = 8888;
    public int beeperPort = 7777;
    public int batteryPort = 9999;
    /** Reply to :SYST:CHAN:NUMB? (2, 4 or 8). */
    public int channels = 2;
    /** Reply to :MEM:NST?, the number of preset slots. */
    public int memStates = 10;
    /** Reply to :SYST:MOD?. */
    public String model = "STAND-IN";
    /** Folders behind INT:/ and USB:/; the defaults are the device paths the app itself uses. */
    public Path intDisk = Path.of("/data/UserData");
    public Path usbDisk = Path.of("/storage/udiskh");

    public Settings host(String v) { host = v; return this; }
    public Settings scpiPort(int v) { scpiPort = v; return this; }
    public Settings uiPort(int v) { uiPort = v; return this; }
    public Settings beeperPort(int v) { beeperPort = v; return this; }
    public Settings batteryPort(int v) { batteryPort = v; return this; }
    public Settings channels(int v) { channels = v; return this; }
    public Settings memStates(int v) { memStates = v; return this; }
    public Settings model(String v) { model = v; return this; }
    public Settings intDisk(Path v) { intDisk = v; return this; }
    public Settings usbDisk(Path v) { usbDisk = v; return this; }

    /**
     * System properties instrument.NAME first, then arguments --NAME VALUE over them. NAME is one
     * of host, scpi-port, ui-port, beeper-port, battery-port, channels, mem-states, model,
     * int-disk, usb-disk.
     */
    public static Settings from(String[] args) {
        Settings s = new Settings();
        for (String name : new String[] {"host", "scpi-port", "ui-port", "beeper-port", "battery-port",
                "channels", "mem-states", "model", "int-disk", "usb-disk"}) {
            String v = System.getProperty("instrument." + name);
            if (v != null) s.set(name, v);
        }
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("--") || i + 1 >= args.length) {
                throw new IllegalArgumentException("expected --NAME VALUE at: " + args[i]);
            }
            s.set(args[i].substring(2), args[++i]);
        }
        return s;
    }

    private void set(String name, String v) {
        switch (name) {
            case "host" -> host = v;
            case "scpi-port" -> scpiPort = Integer.parseInt(v);
            case "ui-port" -> uiPort = Integer.parseInt(v);
            case "beeper-port" -> beeperPort = Integer.parseInt(v);
            case "battery-port" -> batteryPort = Integer.parseInt(v);
            case "channels" -> channels = Integer.parseInt(v);
            case "mem-states" -> memStates = Integer.parseInt(v);
            case "model" -> model = v;
            case "int-disk" -> intDisk = Path.of(v);
            case "usb-disk" -> usbDisk = Path.of(v);
            default -> throw new IllegalArgumentException("unknown setting: " + name);
        }
    }

    @Override
    public String toString() {
        return "host=" + host + " scpi=" + scpiPort + " ui=" + uiPort + " beeper=" + beeperPort
                + " battery=" + batteryPort + " channels=" + channels + " memStates=" + memStates
                + " model=" + model + " int=" + intDisk + " usb=" + usbDisk;
    }
}
