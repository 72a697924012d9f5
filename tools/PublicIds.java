import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes a values/public.xml that pins the ids given by the first commit's R.java / R$*.java files, for each
 * resource that the merged table defines (read from a first aapt pass's --output-text-symbols R.txt).
 * anim stays out: its ids are 0x7f01xxxx, and aapt1 keeps type 1 for attr.
 * usage: java PublicIds.java APP_R.txt SRC_DIR OUT.xml
 */
public class PublicIds {
    public static void main(String[] args) throws IOException {
        Set<String> defined = new HashSet<>();
        for (String l : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = l.trim().split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) defined.add(p[1] + "/" + p[2]);
        }
        Pattern cls = Pattern.compile("class (\\w+) "), val = Pattern.compile("int (\\w+) = (-?\\d+);");
        TreeMap<Long, String> pins = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Paths.get(args[1]))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (!name.equals("R.java") && !name.startsWith("R$")) continue;
                String type = name.startsWith("R$") ? name.substring(2, name.length() - 5) : null;
                for (String l : Files.readAllLines(f)) {
                    Matcher c = cls.matcher(l);
                    if (name.equals("R.java") && c.find() && !c.group(1).equals("R")) type = c.group(1);
                    Matcher v = val.matcher(l);
                    if (v.find() && type != null && !type.equals("anim") && defined.contains(type + "/" + v.group(1))) {
                        pins.put(Long.parseLong(v.group(2)) & 0xffffffffL, type + "\" name=\"" + v.group(1));
                    }
                }
            }
        }
        Path out = Paths.get(args[2]);
        Files.createDirectories(out.getParent());
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(out))) {
            w.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>");
            pins.forEach((id, tn) -> w.printf("    <public type=\"%s\" id=\"0x%08x\" />%n", tn, id));
            w.println("</resources>");
        }
    }
}
