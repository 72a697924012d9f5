/*
 * Runs each named AAR or JAR through a Jetifier processor built from the default config, writing
 * the result under the same file name in a fresh temporary directory and then moving it over the
 * input. A path that is not a regular file stops the run with an exception, and archives handled
 * before it stay rewritten.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Rewrites android.support.* references to AndroidX in the given AARs/JARs, in place (Jetifier, as AGP does). */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String a : args) {
            File in = new File(a);
            if (!in.isFile()) throw new IllegalArgumentException("no such file: " + a);
            File tmp = new File(Files.createTempDirectory("jetify").toFile(), in.getName());
            p.transform2(Set.of(new FileMapping(in, tmp)), true, false);
            Files.move(tmp.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + in.getName());
        }
    }
}
