package net.fabricmc.fabric.api.event;

/* Stand-in for Fabric API's Event: a list of listeners and an invoker that calls them in order. */
public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
