import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes one R.java per library package holding only the symbols listed in that library's R.txt,
 * with the ids that aapt gave them in the merged app (read from aapt's --output-text-symbols R.txt).
 * usage: java GenR.java APP_R.txt OUT_DIR package=path/to/lib/R.txt ...   (a package without R.txt gets every symbol)
 */
public class GenR {
    public static void main(String[] args) throws IOException {
        // type -> name -> "int"|"int[]" + value
        Map<String, Map<String, String[]>> app = parse(Files.readAllLines(Paths.get(args[0])));
        Path out = Paths.get(args[1]);
        for (int i = 2; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            String pkg = kv[0];
            Path rtxt = kv.length > 1 ? Paths.get(kv[1]) : null;
            Map<String, Map<String, String[]>> want = rtxt != null && Files.isRegularFile(rtxt) ? parse(Files.readAllLines(rtxt)) : app;
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(file))) {
                w.println("package " + pkg + ";\n\npublic final class R {");
                for (Map.Entry<String, Map<String, String[]>> t : want.entrySet()) {
                    Map<String, String[]> have = app.get(t.getKey());
                    if (have == null) continue;
                    w.println("  public static final class " + t.getKey() + " {");
                    for (String name : t.getValue().keySet()) {
                        String[] v = have.get(name);
                        if (v == null) continue; // not in the merged table
                        if (v[0].equals("int[]")) w.println("    public static final int[] " + name + " = " + v[1] + ";");
                        else w.println("    public static final int " + name + " = " + v[1] + ";");
                    }
                    w.println("  }");
                }
                w.println("}");
            }
        }
    }

    static Map<String, Map<String, String[]>> parse(List<String> lines) {
        Map<String, Map<String, String[]>> m = new TreeMap<>();
        for (String l : lines) {
            String[] p = l.trim().split(" ", 4); // int|int[] type name value
            if (p.length < 4) continue;
            m.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], new String[] {p[0], p[3]});
        }
        return m;
    }
}
