/*
 * Runs as one straight pass in main, with each step reading files the previous step wrote. After
 * parsing options into the static opt map (which path, fingerprint and run read later), it
 * compares a digest of all inputs with the one saved last time and stops early when nothing
 * changed. Otherwise it wipes the previous outputs and extracts the AAR jars. It then rewrites
 * each library's res/ through sanitize and fixXml, compiles and links everything with aapt2, and
 * turns the merged R.txt into library R classes through SymbolTable and writeLibraryR.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin at generate-sources as a JDK single-file program
 * ({@code java src/build/AndroidPrep.java key=value ...}); it needs nothing but the JDK and Debian's aapt package.
 *
 * <ol>
 * <li>Unpacks the AARs Maven resolved (path lists written by dependency:build-classpath, in Maven's order) and
 *     extracts their classes.jar and libs/*.jar into target/classes (AARs only the tests use: target/test-classes),
 *     so javac, kotlinc, surefire and exec see them like the app's own classes.</li>
 * <li>Makes the AARs' res/ digestible for Debian's aapt2 (Android 10, linking against the API 29 framework-res.apk):
 *     drops qualifier dirs for API levels above the framework's (-v30 and up), inlines aapt2's newer
 *     {@code <macro>} resources, and removes references to framework attributes the API 29 framework lacks.</li>
 * <li>Compiles app and library resources with aapt2 and links them (libraries as overlays, the app last, so the
 *     app wins) into resources.ap_ (binary resources + manifest + assets, for Robolectric) and the app's R.java.</li>
 * <li>Writes one R.java per library package (the library's own symbols from its R.txt, ids from the linked table),
 *     because library code reads e.g. androidx.appcompat.R$styleable at run time.</li>
 * </ol>
 * Re-runs only when an input changed (fingerprint in the work dir).
 */
public class AndroidPrep {
    /**
     * Mixed into the fingerprint first, so changing it forces a full rerun even when no input file
     * changed.
     */
    static final String VERSION = "6";
    /**
     * Options from the command line in argument order; a repeated key keeps its last value.
     * fingerprint hashes the whole map's text, so any option change forces a rerun.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Matches a trailing API qualifier in a resource dir name: "values-v31" gives 31 and
     * "drawable-night-v8" gives 8, while "values-v21-land" does not match because the pattern is
     * anchored at the end.
     */
    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");

    /**
     * Each argument is split at its first '=', so "extraPackages=a=b" stores the key extraPackages
     * with the value "a=b". An argument without '=' aborts before any file is touched.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.nanoTime();
        Path work = path("work");
        Path classes = path("classes"), testClasses = path("testClasses");
        Path sourceManifest = path("manifest"), res = path("res"), assets = path("assets");
        Path manifest = path("mergedManifest");
        Path gen = path("gen"), apk = path("apk");
        // Tool names default to bare command names, which ProcessBuilder resolves through the
        // PATH.
        String aapt2 = opt.getOrDefault("aapt2", "aapt2"), aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = path("framework");
        if (!Files.isRegularFile(framework))
            throw new FileNotFoundException(framework + " is missing: apt-get install aapt android-framework-res");

        // A missing list file yields an empty list, so a module without AARs still runs.
        List<Path> mainAars = readList(path("aars"));
        List<Path> testAars = new ArrayList<>(readList(path("testAars")));
        // An AAR on both lists counts as main only, so it is extracted once into classes and its
        // resources take part in the link.
        testAars.removeAll(mainAars);

        // ---- up-to-date check ----
        String extraPackages = opt.getOrDefault("extraPackages", "");
        // The script itself (self) is hashed too, so editing it forces a rerun. extraPackages is
        // appended to the digest in plain text, on top of being part of opt.
        String fp = fingerprint(mainAars, testAars, sourceManifest, res, assets, framework, path("self")) + extraPackages;
        Path fpFile = work.resolve("fingerprint.txt");
        Path probeFile = work.resolve("probe.txt");
        // Skips only if the digest matches and every output still exists, including the probe
        // path. That path is the first .class written last time, so wiping the class directory
        // while the work dir survives still triggers a rerun.
        if (Files.exists(fpFile) && Files.readString(fpFile).equals(fp) && Files.exists(apk) && Files.isDirectory(gen)
                && Files.exists(manifest)
                && Files.exists(probeFile) && Files.exists(Paths.get(Files.readString(probeFile).trim()))) {
            log("android resources and AAR classes are up to date");
            return;
        }
        // remove the classes extracted last time, so that a dropped or updated AAR leaves nothing stale behind
        Path extractedList = work.resolve("extracted.txt");
        // The list lives inside work, so it must be read before deleteTree(work) below. Blank
        // lines are ignored, and entries already gone are tolerated by deleteIfExists.
        if (Files.exists(extractedList))
            for (String f : Files.readAllLines(extractedList)) if (!f.isBlank()) Files.deleteIfExists(Paths.get(f));
        // gen is wiped as well, so R classes of libraries that were dropped do not linger.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        // ---- 0. the manifest aapt2 and Robolectric read: AGP-era manifests have no package="", the namespace
        //         comes from the build file; inject it (library manifests are not merged: Robolectric needs none)
        String namespace = opt.getOrDefault("namespace", "").trim();
        String manifestText = Files.readString(sourceManifest);
        String declared = manifestPackage(sourceManifest);
        // When the manifest declares no package, namespace is mandatory and is inserted as the
        // first attribute: "<manifest xmlns:android=..." becomes "<manifest package=\"x.y\"
        // xmlns:android=...". quoteReplacement keeps a '$' in the namespace literal.
        if (declared == null) {
            if (namespace.isEmpty()) throw new IllegalArgumentException(sourceManifest + " has no package=\"\": pass namespace=...");
            manifestText = manifestText.replaceFirst("<manifest\\b", Matcher.quoteReplacement("<manifest package=\"" + namespace + "\""));
        }
        // A non-empty namespace wins over a declared package; when the two differ, the link step
        // adds --custom-package so R.java lands in the namespace.
        String appPackage = namespace.isEmpty() ? declared : namespace;
        Files.createDirectories(manifest.getParent());
        Files.writeString(manifest, manifestText);

        // ---- 1. unpack AARs, extract their classes ----
        List<Lib> libs = new ArrayList<>();
        List<String> extracted = new ArrayList<>();
        // Only main AARs become Lib entries used for resources and R classes; test-only AARs below
        // contribute classes to testClasses and nothing else.
        for (Path aar : mainAars) {
            Lib lib = unpack(aar, work.resolve("aar"));
            extractJars(lib.dir, classes, extracted);
            libs.add(lib);
        }
        for (Path aar : testAars) extractJars(unpack(aar, work.resolve("aar-test")).dir, testClasses, extracted);
        // Records every file written, for the cleanup at the start of the next run.
        Files.write(extractedList, extracted);
        // Falls back to the apk path when no .class file was extracted, so the up-to-date check
        // then depends only on the apk existing.
        Files.writeString(probeFile, extracted.stream().filter(f -> f.endsWith(".class")).findFirst().orElse(apk.toString()));

        // ---- 2. sanitize library resources for the API level of the framework-res we link against ----
        Framework fw = Framework.load(aapt, framework);
        // Macros are gathered from every library before any file is rewritten, because a library
        // may reference a macro another one defines. A name defined twice keeps the later
        // library's definition.
        Map<String, String> macros = new HashMap<>();
        for (Lib lib : libs) if (lib.res != null) collectMacros(lib.res, macros);
        Stats st = new Stats();
        for (Lib lib : libs) {
            if (lib.res == null) continue;
            // Libraries without a non-empty res/ keep cleanRes null, and the compile step skips
            // them.
            lib.cleanRes = lib.dir.resolve("res-aapt2");
            sanitize(lib.res, lib.cleanRes, fw, macros, st);
        }

        // ---- 3. aapt2 compile + link ----
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        List<String> overlays = new ArrayList<>();
        List<List<String>> compiles = new ArrayList<>();
        for (Lib lib : libs) {
            // Skips libraries whose sanitized tree is missing or has no regular file left, e.g.
            // when all of its dirs were qualified above the framework API.
            if (lib.cleanRes == null || !Files.isDirectory(lib.cleanRes) || isEmptyDir(lib.cleanRes)) continue;
            Path out = flat.resolve(lib.name + ".zip");
            compiles.add(List.of(aapt2, "compile", "--dir", lib.cleanRes.toString(), "-o", out.toString()));
            overlays.add(out.toString());
        }
        // Compiles run in parallel. Each failure is turned into a value so every compile finishes,
        // then the first collected exception is rethrown.
        for (Exception e : compiles.parallelStream().map(c -> { try { run(c); return null; } catch (Exception x) { return x; } })
                .filter(Objects::nonNull).collect(Collectors.toList())) throw e;
        Collections.reverse(overlays); // Maven lists dependents before their dependencies: lowest priority first for -R
        Path appFlat = flat.resolve("app.zip");
        // The app's own res is compiled only if it holds at least one file, and it gets no
        // sanitizing pass.
        if (Files.isDirectory(res) && !isEmptyDir(res)) {
            run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", appFlat.toString()));
            overlays.add(appFlat.toString()); // last = highest priority
        }
        Files.createDirectories(apk.getParent());
        // --output-text-symbols writes the merged R.txt that step 4 reads as the source of final
        // ids. --auto-add-overlay lets overlays define resources that no earlier input declares.
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(),
                "-I", framework.toString(), "--manifest", manifest.toString(),
                "--auto-add-overlay", "--java", gen.toString(),
                "--output-text-symbols", work.resolve("R.txt").toString()));
        if (declared != null && !declared.equals(appPackage)) { link.add("--custom-package"); link.add(appPackage); }
        if (!extraPackages.isEmpty()) { link.add("--extra-packages"); link.add(extraPackages); }
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        for (String o : overlays) { link.add("-R"); link.add(o); }
        // The exact command is saved in the work dir so a failed link can be rerun by hand.
        Files.writeString(work.resolve("aapt2-link.txt"), String.join(" ", link) + "\n");
        run(link);

        // ---- 4. one R class per library package ----
        SymbolTable table = SymbolTable.parse(work.resolve("R.txt"));
        // Seeded with the app package so a library sharing it gets no second R.java. Each other
        // package is written once, by the first library that declares it.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        int rClasses = 0;
        List<String> missing = new ArrayList<>();
        for (Lib lib : libs) {
            if (lib.pkg == null || !done.add(lib.pkg)) continue;
            Path rtxt = lib.dir.resolve("R.txt");
            // Libraries without any symbols get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            writeLibraryR(lib.pkg, SymbolTable.parse(rtxt), table, gen, missing);
            rClasses++;
        }

        // Written only after every step has succeeded, so a run that failed midway is repeated
        // next time instead of being reported as up to date.
        Files.writeString(fpFile, fp);
        // The example list shows at most five of the unresolved symbols.
        log(String.format("%d AARs (+%d test-only) unpacked; %d res dirs above API %d dropped; %d macros inlined; "
                        + "%d references to attrs missing from API %d removed; %d library R classes; "
                        + "%d library symbols not in the linked table (id 0)%s; %.1fs",
                libs.size(), testAars.size(), st.droppedDirs, fw.api, st.macroRefs, st.removedRefs, fw.api,
                rClasses, missing.size(),
                missing.isEmpty() ? "" : " e.g. " + missing.subList(0, Math.min(5, missing.size())),
                (System.nanoTime() - t0) / 1e9));
    }

    // ------------------------------------------------------------------ AARs

    static class Lib {
        /**
         * name is the AAR file name without .aar and also names its unpack dir and its flat zip.
         * pkg is the manifest package or null. res is set only for a non-empty res/ dir, and
         * cleanRes only once sanitizing starts.
         */
        String name, pkg;
        Path dir, res, cleanRes;
    }

    /**
     * Unzips every entry of the AAR into a dir named after its file name, e.g. foo.aar into
     * into/foo, then reads its package and records its res dir if that holds files.
     */
    static Lib unpack(Path aar, Path into) throws IOException {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        lib.dir = into.resolve(lib.name);
        unzip(aar, lib.dir, n -> true);
        Path m = lib.dir.resolve("AndroidManifest.xml");
        if (Files.exists(m)) lib.pkg = manifestPackage(m);
        Path r = lib.dir.resolve("res");
        if (Files.isDirectory(r) && !isEmptyDir(r)) lib.res = r;
        return lib;
    }

    /** Extracts classes.jar and libs/*.jar of an unpacked AAR into dest, adding the files written to {@code written}. */
    static void extractJars(Path aarDir, Path dest, List<String> written) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libsDir = aarDir.resolve("libs");
        if (Files.isDirectory(libsDir))
            try (Stream<Path> s = Files.list(libsDir)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        for (Path jar : jars)
            unzip(jar, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                    && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"), written);
    }

    /**
     * Overload for callers that do not track the written files.
     */
    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        unzip(zip, dest, keep, new ArrayList<>());
    }

    /** Unzips the entries {@code keep} accepts, adding the files written to {@code written}. */
    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep, List<String> written) throws IOException {
        // Entries are resolved against the absolute, normalized dest, so an entry like "../x"
        // lands outside root and aborts the extraction with an IOException.
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!keep.test(e.getName())) continue;
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                // Directory entries only create dirs and are not recorded in written, so the
                // cleanup list holds files only.
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies the current entry's bytes from the stream, replacing a file an earlier
                // jar wrote.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                written.add(out.toString());
            }
        }
    }

    // ------------------------------------------------------------------ framework symbols

    static class Framework {
        /**
         * Platform API level taken from the badging sdkVersion; sanitize drops qualifier dirs
         * above it.
         */
        int api;
        final Set<String> names = new HashSet<>(); // "attr/lStar", "color/system_accent1_0", ...

        /**
         * Runs aapt twice on the framework apk. Badging supplies sdkVersion, and a missing one
         * throws. The resource dump follows, where a line like "spec resource 0x...
         * android:attr/lStar: ..." adds "attr/lStar" to names.
         */
        static Framework load(String aapt, Path apk) throws Exception {
            Framework fw = new Framework();
            Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(capture(List.of(aapt, "dump", "badging", apk.toString())));
            if (!m.find()) throw new IllegalStateException("no sdkVersion in aapt dump badging " + apk);
            fw.api = Integer.parseInt(m.group(1));
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):");
            for (String line : capture(List.of(aapt, "dump", "resources", apk.toString())).split("\n")) {
                Matcher s = spec.matcher(line);
                if (s.find()) fw.names.add(s.group(1) + "/" + s.group(2));
            }
            return fw;
        }

        /**
         * Only attr entries are consulted; a name listed under any other type does not count.
         */
        boolean hasAttr(String name) { return names.contains("attr/" + name); }
    }

    // ------------------------------------------------------------------ resource sanitizing

    static class Stats { int droppedDirs, macroRefs, removedRefs; }

    /**
     * Non-greedy and DOTALL, so each <macro name="x">...</macro> block, even one spanning lines,
     * is matched on its own. The pattern allows no attribute besides name.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    /**
     * The leading \s* is part of the match, so removing a declaration also removes the indentation
     * and line break before it.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("\\s*<attr\\s+name=\"android:(\\w+)\"\\s*/>");
    /**
     * Matches a whole style item with an android: name, body included, e.g. <item
     * name="android:foo">1</item>.
     */
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"\\s*>.*?</item>", Pattern.DOTALL);
    /**
     * Matches one android:name="value" attribute with its leading whitespace, as found on elements
     * in layout and drawable XML.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    /**
     * Scans only .xml files directly inside values* dirs. Each macro body is trimmed, and a later
     * definition of the same name replaces an earlier one.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.filter(p -> p.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        Matcher m = MACRO_DEF.matcher(Files.readString(f));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
        }
    }

    /**
     * Copies res into out dir by dir in sorted order. A dir whose trailing -vN exceeds fw.api is
     * skipped and counted, e.g. values-v31 against API 29, while values-v29 is kept. Non-XML files
     * are copied unchanged, and XML files are rewritten by fixXml. values* dirs are treated as
     * resource tables and every other dir as element XML.
     */
    static void sanitize(Path res, Path out, Framework fw, Map<String, String> macros, Stats st) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) {
                String dirName = d.getFileName().toString();
                Matcher v = QUALIFIER_API.matcher(dirName);
                if (v.find() && Integer.parseInt(v.group(1)) > fw.api) { st.droppedDirs++; continue; }
                boolean values = dirName.startsWith("values");
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path target = out.resolve(dirName).resolve(f.getFileName().toString());
                        Files.createDirectories(target.getParent());
                        // Files.copy without REPLACE_EXISTING relies on out being fresh, which
                        // main ensures by deleting the work dir first.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
                        String text = Files.readString(f);
                        String fixed = fixXml(text, values, fw, macros, st);
                        Files.writeString(target, fixed);
                    }
                }
            }
        }
    }

    /**
     * Definitions are stripped from values files because collectMacros already gathered them.
     * References are replaced in up to ten passes, so a macro whose body names another macro
     * resolves too; a reference still left after ten passes stays in the text. An unknown macro
     * name throws. Finally, android: names the framework lacks are removed, using the table
     * patterns for values files and the attribute pattern elsewhere.
     */
    static String fixXml(String text, boolean values, Framework fw, Map<String, String> macros, Stats st) {
        if (values) text = MACRO_DEF.matcher(text).replaceAll("");
        for (int round = 0; text.contains("@macro/") && round < 10; round++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String val = macros.get(m.group(1));
                if (val == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1));
                st.macroRefs++;
                m.appendReplacement(sb, Matcher.quoteReplacement(val));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        if (values) {
            text = removeMissing(text, ANDROID_ATTR_DECL, fw, st);
            text = removeMissing(text, ANDROID_STYLE_ITEM, fw, st);
        } else {
            text = removeMissing(text, ANDROID_XML_ATTR, fw, st);
        }
        return text;
    }

    /**
     * Rebuilds the text match by match. A match whose android: name is a framework attr is written
     * back verbatim; any other is replaced by nothing and counted. For example, android:foo="x" is
     * dropped unless names contains "attr/foo".
     */
    static String removeMissing(String text, Pattern p, Framework fw, Stats st) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            if (fw.hasAttr(m.group(1))) m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            else { st.removedRefs++; m.appendReplacement(sb, ""); }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ------------------------------------------------------------------ R classes

    /** Parsed R.txt: "type/name" -> id for plain ints; styleables with their attrs in index order. */
    static class SymbolTable {
        /**
         * Plain int symbols keyed "type/name", e.g. "attr/colorPrimary", in file order.
         */
        final Map<String, Integer> ints = new LinkedHashMap<>();
        /**
         * Styleable arrays by name, holding attr ids in the order the R.txt lists them.
         */
        final Map<String, int[]> arrays = new LinkedHashMap<>();
        final Map<String, LinkedHashMap<String, Integer>> children = new LinkedHashMap<>(); // styleable -> child field -> index

        /**
         * Reads R.txt lines of three forms. "int[] styleable Foo { 0x..., 0x... }" starts an
         * array, "int styleable Foo_bar 1" maps a child to its array index, and "int attr bar
         * 0x..." becomes ints["attr/bar"]. Splitting into at most four tokens keeps an int[]
         * line's brace body in one token, and an empty body gives an empty array.
         */
        static SymbolTable parse(Path rtxt) throws IOException {
            SymbolTable t = new SymbolTable();
            String current = null;
            for (String line : Files.readAllLines(rtxt)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] w = line.split("\\s+", 4);
                if (w[0].equals("int[]")) {
                    current = w[2];
                    String body = line.substring(line.indexOf('{') + 1, line.lastIndexOf('}')).trim();
                    int[] ids = body.isEmpty() ? new int[0]
                            : Arrays.stream(body.split(",")).map(String::trim).mapToInt(AndroidPrep::parseInt).toArray();
                    t.arrays.put(current, ids);
                    t.children.put(current, new LinkedHashMap<>());
                } else if (w[1].equals("styleable")) {
                    // A child normally follows its own array. If it does not, ownerOf picks the
                    // longest prefixing array name, so with arrays Foo and Foo_Bar the child
                    // Foo_Bar_baz belongs to Foo_Bar.
                    String owner = current != null && w[2].startsWith(current + "_") ? current : ownerOf(t, w[2]);
                    t.children.get(owner).put(w[2], parseInt(w[3]));
                } else {
                    t.ints.put(w[1] + "/" + w[2], parseInt(w[3]));
                }
            }
            return t;
        }

        /**
         * Picks the longest array name s such that child starts with s + "_"; when none matches it
         * throws.
         */
        static String ownerOf(SymbolTable t, String child) {
            String best = null;
            for (String s : t.arrays.keySet())
                if (child.startsWith(s + "_") && (best == null || s.length() > best.length())) best = s;
            if (best == null) throw new IllegalStateException("no styleable for " + child);
            return best;
        }

        /** attr id of a styleable child field in this table, or null. */
        Integer attrOf(String styleable, String child) {
            Map<String, Integer> c = children.get(styleable);
            if (c == null || !c.containsKey(child)) return null;
            // The child's value is an index into its array, so the attr id is read at that
            // position: Foo_bar = 1 gives Foo's second id.
            return arrays.get(styleable)[c.get(child)];
        }
    }

    /**
     * Hex ids are parsed as long and narrowed, so values at or above 0x80000000 still parse, as
     * negative ints with the same bits. Decimal text, as used for styleable indexes, goes through
     * Integer.parseInt.
     */
    static int parseInt(String s) {
        s = s.trim();
        return s.startsWith("0x") ? (int) Long.parseLong(s.substring(2), 16) : Integer.parseInt(s);
    }

    /**
     * Builds pkg.R with one nested class per resource type, taking every name from the library's
     * R.txt and every id from the app's linked table. Names the table lacks get id 0 and are added
     * to missing. The TreeMap orders the nested classes by type name.
     */
    static void writeLibraryR(String pkg, SymbolTable lib, SymbolTable app, Path gen, List<String> missing) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (Map.Entry<String, Integer> e : lib.ints.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(type.length() + 1);
            Integer id = app.ints.get(e.getKey());
            if (id == null) { missing.add(pkg + ".R." + type + "." + name); id = 0; }
            classes.computeIfAbsent(type, k -> new StringBuilder())
                    .append("    public static final int ").append(name).append(" = 0x").append(Integer.toHexString(id)).append(";\n");
        }
        StringBuilder sty = new StringBuilder();
        for (Map.Entry<String, LinkedHashMap<String, Integer>> s : lib.children.entrySet()) {
            String styleable = s.getKey();
            // attr id for each child: from the linked table; android:* attrs the API 29 framework lacks keep the
            // id the library was built with (its R.txt carries real ids for framework attrs)
            Map<String, Integer> attrOf = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> c : s.getValue().entrySet()) {
                String child = c.getKey();
                Integer id = app.attrOf(styleable, child);
                if (id == null) {
                    // The child name minus the "Styleable_" prefix is the attr name, e.g.
                    // Foo_android_text gives android_text.
                    String attrName = child.substring(styleable.length() + 1);
                    int libId = lib.arrays.get(styleable)[c.getValue()];
                    // Framework attrs appear as android_*. When the linked table has no entry for
                    // such a child, the library's own nonzero id is kept; any other attr is looked
                    // up as a plain attr symbol.
                    if (attrName.startsWith("android_") && libId != 0) id = libId;
                    else id = app.ints.get("attr/" + attrName);
                    if (id == null) { missing.add(pkg + ".R.styleable." + child); id = 0; }
                }
                attrOf.put(child, id);
            }
            // The array is rebuilt from the resolved ids, deduplicated and sorted as unsigned
            // values, and each child constant becomes its id's position in it. E.g. b=0x7f010002,
            // a=0x7f010001 and android_text=0x01010001 give {0x1010001, 0x7f010001, 0x7f010002},
            // with android_text=0, a=1 and b=2. Unresolved children share a single 0 entry.
            List<Integer> ids = attrOf.values().stream().distinct()
                    .sorted(Comparator.comparingLong(i -> i & 0xffffffffL)).collect(Collectors.toList());
            sty.append("    public static final int[] ").append(styleable).append(" = {")
                    .append(ids.stream().map(i -> "0x" + Integer.toHexString(i)).collect(Collectors.joining(", ")))
                    .append("};\n");
            for (Map.Entry<String, Integer> c : attrOf.entrySet())
                sty.append("    public static final int ").append(c.getKey()).append(" = ").append(ids.indexOf(c.getValue())).append(";\n");
        }
        if (sty.length() > 0) classes.put("styleable", sty);
        StringBuilder src = new StringBuilder("/* Generated by src/build/AndroidPrep.java from the AAR's R.txt and the linked resource table. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            src.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
                    .append("() {}\n").append(c.getValue()).append("  }\n");
        src.append("}\n");
        // The file goes under gen at the package path, e.g. a.b.c becomes a/b/c/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    // ------------------------------------------------------------------ utilities

    static Path path(String key) {
        // Every required option is read through here, and a missing key fails with the option's
        // name.
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return Paths.get(v);
    }

    /**
     * Splits on the platform path separator, matching the classpath-style list. A missing file or
     * blank entries yield no paths.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Returns the first package="..." attribute found anywhere in the text, or null when there is
     * none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Hashes a text listing of VERSION, the option map and, for every regular file under each
     * input path, its path, size and modification time; file contents are not read. A missing path
     * contributes "<path> -". The "--test--" marker separates main from test AARs, so moving an
     * AAR between the lists changes the digest.
     */
    static String fingerprint(List<Path> main, List<Path> test, Path... more) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        StringBuilder sb = new StringBuilder(VERSION).append('\n').append(opt).append('\n');
        List<Path> all = new ArrayList<>(main);
        all.add(Paths.get("--test--"));
        all.addAll(test);
        all.addAll(Arrays.asList(more));
        for (Path p : all) {
            if (!Files.exists(p)) { sb.append(p).append(" -\n"); continue; }
            try (Stream<Path> s = Files.walk(p)) {
                // Sorting makes the listing, and therefore the digest, independent of walk order.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        // The digest comes back as 64 lowercase hex characters.
        return HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A tree containing only empty subdirectories counts as empty.
     */
    static boolean isEmptyDir(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    /**
     * Reverse order puts children before their parents, so each directory is already empty when it
     * is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read to the end before waitFor, so a chatty tool cannot
        // stall on a full pipe. The output is printed on failure, or on success when verbose=true.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed (exit " + rc + "): " + String.join(" ", cmd));
        }
        if (!out.isBlank() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(out);
    }

    /**
     * Works like run, but returns the merged output and puts it in the exception on a nonzero
     * exit.
     */
    static String capture(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd) + "\n" + out);
        return out;
    }

    static void log(String s) { System.out.println("[android-prep] " + s); }
}
