// Stand-in for GeckoLib 3 (not its code): something with animations. GeckoLib's renderer, which
// would drive them, is not part of the stand-in.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    void registerControllers(AnimationData data);

    AnimationFactory getFactory();
}
