/*
 * The instrument stand-in's two disks (see Instrument): device paths "INT:/a/b" and "USB:/a/b" map
 * to real host folders, on which the :MMEM:* commands work.
 */
package stubs.instrument;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class Disks {
    private final Path intDisk;
    private final Path usbDisk;

    Disks(Path intDisk, Path usbDisk) {
        this.intDisk = intDisk;
        this.usbDisk = usbDisk;
    }

    void create() throws IOException {
        Files.createDirectories(intDisk);
        Files.createDirectories(usbDisk);
    }

    /** "INT:/a/b" → intDisk/a/b; "USB:" likewise; any other prefix is refused. */
    Path resolve(String devicePath) {
        String p = devicePath.trim();
        int colon = p.indexOf(':');
        String disk = colon < 0 ? "" : p.substring(0, colon + 1).toUpperCase();
        Path root = switch (disk) {
            case "INT:" -> intDisk;
            case "USB:" -> usbDisk;
            default -> throw new IllegalArgumentException("no such disk: " + devicePath);
        };
        String rest = p.substring(colon + 1).replaceAll("^/+", "");
        return rest.isEmpty() ? root : root.resolve(rest).normalize();
    }

    /**
     * The :MMEM:CAT? reply: bytes used, bytes free, then one quoted "name,FOLD,0" per folder and
     * "name,FILE,size" per file, as ListPropertyWrapper splits it.
     */
    String catalog(String devicePath) throws IOException {
        Path dir = resolve(devicePath);
        List<String> entries = new ArrayList<>();
        long used = 0;
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.sorted().toList()) {
                    String name = f.getFileName().toString();
                    if (Files.isDirectory(f)) {
                        entries.add("\"" + name + ",FOLD,0\"");
                    } else {
                        long size = Files.size(f);
                        used += size;
                        entries.add("\"" + name + ",FILE," + size + "\"");
                    }
                }
            }
        }
        long free = Files.getFileStore(Files.isDirectory(dir) ? dir : intDisk).getUsableSpace();
        StringBuilder sb = new StringBuilder().append(used).append(',').append(free);
        for (String e : entries) sb.append(',').append(e);
        return sb.toString();
    }

    boolean mkdir(String devicePath) {
        try {
            Files.createDirectories(resolve(devicePath));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    boolean delete(String devicePath) {
        try (Stream<Path> s = Files.walk(resolve(devicePath))) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    boolean copy(String from, String to) {
        try {
            Path src = resolve(from);
            Files.copy(src, target(src, to), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    boolean move(String from, String to) {
        try {
            Path src = resolve(from);
            Files.move(src, target(src, to));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /** A destination ending in '/' is a folder that keeps the source's name; else it is the new path. */
    private Path target(Path src, String to) {
        Path dst = resolve(to);
        return to.trim().endsWith("/") ? dst.resolve(src.getFileName()) : dst;
    }

    boolean write(String devicePath, List<String> lines) {
        try {
            Path f = resolve(devicePath);
            Files.createDirectories(f.getParent());
            Files.write(f, lines);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The file's lines, or null when it can't be read. */
    List<String> read(String devicePath) {
        try {
            return Files.readAllLines(resolve(devicePath));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
