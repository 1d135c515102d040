/*
 * Tests the mod end to end. run() starts a separate server process on this test's temporary game
 * directory, sends it console commands on stdin and returns everything printed, such as "block 0
 * 64 0: Block{minecraft:wheat}[age=0]". config() writes a file before a run so that the next start
 * reads it. load() also starts the mod once inside this JVM, so what it registers on the static
 * NeoForge.EVENT_BUS answers events that two tests post directly.
 */
package com.elrolio.xpfromharvest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.file.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Each job on the stand-in server; and what its console can't send, to the mod it loaded here. */
class ServerTest {
    /**
     * ORB is the printed line of a value-1 orb dropped at the centre of POS, 0.5 above each
     * coordinate.
     */
    static final String WHEAT = "setblock 0 64 0 minecraft:wheat[age=7]", ORB = "spawned experience_orb 1 at 0.5 64.5 0.5";
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * One directory for the whole class, used by load(); dir is new for each test.
     */
    @TempDir static Path loaded;
    @TempDir Path dir;

    /**
     * Closing stdin after the last command ends the server's read loop, so readAllBytes returns
     * once the process has closed its output, stderr included.
     */
    String run(String... commands) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                Main.class.getName(), XpFromHarvest.class.getName(), "--gameDir", dir.toString()).redirectErrorStream(true).start();
        server.getOutputStream().write(String.join("\n", commands).getBytes());
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes());
    }

    /**
     * Creates config/xpfromharvest and resolves file beside it, so "xpfromharvest/minecraft.toml"
     * lands inside that folder and "xpfromharvest-common.toml" next to it. A null toml only
     * returns the path. Otherwise the whole file is replaced, so writing "Chance = 0" drops an
     * earlier crop list, which the next load resets to its default.
     */
    static Path config(Path gameDir, String file, String toml) throws Exception {
        Path path = Files.createDirectories(gameDir.resolve("config/xpfromharvest")).resolveSibling(file);
        return toml == null ? path : Files.writeString(path, toml);
    }

    /**
     * Counts occurrences of "spawned": two spawned lines split the text into three parts, giving
     * 2.
     */
    static int spawns(String out) {
        return out.split("spawned").length - 1;
    }

    @BeforeAll
    static void load() throws Exception {
        // Gives the in-process start an empty gather list, which
        // anEmptyGatherListAtStartLeavesGatheringOff relies on.
        config(loaded, "xpfromharvest/minecraft.toml", "\"Gather List\" = []");
        // Empty stdin makes Main's command loop end at once, so main returns after loading the
        // mod.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Main.main(new String[] {XpFromHarvest.class.getName(), "--gameDir", loaded.toString()});
    }

    @Test
    void breakRewardsListedStatesByChance() throws Exception {
        config(dir, "xpfromharvest-common.toml", "\"Crops List\" = [\"Block{minecraft:stone}\"]\n\"XP Amount\" = 3");
        String out = run("setblock 0 64 0 minecraft:stone", "break 0 64 0", "setblock 0 64 0 minecraft:dirt", "break 0 64 0");
        // Only stone is listed and XP Amount is 3, so breaking stone prints one orb of 3 right
        // after stone's state line, and breaking dirt prints none.
        assertTrue(out.contains("stone}\nspawned experience_orb 3 at 0.5 64.5 0.5\n") && spawns(out) == 1, out);
        config(dir, "xpfromharvest-common.toml", "Chance = 0");
        // Chance 0 stops the reward even for age-7 wheat, which the seeded minecraft.toml lists.
        assertEquals(0, spawns(run(WHEAT, "break 0 64 0")));
    }

    @Test
    void breaksOnAClientOrWithoutAPlayerGiveNothing() {
        Level client = new Level(true);
        ServerLevel level = new ServerLevel(new MinecraftServer());
        client.setBlockAndUpdate(POS, Blocks.parse("minecraft:wheat[age=7]"));
        level.setBlockAndUpdate(POS, Blocks.parse("minecraft:wheat[age=7]"));
        // Handled as a server's break, the first would fail to cast the client's level.
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(client, POS, new Player()));
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, POS, null));
        assertEquals(List.of(), level.entities);
    }

    @Test
    void firstStartWritesDefaultsThatEditsReplace() throws Exception {
        run();
        Path file = config(dir, "xpfromharvest-common.toml", null);
        String written = Files.readString(file);
        assertTrue(written.matches("#.+\n\"Crops List\" = \\[]\n#.+\n\"Gather List\" = \\[]\n#.+\nChance = 100\n"
                + "#.+\n\"XP Amount\" = 1\n#.+\n\"Simple Harvest\" = true\n#.+\n\"Curiosity Mode\" = false\n"), written);
        Files.writeString(file, written.replace("\"XP Amount\" = 1", "\"XP Amount\" = 5"));
        assertTrue(run(WHEAT, "break 0 64 0").contains("spawned experience_orb 5 "));
    }

    @Test
    void rightClickHarvestsAndReplantsListedCrops() throws Exception {
        // Simple Harvest is on by default: the click on age-7 wheat drops one wheat and a value-1
        // orb and leaves age 0. With it off, the block stays at age 7 and nothing spawns.
        assertTrue(run(WHEAT, "use 0 64 0").endsWith("[age=7]\nspawned item minecraft:wheat 1 at 0 64 0\n"
                + "spawned experience_orb 1 at 0 64 0\nblock 0 64 0: Block{minecraft:wheat}[age=0]\n"));
        config(dir, "xpfromharvest-common.toml", "\"Simple Harvest\" = false");
        assertTrue(run(WHEAT, "use 0 64 0").endsWith("[age=7]\nblock 0 64 0: Block{minecraft:wheat}[age=7]\n"));
    }

    @Test
    void sneakClickShowsTheStateInCuriosityModeOnly() throws Exception {
        String[] clicks = {"setblock 0 64 0 minecraft:stone", "use 0 64 0", "use 0 64 0 sneak"};
        assertFalse(run(clicks).contains("chat:"));
        config(dir, "xpfromharvest-common.toml", "\"Curiosity Mode\" = true");
        String out = run(clicks);
        // Only the sneak click in curiosity mode chats, exactly once, with the state's text.
        assertTrue(out.endsWith("\nchat: Block{minecraft:stone}\nblock 0 64 0: Block{minecraft:stone}\n") && out.split("chat").length == 2, out);
    }

    @Test
    void gatheringRewardsOnlyAChangeMadeByTheClick() throws Exception {
        String bush = "setblock 0 64 0 minecraft:sweet_berry_bush[age=3]", pick = "use 0 64 0 minecraft:sweet_berry_bush[age=1]";
        // The plain click leaves age 3 and the spectator's pick must not reward, so the one orb
        // comes only from the first pick.
        String out = run(bush, "use 0 64 0", pick, bush, "gamemode spectator", pick);
        assertTrue(out.contains("3]\n" + ORB + "\nblock 0 64 0: Block{minecraft:sweet_berry_bush}[age=1]") && spawns(out) == 1, out);
    }

    @Test
    void anEmptyGatherListAtStartLeavesGatheringOff() {
        // Set after load() started with an empty gather list; the test expects this later change
        // not to turn gathering on.
        Config.gatherList = List.of("Block{minecraft:sweet_berry_bush}[age=3]");
        ServerLevel level = new ServerLevel(new MinecraftServer());
        level.setBlockAndUpdate(POS, Blocks.parse("minecraft:sweet_berry_bush[age=3]"));
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(new Player(), level, POS));
        level.setBlockAndUpdate(POS, Blocks.parse("minecraft:sweet_berry_bush[age=1]"));
        level.getServer().runAllTasks();
        assertEquals(List.of(), level.entities);
    }

    @Test
    void presetSeedsAFileWhoseEditsAreUsed() throws Exception {
        assertTrue(run(WHEAT, "break 0 64 0").contains(ORB));
        Path file = config(dir, "xpfromharvest/minecraft.toml", null);
        String written = Files.readString(file);
        // The seeded file has commented sections for minecraft's crops and blocks and ends with an
        // age-3 entry.
        assertTrue(written.matches("(?s)#Crops of minecraft.+#Blocks of minecraft.+\\[age=3]\"]\n"), written);
        Files.writeString(file, written.replace("wheat}[age=7]", "wheat}[age=6]"));
        String out = run(WHEAT, "break 0 64 0", "setblock 0 64 0 minecraft:wheat[age=6]", "break 0 64 0");
        // After the edit, age 7 no longer rewards and age 6 does, exactly once.
        assertTrue(out.contains("6]\n" + ORB) && spawns(out) == 1, out);
    }

    @Test
    void gameTestsAreRegisteredAndPass() throws Exception {
        assertTrue(run("test runall").matches("(?s).*found com.elrolio.xpfromharvest.HarvestGameTests, methods=1\n"
                + "test harvestReplantsGrownCrop passed\n1 passed, 0 failed\n"));
    }
}
