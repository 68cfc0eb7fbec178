// Stand-in for Forge's IEventBus: hands each posted event to the listeners that take its type.
package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

public interface IEventBus {
    /** Keeps a listener; the event type it takes is read from the listener itself. */
    <T extends Event> void addListener(Listener<T> listener);

    /** Hands the event to every listener of its type, in the order they were added. */
    void post(Event event);

    /** A listener whose event type can be read back while the program runs. */
    interface Listener<T extends Event> extends Consumer<T>, Serializable {
    }
}
