package com.elrolio.xpfromharvest;

import net.neoforged.neoforge.event.RegisterGameTestsEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registers the game tests through reflection, so the mod still loads when the
 * test class or {@code RegisterGameTestsEvent.register(Class<?>)} is missing;
 * in that case the failure is only logged.
 */
public final class GameTestRegistration {
    private static final Logger LOGGER = LogManager.getLogger();

    private GameTestRegistration() {}

    public static void register(RegisterGameTestsEvent event) {
        try {
            // Looked up by name so that a missing class is logged, not a load failure.
            Class<?> testClass = Class.forName("com.elrolio.xpfromharvest.HarvestGameTests");
            LOGGER.info("[GameTest] found {}, methods={}", testClass.getName(), testClass.getDeclaredMethods().length);
            // The method is looked up on the event's runtime class. A missing method ends up in
            // the second catch.
            event.getClass().getMethod("register", Class.class).invoke(event, testClass);
        } catch (ClassNotFoundException e) {
            LOGGER.error("[GameTest] HarvestGameTests NOT on classpath", e);
        } catch (ReflectiveOperationException e) {
            // Also catches exceptions thrown inside register itself, which are logged under this
            // same message.
            LOGGER.error("[GameTest] register(Class) not available on this NeoForge", e);
        }
    }
}
