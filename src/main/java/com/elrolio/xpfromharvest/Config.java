/*
 * Declares the mod's common config values and, on each accepted load, copies them into public
 * static fields that the rest of the mod reads. onLoad acts on a load of SPEC, or of any other
 * config that Compat.onLoad accepts, and then rereads every value. Each list is therefore this
 * file's entries followed by Compat's. Until the first such load, the lists are empty, the chance
 * and amount are zero and both switches are off.
 */
package com.elrolio.xpfromharvest;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The main config file; its lists are followed by those of Compat's files. */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.ConfigValue<List<? extends String>> CROPS = BUILDER
            .comment("Block states that give experience when broken, as a sneak-click shows them")
            .defineList("Crops List", List.of(), o -> o instanceof String);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> GATHER = BUILDER
            .comment("Block states that give experience when a right-click changes them")
            .defineList("Gather List", List.of(), o -> o instanceof String);
    private static final ModConfigSpec.IntValue CHANCE = BUILDER
            .comment("Percent chance of the experience")
            .defineInRange("Chance", 100, 0, 100);
    private static final ModConfigSpec.IntValue XP_AMOUNT = BUILDER
            .comment("Experience given each time")
            .defineInRange("XP Amount", 1, 0, Integer.MAX_VALUE);
    private static final ModConfigSpec.BooleanValue SIMPLE_HARVEST = BUILDER
            .comment("Right-clicking a listed crop harvests and replants it")
            .define("Simple Harvest", true);
    private static final ModConfigSpec.BooleanValue CURIOSITY_MODE = BUILDER
            .comment("Sneak-clicking a block shows its state")
            .define("Curiosity Mode", false);

    /**
     * Must follow every define, since static fields initialize in text order.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static List<String> cropList = List.of();
    public static List<String> gatherList = List.of();
    public static int chance;
    public static int xpAmount;
    public static boolean simpleHarvest;
    public static boolean curiosityMode;

    /**
     * Whole-string equality, so an entry for wheat at age 7 does not match the same block at age
     * 6.
     */
    static boolean matches(List<? extends String> list, String state) {
        return list.contains(state);
    }

    static void onLoad(ModConfigEvent.Loading event) {
        // Compat.onLoad is only asked about configs other than SPEC; the && short-circuits for our
        // own file.
        if (event.getConfig().getSpec() != SPEC && !Compat.onLoad(event.getConfig())) return;
        // Copied so that addAll below does not alter the list the config value returned.
        cropList = new ArrayList<>(CROPS.get());
        cropList.addAll(Compat.crops());
        gatherList = new ArrayList<>(GATHER.get());
        gatherList.addAll(Compat.gather());
        chance = CHANCE.get();
        xpAmount = XP_AMOUNT.get();
        simpleHarvest = SIMPLE_HARVEST.get();
        curiosityMode = CURIOSITY_MODE.get();
    }
}
