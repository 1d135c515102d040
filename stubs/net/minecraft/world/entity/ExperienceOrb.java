// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
    private final int value;
    /**
     * The level argument is ignored.
     */
    public ExperienceOrb(net.minecraft.world.level.Level level, double x, double y, double z, int value) { super(x, y, z); this.value = value; }
    public String toString() { return "experience_orb " + value + " " + at(); }
}
