/*
 * Rewrites a compiled LogisticsCenter class in place so that its loadRouterMap method registers
 * each route table class found under the routes directory. main gathers the matching class names
 * and sorts them, then passes the class through ASM, wrapping only loadRouterMap, so that an LDC
 * of each name plus a static register call go in before every RETURN. The rewritten bytes
 * overwrite the original file.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Does at build time what ARouter's Gradle plugin (arouter-register) does: writes a register(name) call for each
 * compiled route table (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*) into
 * LogisticsCenter.loadRouterMap(), so ARouter.init loads the tables without scanning an APK's dex files.
 * usage: java ARouterRegister.java CLASSES_DIR
 */
public class ARouterRegister {
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        File[] tables = classes.resolve("com/alibaba/android/arouter/routes").toFile().listFiles();
        List<String> names = new ArrayList<>();
        if (tables != null) {
            for (File f : tables) {
                String n = f.getName();
                // Only Root, Providers and Interceptors tables with no further dollar sign in the
                // suffix match, so Group tables and nested classes stay out; e.g.
                // ARouter$$Root$$app.class becomes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app after its six-character
                // ".class" is cut.
                if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                    names.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6));
                }
            }
        }
        // Sorting gives the same call order on every run, whatever order listFiles returns.
        names.sort(null);
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // With flags 0, ASM computes neither max stack nor frames, hence the visitMaxs adjustment
        // below.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Inserting before each RETURN makes every exit of loadRouterMap register
                        // all tables; with no names the method stays as it was.
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each injected call pushes one string first, so the stack needs at least
                        // one slot.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter route tables registered: " + names.size());
    }
}
