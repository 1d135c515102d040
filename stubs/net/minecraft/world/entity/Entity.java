// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public abstract class Entity {
    private final double x, y, z;
    /**
     * Minecraft's Entity is built from a type and level instead.
     */
    protected Entity(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(double x, double y, double z) { return Math.pow(x - this.x, 2) + Math.pow(y - this.y, 2) + Math.pow(z - this.z, 2); }
    protected String at() { return ("at " + x + " " + y + " " + z + " ").replace(".0 ", " ").trim(); }
}
