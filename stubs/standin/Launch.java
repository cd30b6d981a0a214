// Stand-in for the NeoForge and Forge launch: Minecraft, NeoForge and Forge cannot be had here.
package standin;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

/**
 * Boots the real Mixin with the configs that {@code META-INF/neoforge.mods.toml} names,
 * constructs every {@code @Mod} class as NeoForge and Forge do, then starts the stand-in game on
 * the pack folders given, topmost first. Never touches a game class directly, so that each one
 * is loaded transformed.
 */
public final class Launch {

    private static final Set<String> MOD_ANNOTATIONS =
            Set.of("Lnet/neoforged/fml/common/Mod;", "Lnet/minecraftforge/fml/common/Mod;");

    private Launch() {}

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Path modsToml = Path.of(Launch.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
        Matcher config = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
        while (config.find()) {
            Mixins.addConfiguration(config.group(1));
        }
        // Without these phases no mixin is applied, and no error is given.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        StandInMixinService service = (StandInMixinService) MixinService.getService();
        TransformingClassLoader loader = service.loader;
        loader.transformer = service.createTransformer();
        Thread.currentThread().setContextClassLoader(loader);

        try (Stream<Path> files = Files.walk(modsToml.getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null
                        && node.visibleAnnotations.stream().anyMatch(a -> MOD_ANNOTATIONS.contains(a.desc))) {
                    loader.loadClass(node.name.replace('/', '.')).getConstructor().newInstance();
                }
            }
        }
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
