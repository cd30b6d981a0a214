// Stand-in for Minecraft's ResourceManager: Minecraft cannot be had here.
package net.minecraft.server.packs.resources;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Reads pack folders, topmost first; a file lives at {@code <pack>/assets/<namespace>/<path>}. */
public final class ResourceManager {

    private final List<Path> packs;

    public ResourceManager(List<Path> packs) {
        this.packs = packs;
    }

    /** The file from the topmost pack that has it. */
    public Optional<Resource> getResource(ResourceLocation location) {
        List<Resource> stack = m_213829_(location);
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack.get(stack.size() - 1));
    }

    /** The file from every pack that has it, lowest-priority pack first and topmost last, as the game stacks them. */
    public List<Resource> m_213829_(ResourceLocation location) {
        List<Resource> stack = new ArrayList<>();
        for (Path pack : packs) {
            Path file = pack.resolve("assets").resolve(location.getNamespace()).resolve(location.getPath());
            if (Files.isRegularFile(file)) {
                stack.add(0, new Resource(pack.getFileName().toString(), file));
            }
        }
        return stack;
    }
}
