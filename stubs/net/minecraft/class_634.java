// Stand-in for Minecraft 1.16.5: ClientPlayNetworkHandler (the loopback needs no connection object).
package net.minecraft;

public class class_634 {
}
