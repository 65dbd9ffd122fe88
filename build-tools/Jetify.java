import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

/**
 * What Gradle's Jetifier does for an AAR built against the old support library (SmartRefreshLayout
 * 2.x): rewrites its classes' references from android.support.* to the AndroidX names, using the
 * type map that the served jetifier-core jar ships (default.generated.config).
 * Usage: java Jetify.java <jetifier-core.jar> <classes dir>   (rewrites the .class files in place)
 */
public class Jetify {
    private static final Pattern SLASHED = Pattern.compile("android/support/[A-Za-z0-9_/]+");
    private static final Pattern DOTTED = Pattern.compile("android\\.support\\.[A-Za-z0-9_.]+");

    public static void main(String[] args) throws IOException {
        Map<String, String> types = types(Paths.get(args[0]));
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(Paths.get(args[1]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in, types);
            if (out != null) {
                Files.write(p, out);
                changed++;
            }
        }
        System.out.println("Jetify: " + changed + " of " + classes.size() + " classes rewritten in " + args[1]);
    }

    private static Map<String, String> types(Path jetifierCore) throws IOException {
        Map<String, String> map = new HashMap<>();
        try (ZipFile zip = new ZipFile(jetifierCore.toFile());
             InputStream is = zip.getInputStream(zip.getEntry("default.generated.config"))) {
            String config = new String(is.readAllBytes(), StandardCharsets.UTF_8);
            String typesBlock = config.substring(config.indexOf("\"types\""));
            Matcher m = Pattern.compile("\"(android/support/[^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(typesBlock);
            while (m.find()) {
                map.putIfAbsent(m.group(1), m.group(2));
            }
        }
        return map;
    }

    /** The class file with its constant pool's strings mapped, or null when nothing changes. */
    private static byte[] rewrite(byte[] bytes, Map<String, String> types) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    String mapped = map(s, types);
                    changed |= !mapped.equals(s);
                    out.writeUTF(mapped);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) {
            return null;
        }
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }

    private static String map(String s, Map<String, String> types) {
        if (!s.contains("android/support/") && !s.contains("android.support.")) {
            return s;
        }
        StringBuffer sb = new StringBuffer();
        Matcher m = SLASHED.matcher(s);
        while (m.find()) {
            String to = types.get(m.group());
            m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to : m.group()));
        }
        m.appendTail(sb);
        String slashedDone = sb.toString();
        sb = new StringBuffer();
        m = DOTTED.matcher(slashedDone);
        while (m.find()) {
            String to = types.get(m.group().replace('.', '/'));
            m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to.replace('/', '.') : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
