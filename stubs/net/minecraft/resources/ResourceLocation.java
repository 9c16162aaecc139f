// Stand-in for Minecraft's id, namespace:path.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    protected ResourceLocation(String id) {
        int colon = id.indexOf(':');
        if (!id.substring(0, Math.max(colon, 0)).matches("[a-z0-9_.-]*") || !id.substring(colon + 1).matches("[a-z0-9_./-]*")) {
            // Minecraft throws its own ResourceLocationException here, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Bad id: " + id);
        }
        this.id = colon < 1 ? "minecraft:" + id.substring(colon + 1) : id;
    }

    public static ResourceLocation parse(String id) { return new ResourceLocation(id); }
    @Override public boolean equals(Object other) { return other instanceof ResourceLocation location && location.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return id; }
}
