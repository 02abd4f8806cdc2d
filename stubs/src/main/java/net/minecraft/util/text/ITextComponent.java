// Stand-in for Minecraft 1.16.5 (not the game's code): a text shown to players.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150261_e();

    static ITextComponent func_244388_a(String text) { return new StringTextComponent(text); }
}
