package standin;

/*
 * The stand-in loader's server thread (not a Minecraft class): runs queued tasks (console commands)
 * and ticks the server 20 times a second (in client mode a client frame after each tick) until asked to stop,
 * then shuts the server down.
 */

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class ServerThread extends Thread {
    private static final long TICK_NANOS = 50_000_000L;

    private final MinecraftServer server;
    private final class_310 client;
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private volatile boolean stopRequested;
    private volatile Throwable crash;

    /** A server thread that also runs a client frame (with its tick) after each server tick (client mode), or none if null. */
    public ServerThread(MinecraftServer server, class_310 client) {
        super("Server thread");
        this.server = server;
        this.client = client;
    }

    /** Runs the task on the server thread before the next tick. */
    public void submit(Runnable task) {
        tasks.add(task);
    }

    /** Finishes the queued tasks, then stops the server. */
    public void requestStop() {
        stopRequested = true;
        LockSupport.unpark(this);
    }

    /** What stopped the server early, or null. */
    public Throwable crash() {
        return crash;
    }

    @Override
    public void run() {
        try {
            long nextTick = System.nanoTime();
            while (!stopRequested) {
                runTasks();
                long deadline = nextTick + TICK_NANOS;
                server.method_3748(() -> System.nanoTime() < deadline);
                if (client != null) {
                    client.method_1523(true);
                }
                nextTick = Math.max(deadline, System.nanoTime() - 2 * TICK_NANOS);
                while (!stopRequested && System.nanoTime() < nextTick && tasks.isEmpty()) {
                    LockSupport.parkNanos(Math.min(nextTick - System.nanoTime(), 5_000_000L));
                }
            }
            runTasks();
        } catch (Throwable t) {
            crash = t;
            System.err.println("Encountered an unexpected exception on the server thread");
            t.printStackTrace();
        } finally {
            server.method_3782();
        }
    }

    private void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
