// Build step run by Maven (exec-maven-plugin) in generate-sources:
//  1. unpacks each AAR's classes.jar into target/classes (test AARs into target/test-classes)
//     and its res/ into target/aar-res/<name>/res;
//  2. runs Debian's aapt once over the app's and every library's resources, writing the app's R,
//     the resource package (resources.ap_, with manifest and assets) and the symbol list R.txt;
//  3. writes each library package's R from the names in its own R.txt with the ids of that run;
//  4. writes com/android/tools/test_config.properties, from which Robolectric loads the package.
// Usage: java AndroidResources.java <basedir> <build dir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    public static void main(String[] args) throws Exception {
        // Arguments are positional: base directory, build directory, then the framework APK that
        // aapt links against.
        Path base = Paths.get(args[0]), out = Paths.get(args[1]), framework = Paths.get(args[2]);
        Path resOut = out.resolve("aar-res"), gen = out.resolve("generated-sources/r");
        // A TreeMap writes the library R classes in package order; two AARs declaring the same
        // package keep only the later R.txt.
        Map<String, Path> libraries = new TreeMap<>(); // package -> R.txt
        List<Path> libraryRes = new ArrayList<>();
        // Main AARs put their classes on the app class path, test AARs on the test class path;
        // both unpack their other files under aar-res by AAR name.
        for (String[] set : new String[][] {{"main", "classes"}, {"test", "test-classes"}}) {
            Path dir = out.resolve("aars").resolve(set[0]);
            if (!Files.isDirectory(dir)) continue;
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path aar : aars) {
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path target = resOut.resolve(name);
                    unpack(aar, out.resolve(set[1]), target);
                    // Test AARs contribute classes only: no R class and no resource directory for
                    // aapt.
                    if (set[0].equals("test")) continue;
                    Path manifest = target.resolve("AndroidManifest.xml");
                    Path rTxt = target.resolve("R.txt");
                    // A library without a manifest or with an empty R.txt gets no R class, though
                    // its res directory is still passed to aapt.
                    if (Files.exists(manifest) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                        // The first package attribute in the manifest text names the library's R
                        // package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                        if (m.find()) libraries.put(m.group(1), rTxt);
                    }
                    if (Files.isDirectory(target.resolve("res"))) libraryRes.add(target.resolve("res"));
                }
            }
        }
        Files.createDirectories(gen);
        Path symbols = out.resolve("aapt");
        Files.createDirectories(symbols);
        // -m creates the package directories under -J, and --auto-add-overlay lets later -S
        // directories add new resources instead of only overriding. aapt is found on the PATH.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        // The app's res comes first, so it wins over a library resource of the same type and name.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path res : libraryRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's output to the build log; a non-zero exit fails the build with the
        // full command.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Map<String, String> ids = new HashMap<>(); // "type name" -> value
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable value such as "{ 0x7f010001, 0x7f010002 }" whole in
            // p[3]; the key is "type name", e.g. "drawable icon".
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        for (Map.Entry<String, Path> library : libraries.entrySet()) {
            writeR(gen, library.getKey(), Files.readAllLines(library.getValue()), ids);
        }

        // Robolectric loads the resource package, manifest and package name from this fixed path
        // on the test class path.
        Path config = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.norraria.demon_wallpaper\n");
    }

    /** Extracts classes.jar into classes, and the rest of the AAR into target, once per AAR. */
    static void unpack(Path aar, Path classes, Path target) throws IOException {
        Path stamp = target.resolve(".unpacked");
        // Skips when the stamp is at least as new as the AAR; an AAR replaced after its stamp was
        // written is unpacked again, overwriting files.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                if (e.getName().equals("classes.jar")) {
                    // The outer stream is positioned at the jar's bytes, so wrapping it reads the
                    // nested jar in place without a temporary file.
                    extract(new ZipInputStream(zip), classes);
                } else {
                    Path file = target.resolve(e.getName()).normalize();
                    // Entries whose normalized path leaves target are skipped.
                    if (!file.startsWith(target)) continue;
                    Files.createDirectories(file.getParent());
                    // Copying from a ZipInputStream stops at the end of the current entry, so the
                    // loop moves on to the next one.
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Creates target even when the AAR held only classes.jar, so the stamp can be written.
        Files.createDirectories(target);
        Files.writeString(stamp, "");
    }

    static void extract(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries such as jar manifests and signatures are kept out of the shared
            // classes directory.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path file = dir.resolve(e.getName()).normalize();
            if (!file.startsWith(dir)) continue;
            Files.createDirectories(file.getParent());
            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Writes package.R with the symbols the library's R.txt names, valued as in the app's run. */
    static void writeR(Path gen, String pkg, List<String> names, Map<String, String> ids) throws IOException {
        // A TreeMap orders the inner classes by resource type.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : names) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String value = ids.get(p[1] + " " + p[2]);
            // Names absent from the app's run, i.e. without a value in its R.txt, are left out of
            // this library's R.
            if (value == null) continue;
            // For int[] the value keeps its braces from R.txt, so "new int[]" plus "{ 0x7f010001
            // }" forms an array initializer.
            String javaType = p[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(p[1], t -> new StringBuilder())
                    .append("    public static final ").append(javaType).append(' ').append(p[2])
                    .append(" = ").append(javaType.equals("int[]") ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n")
                .append(body).append("  }\n"));
        java.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java, StandardCharsets.UTF_8);
    }
}
