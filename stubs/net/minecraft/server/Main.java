// Stand-in for Minecraft's server: it loads the mods named, then runs a player's console commands.
package net.minecraft.server;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        Path gameDir = Path.of("");
        List<ModContainer> mods = new ArrayList<>();
        // Mods come only from class names given here, each needing an (IEventBus, ModContainer)
        // constructor; NeoForge discovers mods from their metadata instead.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) { gameDir = Path.of(args[++i]); continue; }
            Class<?> type = Class.forName(args[i]);
            ModContainer mod = new ModContainer(type.getAnnotation(Mod.class).value(), BusBuilder.builder().build());
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.getEventBus(), mod);
            mods.add(mod);
        }
        RegisterGameTestsEvent tests = new RegisterGameTestsEvent();
        for (ModContainer mod : mods) for (ModConfig config : mod.configs) config.load(gameDir);
        for (ModContainer mod : mods) mod.getEventBus().post(new FMLCommonSetupEvent());
        for (ModContainer mod : mods) mod.getEventBus().post(tests);

        ServerLevel level = new ServerLevel(new MinecraftServer());
        Player player = new Player();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split("\\s+");
            BlockPos pos = null;
            try {
                if (w[0].matches("setblock|break|use")) pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                switch (w[0].matches("gamemode|test") ? String.join(" ", w) : w[0]) {
                    case "setblock" -> level.setBlockAndUpdate(pos, Blocks.parse(w[4]));
                    case "break" -> {
                        NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, player));
                        // The block is cleared even if a handler canceled the event; in the game,
                        // a canceled break leaves the block in place.
                        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                    }
                    case "use" -> {
                        String last = w[w.length - 1];
                        player.shiftKeyDown = w.length > 4 && w[4].equals("sneak");
                        boolean canceled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, pos)).isCanceled();
                        player.shiftKeyDown = false;
                        // A STATE stands in for the block's own reaction to the click, which a canceled click skips.
                        if (!canceled && w.length > 4 && !last.equals("sneak")) level.setBlockAndUpdate(pos, Blocks.parse(last));
                        level.getServer().runAllTasks();
                    }
                    // Only survival and spectator are known here; other modes get the
                    // unknown-command message.
                    case "gamemode survival", "gamemode spectator" -> player.spectator = w[1].equals("spectator");
                    case "test runall" -> runTests(tests.methods);
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Can't run \"" + line + "\": " + e.getMessage());
                continue;
            }
            level.entities.forEach(e -> System.out.println("spawned " + e));
            player.messages.forEach(m -> System.out.println("chat: " + m.getString()));
            level.entities.clear();
            player.messages.clear();
            if (pos != null) System.out.println("block " + w[1] + " " + w[2] + " " + w[3] + ": " + level.getBlockState(pos));
        }
    }

    private static void runTests(List<Method> methods) {
        int passed = 0;
        for (Method method : methods) {
            GameTestHelper helper = new GameTestHelper(new ServerLevel(new MinecraftServer()));
            String failure = "did not succeed";
            try { method.invoke(null, helper); } catch (Exception e) { failure = String.valueOf(e.getCause()); helper.succeeded = false; }
            System.out.println("test " + method.getName() + (helper.succeeded ? " passed" : " failed: " + failure));
            if (helper.succeeded) passed++;
        }
        System.out.println(passed + " passed, " + (methods.size() - passed) + " failed");
    }
}
