// Stand-in for Fabric API: the packet sender handed to receivers (the loopback answers through send instead).
package net.fabricmc.fabric.api.networking.v1;

/**
 * Empty here; Fabric API's sender can send packets.
 */
public interface PacketSender {
}
