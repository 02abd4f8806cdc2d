// Stand-in for GeckoLib 3 (not its code): a queue of named animations.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, boolean loop) {
        animations.add(name + (loop ? " (loop)" : ""));
        return this;
    }
}
