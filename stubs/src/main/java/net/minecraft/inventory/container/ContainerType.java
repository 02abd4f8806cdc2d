// Stand-in for Minecraft 1.16.5 (not the game's code): the kinds of container screens.
package net.minecraft.inventory.container;

public class ContainerType<T extends Container> {
    public static final ContainerType<ChestContainer> field_221508_b = new ContainerType<>();
}
