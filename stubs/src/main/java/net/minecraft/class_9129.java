package net.minecraft;

/* Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): a packet buffer that carries the registry manager. */
public class class_9129 extends class_2540 {
    private final class_5455 registryManager;

    public class_9129(io.netty.buffer.ByteBuf buf, class_5455 registryManager) {
        super(buf);
        this.registryManager = registryManager;
    }

    /** getRegistryManager */
    public class_5455 method_56349() {
        return registryManager;
    }
}
