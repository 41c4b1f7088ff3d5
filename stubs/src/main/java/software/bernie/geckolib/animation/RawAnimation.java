package software.bernie.geckolib.animation;

/* Stand-in for GeckoLib's RawAnimation: an ordered list of named animation stages with their loop kind. */

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationList.add(new Stage(animationName, "play_once"));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        animationList.add(new Stage(animationName, "loop"));
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        animationList.add(new Stage(animationName, "hold_on_last_frame"));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return animationList;
    }

    /** One stage: the animation's name and how it loops. */
    public record Stage(String animationName, String loopType) {
    }
}
