package net.fabricmc.fabric.api.networking.v1;

/* Stand-in for Fabric API's PacketSender: where a connection's packets go (nothing is sent in the stand-in). */
public interface PacketSender {
}
