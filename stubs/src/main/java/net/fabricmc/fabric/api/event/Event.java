// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    /** type is the callback interface; its one method, called on the invoker, is called on every callback. */
    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            try {
                for (T callback : callbacks) method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Results are always null here; Fabric builds each event's invoker from its own
            // factory.
            return null;
        }));
    }

    public void register(T callback) { callbacks.add(callback); }
    public T invoker() { return invoker; }
}
