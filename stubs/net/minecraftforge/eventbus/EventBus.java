package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's event bus: a registered object's @SubscribeEvent instance methods, or a
 * registered class's static ones, get each posted event of their parameter's type.
 */
public class EventBus {
    private record Listener(Object owner, Method method) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object owner) {
        boolean isClass = owner instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) owner : owner.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(owner, method));
            }
        }
    }

    public void unregister(Object owner) {
        listeners.removeIf(listener -> listener.owner == owner);
    }

    /** Returns whether the event was cancelled; a cancelled event reaches no later listener. */
    public boolean post(Event event) {
        // Listeners run in registration order only, since this stub has no priorities.
        for (Listener listener : List.copyOf(listeners)) {
            // A cancelled event stops every later listener here, while Forge still calls listeners
            // that receive cancelled events.
            if (event.isCanceled()) break;
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.owner instanceof Class ? null : listener.owner, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }
        return event.isCanceled();
    }
}
