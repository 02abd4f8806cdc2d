// Stand-in for Forge 1.16.5's event bus (not Forge's code).
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
