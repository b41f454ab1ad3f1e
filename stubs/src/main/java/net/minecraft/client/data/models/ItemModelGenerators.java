// Stand-in for Minecraft.
package net.minecraft.client.data.models;

public final class ItemModelGenerators {
}
