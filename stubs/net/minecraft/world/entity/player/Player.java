// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;

public class Player {
    public boolean shiftKeyDown, spectator;
    public final List<Component> messages = new ArrayList<>();
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean isSpectator() { return spectator; }
    /**
     * Only collects messages; nothing is sent.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
