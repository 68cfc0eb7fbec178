// Stand-in for Forge's EventBus: the bus of one mod.
package net.minecraftforge.eventbus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Registration> listeners = new ArrayList<>();

    /**
     * Listeners run in the order they were added, while Forge's bus orders them by a priority.
     */
    @Override
    public <T extends Event> void addListener(Listener<T> listener) {
        listeners.add(new Registration(eventType(listener), listener));
    }

    /**
     * Forge's post returns whether the event was canceled, while this one returns nothing.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void post(Event event) {
        for (Registration registration : List.copyOf(listeners)) {
            if (registration.type().isInstance(event)) {
                ((Listener) registration.listener()).accept(event);
            }
        }
    }

    /** The parameter type of the listener, read from the serialized form the compiler gives a serializable lambda. */
    private static Class<?> eventType(Listener<?> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String signature = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            String name = signature.substring(2, signature.indexOf(';')).replace('/', '.');
            return Class.forName(name, false, listener.getClass().getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot tell the event type of " + listener, e);
        }
    }

    private record Registration(Class<?> type, Listener<?> listener) {
    }
}
