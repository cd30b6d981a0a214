package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Starts the stand-in game in a fresh JVM, as the README's start command does, on packs made here. */
final class StandInGame {

    private StandInGame() {}

    /** Writes {@code textures/gui/sprites/<sprite>.png} of width x height, and its mcmeta when given. */
    static void sprite(Path pack, String sprite, int width, int height, String mcmeta) throws IOException {
        Path png = pack.resolve("assets/minecraft/textures/gui/sprites/" + sprite + ".png");
        Files.createDirectories(png.getParent());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", png.toFile());
        if (mcmeta != null) {
            Files.writeString(Path.of(png + ".mcmeta"), mcmeta);
        }
    }

    /** Every line the start prints for the packs, topmost first; it must end cleanly. */
    static List<String> start(Path... packs) throws Exception {
        // Under Surefire, java.class.path may hold only the booter jar.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath, "standin.Launch"));
        for (Path pack : packs) {
            command.add(pack.toString());
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output.lines().toList();
    }
}
