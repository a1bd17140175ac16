// Stand-in for Forge's IEventBus: a listener whose cast fails skips the event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Object> listeners = new ArrayList<>();

    public <E> void addListener(Consumer<E> listener) { listeners.add(listener); }
    public void register(Class<?> subscriber) { listeners.add(subscriber); }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        for (Object listener : listeners) {
            // Each lambda gets every event, a failed cast skipping it; Forge filters by type.
            if (listener instanceof Consumer consumer) try { consumer.accept(event); } catch (ClassCastException otherEvent) {}
            else for (Method method : ((Class<?>) listener).getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                    try { method.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
    }
}
