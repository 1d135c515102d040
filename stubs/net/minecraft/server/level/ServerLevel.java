// Stand-in for Minecraft's ServerLevel: it keeps its entities.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerLevel extends net.minecraft.world.level.Level {
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    public MinecraftServer getServer() { return server; }
    /**
     * Only stores the entity, without the game's join event or checks.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }
}
