// Stand-in for the mod loader's class loader: Minecraft, NeoForge and Forge cannot be had here.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads the game, the mod and the stand-in game child-first, passing each class through Mixin's
 * transformer; everything else comes from the parent.
 */
final class TransformingClassLoader extends ClassLoader {

    private static final String[] CHILD_FIRST = {"net.minecraft.", "com.mojang.", "meow.tooltipfix."};

    /**
     * Mixin classes, which must never be loaded as they are. Mixin leaves accessor and invoker
     * interfaces out, since the game casts to them.
     */
    final Set<String> invalid = new HashSet<>();
    IMixinTransformer transformer;

    TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean childFirst = false;
        for (String prefix : CHILD_FIRST) {
            childFirst |= name.startsWith(prefix);
        }
        if (!childFirst) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = bytes(name);
                if (invalid.contains(name)) {
                    throw new ClassNotFoundException(name + " is a mixin class and cannot be loaded directly");
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    /** The class file as the parent holds it, untransformed. */
    byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }
}
