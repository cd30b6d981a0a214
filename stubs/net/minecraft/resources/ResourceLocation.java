// Stand-in for Minecraft's ResourceLocation: Minecraft cannot be had here.
package net.minecraft.resources;

/** A namespaced id, {@code namespace:path}, under both the Mojang and the legacy names. */
public final class ResourceLocation {

    private final String namespace;
    private final String path;

    /**
     * No check is made here: empty strings or illegal characters are kept, where the game's
     * ResourceLocation throws ResourceLocationException on them.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String m_135827_() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location
                && namespace.equals(location.namespace) && path.equals(location.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ':' + path;
    }
}
