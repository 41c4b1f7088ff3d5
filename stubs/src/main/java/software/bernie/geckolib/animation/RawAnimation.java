package software.bernie.geckolib.animation;

/* Stand-in for GeckoLib's RawAnimation: an animation a controller can be set to play. */

public final class RawAnimation {
    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        return this;
    }
}
