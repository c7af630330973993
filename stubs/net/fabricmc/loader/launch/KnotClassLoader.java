// Stand-in for Fabric Loader: the Knot class loader, which defines game and mod classes itself after the Mixin transformer.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

final class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "io.netty.", "org.apache.", "org.junit.", "org.opentest4j.", "net.fabricmc.loader."};

    static {
        registerAsParallelCapable();
    }

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = classBytes(getParent(), name);
                if (bytes == null) throw new ClassNotFoundException(name);
                byte[] out = MixinServiceKnot.transformer.transformClassBytes(name, name, bytes);
                if (!Arrays.equals(bytes, out)) System.out.println("[Knot] mixins applied to " + name);
                c = defineClass(name, out, 0, out.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The untransformed bytes of a class (dotted or slashed name) as found on the class path, or null. */
    static byte[] classBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
