// Stand-in for Minecraft's Resource: Minecraft cannot be had here.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** One file of one pack. */
public final class Resource {

    private final String packId;
    private final Path file;

    public Resource(String packId, Path file) {
        this.packId = packId;
        this.file = file;
    }

    /** The pack's id, which is its folder name. */
    public String m_215506_() {
        return packId;
    }

    public InputStream m_215507_() throws IOException {
        return Files.newInputStream(file);
    }

    public BufferedReader openAsReader() throws IOException {
        return Files.newBufferedReader(file);
    }

    public BufferedReader m_215508_() throws IOException {
        return openAsReader();
    }
}
