// Stand-in for Minecraft 1.16.5: PersistentStateManager (data/NAME.dat files, gzipped NBT, in the world folder).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_26 {
    private final File dir;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(File dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Supplier<T> factory, String id) {
        return (T) loaded.computeIfAbsent(id, k -> {
            T state = factory.get();
            File file = new File(dir, id + ".dat");
            if (file.exists()) {
                // A read failure throws here, while Minecraft logs it and starts the state empty.
                try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
                    state.method_77(class_2487.readRoot(in).method_10562("data"));
                } catch (IOException e) { throw new UncheckedIOException(e); }
            }
            return state;
        });
    }

    /** Writes every changed state. */
    public void method_125() {
        loaded.forEach((id, state) -> {
            if (!state.method_79()) return;
            dir.mkdirs();
            class_2487 root = new class_2487();
            // Writes no DataVersion, and a failed write throws where Minecraft logs it.
            root.method_10566("data", state.method_75(new class_2487()));
            try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(new File(dir, id + ".dat"))))) {
                root.writeRoot(out);
            } catch (IOException e) { throw new UncheckedIOException(e); }
            state.method_78(false);
            System.out.println("saved data/" + id + ".dat");
        });
    }
}
