// Stand-in for Minecraft 1.16.5 (not the game's code): the math helpers the mod calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
    public static float func_76129_c(float value) { return (float) Math.sqrt(value); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    /** A random int from min to max, both included. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** Linear interpolation from start to end. */
    public static float func_219799_g(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
