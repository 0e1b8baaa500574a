/*
 * Runs as one pass whose order main fixes. Sources are filtered first. Each aar is unpacked once,
 * kept by a .done marker, and its resource files are then patched in place once, kept by a
 * .rewritten marker. A single aapt call compiles the app's and the libraries' resources, and the
 * symbols it returns feed the generated R classes. The static base and target paths, set at the
 * start of main, are shared by every step. Around aapt the app's resource types 1 and 4 are
 * swapped in public.xml, then swapped back in the compiled package and its R.txt, so the ids in
 * the code match the final ones.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by maven-antrun before compiling (Maven has no aar support):
 * copies the sources that are not on the pending list, unpacks the aar dependencies onto the
 * class path, compiles all resources with aapt once and writes each library's R class from its
 * R.txt with the final ids, and writes Robolectric's test_config.properties.
 * Arguments: project dir, compile-scope aar class path, test-scope aar class path.
 */
public class PrepareAndroid {
    /**
     * Package of the app's own R class, also given to Robolectric as the custom package.
     */
    static final String APP_PACKAGE = "com.jaltaren.trading";
    /**
     * Project root and its target folder. They are set once at the top of main, and every other
     * step resolves its paths against them, so no step may run before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        copySources();
        List<String> main = split(args[1]);
        // The test list is copied because removeAll needs a modifiable list. An aar on both class
        // paths is then unpacked only once, into classes, which the test compile also sees.
        List<String> test = new ArrayList<>(split(args[2]));
        test.removeAll(main);
        List<Lib> libs = new ArrayList<>();
        for (String aar : main) libs.add(unpack(Paths.get(aar), target.resolve("classes")));
        for (String aar : test) libs.add(unpack(Paths.get(aar), target.resolve("test-classes")));
        // Order matters: resources are patched before aapt reads them, the library R classes need
        // aapt's symbols, and the test config points at app.ap_, which aapt writes.
        rewriteResources(libs);
        Path symbols = aapt(libs);
        writeLibraryR(libs, symbols);
        writeTestConfig();
    }

    static List<String> split(String cp) {
        // Keeps only the .aar entries of a path-separator list; e.g. "a.aar:b.jar:c.aar" on Unix
        // gives [a.aar, c.aar].
        return Arrays.stream(cp.split(File.pathSeparator)).filter(s -> s.endsWith(".aar")).collect(Collectors.toList());
    }

    /** Sources of src/main/java less the pending list, into target/generated-sources/app. */
    static void copySources() throws IOException {
        Set<String> pending = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("pending.txt"))) {
            // The first whitespace-separated token of each non-blank line not starting with # is a
            // path relative to the project root, e.g. src/main/java/a/B.kt followed by any note.
            if (!line.isBlank() && !line.startsWith("#")) pending.add(line.split("\\s+")[0]);
        }
        Path out = target.resolve("generated-sources/app");
        // The output tree is cleared first, so a file newly put on the pending list disappears
        // from the copy, and Files.copy below never meets an existing target.
        deleteTree(out);
        Path src = base.resolve("src/main/java");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Compared as the path relative to the project root, the same form the pending
                // entries use.
                if (pending.contains(base.relativize(f).toString())) continue;
                Path to = out.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
    }

    /**
     * One unpacked aar: name is the file name without .aar, dir is target/aar/name holding its
     * res, R.txt and manifest, and pkg is the manifest's package or null.
     */
    static class Lib {
        String name, pkg;
        Path dir;
    }

    /** Unpacks classes.jar and libs/*.jar into classes, and res/, R.txt, the manifest into target/aar/name. */
    static Lib unpack(Path aar, Path classes) throws IOException {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        lib.dir = target.resolve("aar").resolve(lib.name);
        // The .done marker is created only after every entry is extracted. An interrupted unpack
        // therefore leaves no marker, and its folder is wiped and redone on the next run.
        Path done = lib.dir.resolve(".done");
        if (!Files.exists(done)) {
            deleteTree(lib.dir);
            Files.createDirectories(lib.dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Library code goes straight into the shared class output, so all aars'
                    // classes merge into one folder; entries that are neither code nor res/, R.txt
                    // or the manifest are skipped.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzipJar(in, classes);
                        }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path to = lib.dir.resolve(n);
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Files.createFile(done);
        }
        // The package is read on every run, cached ones included. A missing manifest or package
        // attribute leaves pkg null, and writeLibraryR then writes no R class for that library.
        Path manifest = lib.dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        return lib;
    }

    static void unzipJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files describe only the jar they came from, and module-info.class from
            // each jar would land on the same path in the shared folder, so both are dropped.
            if (e.isDirectory() || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") || n.endsWith("module-info.class")) continue;
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            if (n.startsWith("META-INF/services/") && Files.exists(to)) {
                // several libraries register services under one name: keep them all
                Files.write(to, in.readAllBytes(), StandardOpenOption.APPEND);
            } else {
                // Any other clash between jars is overwritten by the later one.
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** What aapt 10 cannot read in today's library resources, rewritten into a form it can. */
    static void rewriteResources(List<Lib> libs) throws IOException {
        // Macros from every library's XML are gathered before any file is rewritten, so a macro
        // defined in one library can be substituted into another's files.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> all = new ArrayList<>();
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            // Libraries without res/, or already rewritten on an earlier run, are skipped: their
            // files are neither collected nor scanned for macros.
            if (!Files.isDirectory(res) || Files.exists(lib.dir.resolve(".rewritten"))) continue;
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.collect(Collectors.toList())) {
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                    // Qualifier folders for API levels above 34 are deleted outright; e.g.
                    // values-v35 goes, while values-v21 and drawable stay. Only the first -v
                    // followed by digits in the name is checked.
                    if (v.find() && Integer.parseInt(v.group(1)) > 34) {
                        deleteTree(d);
                    }
                }
            }
            try (Stream<Path> files = Files.walk(res)) {
                files.filter(f -> f.toString().endsWith(".xml")).forEach(all::add);
            }
        }
        for (Path f : all) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : all) {
            String s = Files.readString(f), o = s;
            // Macro definitions are removed because their values are inlined below.
            s = macro.matcher(s).replaceAll("");
            s = s.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
            // Only dimens whose value ends in % change; e.g. <dimen name="w">50%</dimen> becomes
            // an item of type dimen with format fraction, while a 12dp value is left alone.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // In each attr tag that redeclares an android: attribute, every format="..." is
            // stripped; e.g. <attr name="android:textColor" format="color"/> becomes <attr
            // name="android:textColor"/>. quoteReplacement keeps any $ or \ in the tag literal.
            Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(s);
            StringBuilder attrs = new StringBuilder();
            while (a.find()) a.appendReplacement(attrs, Matcher.quoteReplacement(a.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
            s = a.appendTail(attrs).toString();
            // In layout folders every "@id/ reference becomes "@+id/, so an id used before its
            // declaration is created instead of left unresolved.
            if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // Up to five rounds let macros that refer to other macros resolve; e.g. a = @macro/b
            // and b = 4dp needs two rounds for @macro/a. An unknown name is written back
            // unchanged, so a file holding one runs all five rounds.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(b);
                s = b.toString();
            }
            // Only changed files are written, so untouched files keep their timestamps.
            if (!s.equals(o)) Files.writeString(f, s);
        }
        // Markers are created only after every file is processed, so a failure part-way leaves no
        // marker.
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("res")) && !Files.exists(lib.dir.resolve(".rewritten")))
                Files.createFile(lib.dir.resolve(".rewritten"));
        }
    }

    /** One aapt run over the app's and the libraries' resources; returns aapt's R.txt. */
    static Path aapt(List<Lib> libs) throws Exception {
        // framework-res.zip, given to aapt as -I, is built once from the first jar in
        // target/framework by copying its resources.arsc and AndroidManifest.xml, and later runs
        // reuse it. With no jar there, orElseThrow stops the build.
        Path framework = target.resolve("framework/framework-res.zip");
        if (!Files.exists(framework)) {
            Path jar = Files.list(target.resolve("framework")).filter(p -> p.toString().endsWith(".jar")).findFirst().orElseThrow();
            try (ZipFile in = new ZipFile(jar.toFile());
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(framework))) {
                for (String n : List.of("resources.arsc", "AndroidManifest.xml")) {
                    ZipEntry e = in.getEntry(n);
                    out.putNextEntry(new ZipEntry(n));
                    in.getInputStream(e).transferTo(out);
                    out.closeEntry();
                }
            }
        }
        Path r = target.resolve("generated-sources/r");
        // The R sources folder is cleared here; writeLibraryR fills it later.
        deleteTree(r);
        Files.createDirectories(r);
        // aapt 1 insists on attr as the first type; the ids the code holds have anim there and attr fourth
        Path appRes = target.resolve("app-res");
        // App resources are copied to app-res so that public.xml can be edited for aapt without
        // touching src/main/res.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        Path pub = appRes.resolve("values/public.xml");
        // Puts the ids in aapt's order before it assigns them; e.g. 0x7f010003 in public.xml
        // becomes 0x7f040003.
        if (Files.exists(pub)) Files.writeString(pub, swapIds(Files.readString(pub)));
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(symbols);
        Files.createDirectories(target.resolve("aapt-java"));
        Path apk = target.resolve("app.ap_");
        // -m makes -J write package folders for the R source. --auto-add-overlay lets library
        // folders add resources the app does not declare. --output-text-symbols writes the R.txt
        // read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-J", target.resolve("aapt-java").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-F", apk.toString(), "--output-text-symbols", symbols.toString(), "-S", appRes.toString()));
        // Each library's res/ follows the app's as another -S folder; a library without res/ adds
        // nothing.
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.dir.resolve("res").toString());
            }
        }
        // inheritIO sends aapt's output to the build console, and any non-zero exit stops the
        // build before the symbols are read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Both outputs are swapped back, the compiled package in place and its R.txt as text, so
        // ids in app.ap_ and in the generated R classes match the ones the code holds.
        ResourceTypes.swapInApk(apk);
        Path txt = symbols.resolve("R.txt");
        Files.writeString(txt, swapIds(Files.readString(txt)));
        return txt;
    }

    /** The ids written in the text with the first and fourth resource types of the app swapped. */
    static String swapIds(String text) {
        // Only app ids with type 01 or 04 match; 0x7f01000a becomes 0x7f04000a and the reverse,
        // while 0x7f020000 or 0x01010000 stay. Running it twice restores the text.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(text);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        return m.appendTail(b).toString();
    }

    /** Each library package gets an R class holding its own symbols with the ids aapt gave them. */
    static void writeLibraryR(List<Lib> libs, Path symbols) throws IOException {
        // Maps "type name" to aapt's final value, e.g. the line int id title 0x7f0a0001. The split
        // limit of 4 keeps an int[] styleable's whole brace list as one value.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        // TreeMap and TreeSet keep packages, types and fields sorted, so the output is stable
        // across runs. Two libraries sharing a package share one class, with identical lines
        // collapsed.
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        // The app joins the list as one more library whose dir is the symbols folder, so its R.txt
        // is aapt's own output and it gets an R class in APP_PACKAGE; libs is copied so the
        // caller's list stays unchanged.
        Lib app = new Lib();
        app.pkg = APP_PACKAGE;
        app.dir = symbols.getParent();
        libs = new ArrayList<>(libs);
        libs.add(app);
        for (Lib lib : libs) {
            Path txt = lib.dir.resolve("R.txt");
            if (lib.pkg == null || !Files.exists(txt)) continue;
            TreeMap<String, TreeSet<String>> types = packages.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(txt)) {
                String[] f = line.split(" ", 4);
                // A library's own R.txt decides which names its class holds: its values are
                // replaced by aapt's, and names aapt did not produce are dropped.
                if (f.length < 4 || !values.containsKey(f[1] + " " + f[2])) continue;
                // Styleable arrays stay int[]; every other line, styleable indices included,
                // becomes int.
                String type = f[0].equals("int[]") ? "int[]" : "int";
                // The fields are public static but not final, so they are not compile-time
                // constants and javac does not inline them into callers.
                types.computeIfAbsent(f[1], k -> new TreeSet<>())
                        .add("public static " + type + " " + f[2] + " = " + values.get(f[1] + " " + f[2]) + ";");
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> p : packages.entrySet()) {
            StringBuilder b = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : p.getValue().entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue()) b.append("    ").append(field).append('\n');
                b.append("  }\n");
            }
            b.append("}\n");
            // Each class goes under generated-sources/r at its package path; e.g. a.b.c gives
            // a/b/c/R.java.
            Path out = target.resolve("generated-sources/r").resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.toString());
        }
    }

    static void writeTestConfig() throws IOException {
        // An empty assets folder is created so the path in the config exists.
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        // Written under test-classes, so it is found on the test class path as
        // com/android/tools/test_config.properties.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Properties p = new Properties();
        // The manifest and resource keys point at the app's own source files. The resource apk is
        // aapt's app.ap_ after the type swap.
        p.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        p.setProperty("android_merged_resources", base.resolve("src/main/res").toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_resource_apk", target.resolve("app.ap_").toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(out, StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    /**
     * Swaps the app's resource types 1 and 4 in a compiled resource package: in the table (type
     * names, type chunks, every reference) and in every compiled XML file.
     */
    static class ResourceTypes {
        static void swapInApk(Path apk) throws IOException {
            // Every entry is read whole into memory in archive order, together with its
            // compression method, because the same apk file is then rewritten.
            Map<String, byte[]> entries = new LinkedHashMap<>();
            Map<String, Integer> methods = new HashMap<>();
            try (ZipFile zip = new ZipFile(apk.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                    if (e.getName().equals("resources.arsc")) table(b);
                    else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) xml(b);
                    entries.put(e.getName(), data);
                    methods.put(e.getName(), e.getMethod());
                }
            }
            try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    ZipEntry z = new ZipEntry(e.getKey());
                    // A STORED entry needs its size and CRC before putNextEntry, or
                    // ZipOutputStream throws; other entries get the default deflate.
                    if (methods.get(e.getKey()) == ZipEntry.STORED) {
                        CRC32 crc = new CRC32();
                        crc.update(e.getValue());
                        z.setMethod(ZipEntry.STORED);
                        z.setSize(e.getValue().length);
                        z.setCrc(crc.getValue());
                    }
                    out.putNextEntry(z);
                    out.write(e.getValue());
                    out.closeEntry();
                }
            }
        }

        static int swapType(int type) {
            return type == 1 ? 4 : type == 4 ? 1 : type;
        }

        static int swapId(int id) {
            // Only package 0x7f ids change; e.g. 0x7f040012 is masked to 0x7f000012 and gains type
            // 1, giving 0x7f010012, while 0x01010098 is returned as is.
            return (id >>> 24) == 0x7f ? (id & 0xff00ffff) | (swapType((id >> 16) & 0xff) << 16) : id;
        }

        /** A Res_value at pos: references and attribute references get the swapped id. */
        static void value(ByteBuffer b, int pos) {
            // A value is size (2 bytes), a zero byte, the data type (1 byte) and the data (4
            // bytes). Only the four types below have their data treated as an id.
            int type = b.get(pos + 3) & 0xff;
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(pos + 4, swapId(b.getInt(pos + 4)));
        }

        static void table(ByteBuffer b) {
            // Chunks start after the table header, whose size is at +2. Each chunk's size at +4
            // steps to the next, and only the package whose id at +8 is 0x7f is changed.
            int pos = b.getShort(2) & 0xffff;
            while (pos < b.limit()) {
                int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
                if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) tablePackage(b, pos);
                pos += size;
            }
        }

        static void tablePackage(ByteBuffer b, int start) {
            // The package header holds its id at +8 and a 256-byte name from +12, so the offset of
            // the type strings is at +268, counted from the package start.
            int typeStrings = start + b.getInt(start + 8 + 4 + 256);
            // The string offsets follow the pool header. Swapping the first and fourth swaps the
            // names of types 1 and 4 without moving any string.
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            int first = b.getInt(offsets), fourth = b.getInt(offsets + 12);
            b.putInt(offsets, fourth);
            b.putInt(offsets + 12, first);
            // Child chunks run from the end of the package header to the package's end.
            int pos = start + (b.getShort(start + 2) & 0xffff), end = start + b.getInt(start + 4);
            while (pos < end) {
                int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
                // Both this chunk kind and the one below keep their type id in the byte at +8.
                if (type == 0x0202) {
                    b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                } else if (type == 0x0201) {
                    b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                    // The entry count is at +12 and the entry data start at +16. The offset array
                    // follows the chunk header, and an offset of -1 marks an absent entry.
                    int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                    for (int i = 0; i < count; i++) {
                        int offset = b.getInt(pos + header + 4 * i);
                        if (offset == -1) continue;
                        // An entry is size (2), flags (2) and key (4). Flag 0x0001 marks a map
                        // entry, with its parent id at +8, its item count at +12, and 12-byte
                        // items (attribute id, then a value) after the entry header.
                        int entry = entries + offset, flags = b.getShort(entry + 2) & 0xffff;
                        int entrySize = b.getShort(entry) & 0xffff;
                        if ((flags & 0x0001) != 0) {
                            b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
                            int maps = b.getInt(entry + 12);
                            for (int m = 0, map = entry + entrySize; m < maps; m++, map += 12) {
                                b.putInt(map, swapId(b.getInt(map)));
                                value(b, map + 4);
                            }
                        } else {
                            // A plain entry holds one value right after its entry header.
                            value(b, entry + entrySize);
                        }
                    }
                }
                pos += size;
            }
        }

        static void xml(ByteBuffer b) {
            // Same chunk walk as table, but every chunk of the file is visited.
            int pos = b.getShort(2) & 0xffff;
            while (pos < b.limit()) {
                int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
                if (type == 0x0180) {
                    // This chunk is an array of attribute ids, each swapped in place.
                    for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swapId(b.getInt(i)));
                } else if (type == 0x0102) {
                    int ext = pos + header;
                    // Attribute start, size and count are read from the extension after the
                    // header. Each attribute's typed value sits 12 bytes in, after its namespace,
                    // name and raw value.
                    int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                    int count = b.getShort(ext + 12) & 0xffff;
                    for (int i = 0; i < count; i++) value(b, ext + attrStart + i * attrSize + 12);
                } else if (type == 0x0104) {
                    // The typed value follows a 4-byte text index.
                    value(b, pos + header + 4);
                }
                pos += size;
            }
        }
    }

    /**
     * Files.walk lists a folder before its contents, so parent folders exist before their files
     * are copied. An existing file at the target makes Files.copy throw.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse-sorted paths put children before parents (a/b/c, a/b, a), so each folder is
            // empty when deleted. A missing path is a no-op.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
