// Stand-in for NeoForge's RegisterGameTestsEvent.
package net.neoforged.neoforge.event;

import java.lang.reflect.Method;
import java.util.*;

public class RegisterGameTestsEvent extends net.neoforged.bus.api.Event {
    public final List<Method> methods = new ArrayList<>();
    public void register(Class<?> testClass) {
        for (Method method : testClass.getMethods()) if (method.isAnnotationPresent(net.minecraft.gametest.framework.GameTest.class)) methods.add(method);
    }
}
