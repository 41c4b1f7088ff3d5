package software.bernie.geckolib.animation;

/* Stand-in for GeckoLib's PlayState: whether a controller keeps playing. */
public enum PlayState {
    CONTINUE,
    STOP
}
