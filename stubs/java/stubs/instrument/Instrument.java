/*
 * Stand-in for the signal generator's backend, the device the app talks to on 127.0.0.1 (it is
 * not rebuilt). It serves the app's sockets in the formats the app's code reads:
 *
 * - SCPI port (55155), the app is the client. Each line may join several commands with ';'.
 *   A query "<key>,<header>? <params>" is answered "<key>,<value>"; a query without key (the
 *   handshake: :SYST:CHAN:NUMB?, :MEM:NST?, :SYST:MOD?, :SYST:MODE?) gets the bare value. A set
 *   "<header> <args>" changes the state and gets no reply.
 * - UI port (8888), the app is the server: this side connects (retrying until the app listens)
 *   and pushes JSON arrays of strings, one per line, e.g. ["202",sid,mid,(extra),value].
 * - Beeper port (7777): every byte received is recorded as a beep (0 normal, 1 warning, 2 error).
 * - Battery port (9999): "SYST:BATTERY:X?" is answered "SYST_BATTERY_X <value>".
 *
 * State: header (without leading ':', upper case) → the argument text last set, answered as
 * sent; "H i,v" also sets "H i" → v for indexed queries "H? i", and "H? ALL" (or "H:ALL?") joins
 * "H 1", "H 2"... up to the last one set ("unknown" for one not set).
 * A value nothing has set is answered "unknown", which the app reads as its default. "H? MAX" and
 * "H? MIN" are answered from the state entry "H MAX"/"H MIN" when there is one, else 9.9E37 and
 * -9.9E37: this stand-in knows no limits. Handshake values come from Settings.
 *
 * Commands with effects beyond the state: *RST (clears all but the SYST:, MMEM: and MEM:STAT:
 * entries, pushes preset progress 0 then 100), *SAV/*RCL/:MEM:STAT:DEL (preset slots),
 * :SOURn:PAR:COPY (channel copy with its progress pushes), the :MMEM:* file commands on two host
 * folders (with the done-pushes the file dialog waits for), and :SYST:LIC:INST:UDIS, which is
 * refused (licence result 0). Every option in :SYST:LIC:CAT:ALL? is Inactive. A set of a property
 * that the app shows only once the instrument reports it (the selected channel, the counter switch,
 * an output's state, tracking, the coupling switches, a multi-pulse width, a tone's power or phase,
 * a sequence item's loop or length) is confirmed by its value update (202; an indexed entry
 * "H i,v" with its index i as extra).
 *
 * Run: java -cp stubs/target/classes stubs.instrument.Instrument --channels 4 (see Settings.from).
 * In tests: new Instrument(new Settings().channels(4).intDisk(dir)).start(), then lines(),
 * beeps(), state(), push(...), stop().
 */
package stubs.instrument;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Map.entry;

public final class Instrument {
    /** Service ids as the app's MyApplication sets them. */
    public static final int SID_MEMORY = 0x012D;
    public static final int SID_MMEMORY = 0x012E;
    public static final int SID_UTILITY = 0x01F6;
    private static final int SID_CH1 = 0x0001;
    private static final int SID_OUTPUT1 = 0x0065;
    private static final int SID_COUNTER = 0x01F4;

    // Message ids of the properties this stand-in pushes (MemoryParam, PresetParam, MMemoryParam,
    // UtilityParam).
    private static final int MID_PRESET_VALID = 1478;
    private static final int MID_PRESET_PROGRESS = 1503;
    private static final int MID_COPY_PROGRESS = 1565;
    private static final int MID_PASTE_FINISH = 1519;
    private static final int MID_DELETE_FINISH = 1521;
    private static final int MID_MOVE_FINISH = 1528;
    private static final int MID_SEQ_SAVED = 2707;
    private static final int MID_LICENSE_SUCCESS = 2468;
    private static final int MID_REMOTE_STATE = 1599;
    private static final int MID_CLICKED_KEY = 1616;

    /**
     * Properties whose set the app sends without showing the new value: it shows it once the
     * instrument reports it. After a set of one of them this stand-in pushes its value update
     * (202) with the value it now holds. Header ("n": the channel) → {service id (of channel 1),
     * message id}, as the app's property definitions name them.
     */
    private static final Map<String, int[]> CONFIRMED = Map.ofEntries(
            entry("SYST:CHAN:CURR", new int[]{SID_UTILITY, 1585}),      // UtilityParam.selectedChannel
            entry("COUN", new int[]{SID_COUNTER, 1695}),                // CounterParam.stateSwitch
            entry("OUTPn:STAT", new int[]{SID_OUTPUT1, 1537}),          // OutputParam.channelState
            entry("SOURn:TRAC", new int[]{SID_CH1, 1558}),              // ChannelParam.trackType
            entry("SOURn:FREQ:COUP:STAT", new int[]{SID_CH1, 1571}),    // CoupleParam.freqCoupleSwitch
            entry("SOURn:PHAS:COUP:STAT", new int[]{SID_CH1, 1575}),    // CoupleParam.phaseCoupleSwitch
            entry("SOURn:VOLT:COUP:STAT", new int[]{SID_CH1, 1566}),    // CoupleParam.amplCoupleSwitch
            // Table entries "H i,v", reported with the index i as extra.
            entry("SOURn:FUNC:ADV:MPUL:HWID", new int[]{SID_CH1, 1452}),       // PulseParam.pulseHWidth
            entry("SOURn:FUNC:ADV:MPUL:LWID", new int[]{SID_CH1, 1453}),       // PulseParam.pulseLWidth
            entry("SOURn:FUNC:ADV:MTON:TONE:POWER", new int[]{SID_CH1, 1805}),  // ToneParam.tonePower
            entry("SOURn:FUNC:ADV:MTON:TONE:PHAS", new int[]{SID_CH1, 1806}),   // ToneParam.tonePhase
            entry("SOURn:FUNC:ADV:SEQ:ITEM:PER", new int[]{SID_CH1, 1400}),     // SeqWaveParam.loop
            entry("SOURn:FUNC:ADV:SEQ:ITEM:LENG", new int[]{SID_CH1, 1420}));   // SeqWaveParam.length
    /** A track set's token → the code its value update carries (TApiOutputTrackEnum value1). */
    private static final Map<String, String> TRACK_CODES = Map.of("ON", "0", "INV", "1", "OFF", "2");

    private static final String UNKNOWN = "unknown";
    /** The option names of the app's TAPIOptionListEnum. */
    private static final String[] OPTIONS = {"Pro-SEQ", "Pro-MPUL", "Pro-MTONE", "Pro-PJ", "Pro-IQ"};
    /** Pause between progress 0 and 100, so the app sees both rather than only the last. */
    private static final long PROGRESS_PAUSE_MS = 500;

    private static final Pattern KEYED = Pattern.compile("(-?\\d+),(.*)");
    private static final Pattern PAR_COPY = Pattern.compile("SOUR(\\d+):PAR:COPY");
    private static final Pattern CHANNEL_HEADER = Pattern.compile("(SOUR|OUTP)(\\d+)(:.*)");

    private final Settings settings;
    private final Disks disks;
    private final Map<String, String> state = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, String>> presets = new ConcurrentHashMap<>();
    private final List<String> lines = new CopyOnWriteArrayList<>();
    private final List<String> batteryLines = new CopyOnWriteArrayList<>();
    private final List<Integer> beeps = new CopyOnWriteArrayList<>();
    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    private final List<String> pending = new ArrayList<>(); // guarded by this
    private Socket pushSocket; // guarded by this
    private Writer pushOut; // guarded by this
    private volatile boolean running;

    public Instrument(Settings settings) {
        this.settings = settings;
        this.disks = new Disks(settings.intDisk, settings.usbDisk);
        state.put("MMEM:CDIR", "INT:/");
    }

    public Instrument() {
        this(new Settings());
    }

    public static void main(String[] args) throws Exception {
        Instrument instrument = new Instrument(Settings.from(args));
        instrument.start();
        System.out.println("instrument stand-in running: " + instrument.settings);
        Thread.currentThread().join();
    }

    public Settings settings() {
        return settings;
    }

    public void start() throws IOException {
        disks.create();
        running = true;
        serve(settings.scpiPort, this::serveScpi);
        serve(settings.beeperPort, this::serveBeeper);
        serve(settings.batteryPort, this::serveBattery);
        daemon("instrument-push", this::connectLoop);
    }

    public void stop() {
        running = false;
        for (Closeable c : open) closeQuietly(c);
        open.clear();
        synchronized (this) {
            closeQuietly(pushSocket);
            pushSocket = null;
            pushOut = null;
        }
    }

    /** Every line received on the SCPI port, as sent. */
    public List<String> lines() {
        return lines;
    }

    /** Every line received on the battery port. */
    public List<String> batteryLines() {
        return batteryLines;
    }

    /** Every beeper byte received. */
    public List<Integer> beeps() {
        return beeps;
    }

    /** The live state: header → value; tests may seed it (e.g. "SYST:MODE", "SYST:BATTERY:REAM"). */
    public Map<String, String> state() {
        return state;
    }

    public synchronized boolean pushConnected() {
        return pushOut != null;
    }

    /** Sends one line to the app's UI port; held back until the connection stands. */
    public synchronized void push(String jsonArrayLine) {
        pending.add(jsonArrayLine);
        flush();
    }

    /** A value update (202) for the property serviceID/messageID/extra (extra -1: none). */
    public void pushValue(int sid, int mid, int extra, String value) {
        String s = String.valueOf(sid);
        String m = String.valueOf(mid);
        push(extra == -1 ? json("202", s, m, value) : json("202", s, m, String.valueOf(extra), value));
    }

    public void remoteLock(boolean on) {
        pushValue(SID_UTILITY, MID_REMOTE_STATE, -1, on ? "1" : "0");
    }

    /** A key clicked remotely: keyCode is a TApiPanelKeyEnum value1. */
    public void clickKey(int keyCode) {
        pushValue(SID_UTILITY, MID_CLICKED_KEY, -1, String.valueOf(keyCode));
    }

    /** The first received SCPI line matching, waiting up to timeoutMs; null if none came. */
    public String waitForLine(Predicate<String> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (String line : lines) {
                if (match.test(line)) return line;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    // ---- SCPI ----

    private void serveScpi(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
        Writer out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            lines.add(line);
            for (String command : line.split(";")) {
                try {
                    String reply = handle(command.trim());
                    if (reply != null) out.write(reply + "\n");
                } catch (RuntimeException e) {
                    System.err.println("instrument stand-in: " + command + ": " + e);
                }
            }
            out.flush();
        }
    }

    /** The reply line for a query, null for a set. */
    private String handle(String command) {
        if (command.isEmpty()) return null;
        Matcher keyed = KEYED.matcher(command);
        String key = keyed.matches() ? keyed.group(1) : null;
        String body = key != null ? keyed.group(2).trim() : command;
        if (!body.contains("?")) {
            set(body);
            return null;
        }
        String value = query(body);
        return key != null ? key + "," + value : value;
    }

    private String query(String body) {
        int q = body.indexOf('?');
        String header = header(body.substring(0, q));
        String params = body.substring(q + 1).trim().replaceAll(",+$", "");
        switch (header) {
            case "SYST:CHAN:NUMB":
                return String.valueOf(settings.channels);
            case "MEM:NST":
                return String.valueOf(settings.memStates);
            case "SYST:MOD":
                return settings.model;
            case "SYST:LIC:CAT:ALL":
                return licences();
            case "MMEM:CAT":
                try {
                    return disks.catalog(params.isEmpty() ? state.get("MMEM:CDIR") : params);
                } catch (IOException | IllegalArgumentException e) {
                    return UNKNOWN;
                }
            default:
                break;
        }
        if (params.isEmpty()) return state.getOrDefault(header, header.endsWith(":ALL") ? all(header.substring(0, header.length() - 4)) : UNKNOWN);
        String value = state.get(header + " " + params);
        if (value != null) return value;
        String last = params.substring(params.lastIndexOf(',') + 1).trim();
        if (last.equals("MAX")) return "9.9E37";
        if (last.equals("MIN")) return "-9.9E37";
        if (params.equals("ALL")) return all(header);
        return UNKNOWN;
    }

    /** The values of "H 1", "H 2", ... up to the last one set, joined with ','; one not set is "unknown". */
    private String all(String header) {
        TreeMap<Integer, String> items = new TreeMap<>();
        String prefix = header + " ";
        state.forEach((k, v) -> {
            if (k.startsWith(prefix) && k.substring(prefix.length()).matches("\\d+")) {
                items.put(Integer.parseInt(k.substring(prefix.length())), v);
            }
        });
        if (items.isEmpty()) return UNKNOWN;
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= items.lastKey(); i++) values.add(items.getOrDefault(i, UNKNOWN));
        return String.join(",", values);
    }

    private String licences() {
        List<String> items = new ArrayList<>();
        for (String option : OPTIONS) {
            items.add("{\"LicType\":\"" + option + "\",\"ValidTime\":\"Inactive\"}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private void set(String body) {
        int space = body.indexOf(' ');
        String header = header(space < 0 ? body : body.substring(0, space));
        String args = space < 0 ? "" : body.substring(space + 1).trim();
        switch (header) {
            case "*RST" -> {
                state.keySet().removeIf(Instrument::resettable);
                progress(SID_MEMORY, MID_PRESET_PROGRESS);
            }
            case "*SAV" -> {
                int slot = Integer.parseInt(args);
                Map<String, String> snapshot = new HashMap<>(state);
                snapshot.keySet().removeIf(k -> !resettable(k));
                presets.put(slot, snapshot);
                state.put("MEM:STAT:VAL " + slot, "1");
                pushValue(SID_MEMORY, MID_PRESET_VALID, slot, "1");
            }
            case "*RCL" -> {
                Map<String, String> snapshot = presets.get(Integer.parseInt(args));
                if (snapshot != null) {
                    state.keySet().removeIf(Instrument::resettable);
                    state.putAll(snapshot);
                    progress(SID_MEMORY, MID_PRESET_PROGRESS);
                }
            }
            case "MEM:STAT:DEL" -> {
                int slot = Integer.parseInt(args);
                presets.remove(slot);
                state.put("MEM:STAT:VAL " + slot, "0");
                pushValue(SID_MEMORY, MID_PRESET_VALID, slot, "0");
            }
            case "MMEM:MDIR" -> disks.mkdir(args);
            case "MMEM:RDIR", "MMEM:DEL" -> pushValue(SID_MMEMORY, MID_DELETE_FINISH, -1, flag(disks.delete(args)));
            case "MMEM:COPY" -> {
                String[] a = args.split(",", 2);
                pushValue(SID_MMEMORY, MID_PASTE_FINISH, -1, flag(a.length == 2 && disks.copy(a[0], a[1])));
            }
            case "MMEM:MOVE" -> {
                String[] a = args.split(",", 2);
                pushValue(SID_MMEMORY, MID_MOVE_FINISH, -1, flag(a.length == 2 && disks.move(a[0], a[1])));
            }
            case "MMEM:STOR:DATA" -> {
                String[] a = args.split(",", 2);
                List<String> fileLines = new ArrayList<>();
                new TreeMap<>(channelState(Integer.parseInt(a[0].trim()))).forEach((k, v) -> fileLines.add(k + "\t" + v));
                if (disks.write(a[1], fileLines)) pushValue(SID_MMEMORY, MID_SEQ_SAVED, -1, "1");
            }
            case "MMEM:LOAD:DATA" -> {
                String[] a = args.split(",", 2);
                List<String> fileLines = disks.read(a[1]);
                if (fileLines == null) return;
                String prefix = "SOUR" + a[0].trim() + ":";
                for (String line : fileLines) {
                    int tab = line.indexOf('\t');
                    if (tab > 0) state.put(prefix + line.substring(0, tab), line.substring(tab + 1));
                }
            }
            case "SYST:LIC:INST:UDIS" -> pushValue(SID_MMEMORY, MID_LICENSE_SUCCESS, -1, "0");
            default -> {
                Matcher copy = PAR_COPY.matcher(header);
                if (copy.matches()) {
                    copyChannel(Integer.parseInt(copy.group(1)), args.toUpperCase());
                } else if (!args.isEmpty()) {
                    state.put(header, args);
                    int comma = args.lastIndexOf(',');
                    String index = comma > 0 ? args.substring(0, comma).trim() : null;
                    if (index != null) state.put(header + " " + index, args.substring(comma + 1).trim());
                    confirm(header, index);
                }
            }
        }
    }

    /** The value update of a CONFIRMED property just set (entry index: its extra), with the value it now holds. */
    private void confirm(String header, String index) {
        Matcher channel = CHANNEL_HEADER.matcher(header);
        boolean perChannel = channel.matches();
        int[] ids = CONFIRMED.get(perChannel ? channel.group(1) + "n" + channel.group(3) : header);
        if (ids == null) return;
        String value = state.get(index == null ? header : header + " " + index);
        if (header.endsWith(":TRAC")) value = TRACK_CODES.getOrDefault(value.toUpperCase(), value);
        pushValue(ids[0] + (perChannel ? Integer.parseInt(channel.group(2)) - 1 : 0), ids[1], index == null ? -1 : Integer.parseInt(index), value);
    }

    /** ":SOURn:PAR:COPY CHm" copies channel n's settings to m; "SWAP" swaps channels 1 and 2. */
    private void copyChannel(int from, String target) {
        int to = target.equals("SWAP") ? (from == 1 ? 2 : 1) : Integer.parseInt(target.substring(2));
        Map<String, String> source = channelState(from);
        Map<String, String> destination = channelState(to);
        putChannelState(to, source);
        if (target.equals("SWAP")) putChannelState(from, destination);
        progress(SID_MEMORY, MID_COPY_PROGRESS);
    }

    /** Channel ch's entries "SOURch:X" as X → value. */
    private Map<String, String> channelState(int ch) {
        String prefix = "SOUR" + ch + ":";
        Map<String, String> result = new HashMap<>();
        state.forEach((k, v) -> {
            if (k.startsWith(prefix)) result.put(k.substring(prefix.length()), v);
        });
        return result;
    }

    private void putChannelState(int ch, Map<String, String> values) {
        String prefix = "SOUR" + ch + ":";
        state.keySet().removeIf(k -> k.startsWith(prefix));
        values.forEach((k, v) -> state.put(prefix + k, v));
    }

    /** Entries that *RST clears and presets hold: all but system settings, disks and preset slots. */
    private static boolean resettable(String header) {
        return !(header.startsWith("SYST:") || header.startsWith("MMEM:") || header.startsWith("MEM:STAT:"));
    }

    /** The header without ':' in front, upper case; MTONE (the long form of MTON) as MTON. */
    private static String header(String text) {
        String h = text.trim();
        return (h.startsWith(":") ? h.substring(1) : h).toUpperCase().replace(":MTONE:", ":MTON:");
    }

    private static String flag(boolean ok) {
        return ok ? "1" : "0";
    }

    // ---- pushes to the app's UI port ----

    /** Progress 0, then after a pause 100, on the StringProperty sid/mid with extra 0. */
    private void progress(int sid, int mid) {
        pushValue(sid, mid, 0, "0");
        daemon("instrument-progress", () -> {
            try {
                Thread.sleep(PROGRESS_PAUSE_MS);
            } catch (InterruptedException e) {
                return;
            }
            pushValue(sid, mid, 0, "100");
        });
    }

    private void connectLoop() {
        while (running) {
            synchronized (this) {
                if (pushOut == null) {
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(settings.host, settings.uiPort), 500);
                        pushSocket = socket;
                        pushOut = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), UTF_8));
                    } catch (IOException e) {
                        closeQuietly(socket); // the app is not listening yet
                    }
                }
                flush();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void flush() {
        if (pushOut == null || pending.isEmpty()) return;
        try {
            for (String line : pending) pushOut.write(line + "\n");
            pushOut.flush();
            pending.clear();
        } catch (IOException e) {
            closeQuietly(pushSocket); // reconnected by connectLoop, pending kept
            pushSocket = null;
            pushOut = null;
        }
    }

    private static String json(String... items) {
        List<String> quoted = new ArrayList<>();
        for (String item : items) quoted.add("\"" + item.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        return "[" + String.join(",", quoted) + "]";
    }

    // ---- beeper and battery ----

    private void serveBeeper(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        for (int b; (b = in.read()) >= 0; ) beeps.add(b);
    }

    private void serveBattery(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
        Writer out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            batteryLines.add(line);
            String command = line.trim();
            int q = command.indexOf('?');
            if (q < 0) {
                set(command);
                continue;
            }
            String query = command.substring(0, q).trim();
            out.write(query.replace(':', '_') + " " + state.getOrDefault(header(query), UNKNOWN) + "\n");
            out.flush();
        }
    }

    // ---- sockets ----

    private interface Handler {
        void handle(Socket socket) throws IOException;
    }

    private void serve(int port, Handler handler) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(settings.host, port));
        open.add(server);
        daemon("instrument-" + port, () -> {
            while (running) {
                Socket socket;
                try {
                    socket = server.accept();
                } catch (IOException e) {
                    return; // closed by stop()
                }
                open.add(socket);
                daemon("instrument-" + port + "-client", () -> {
                    try (socket) {
                        handler.handle(socket);
                    } catch (IOException e) {
                        // the app closed or reset the connection
                    } finally {
                        open.remove(socket);
                    }
                });
            }
        });
    }

    private static void daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            // nothing left to do with it
        }
    }
}
