// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    private final String id;
    public Item(String id) { this.id = id; }
    public String toString() { return id; }
}
