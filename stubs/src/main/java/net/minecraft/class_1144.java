package net.minecraft;

/* Stand-in for Minecraft's SoundManager (intermediary class_1144): no audio; a played sound counts as playing until stopped. */

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    /** play */
    public void method_4873(class_1113 sound) {
        if (!playing.contains(sound)) {
            playing.add(sound);
        }
    }

    /** isPlaying */
    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    /** stop */
    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    /** Host entry: the sounds playing now, oldest first. */
    public List<class_1113> playing() {
        return List.copyOf(playing);
    }
}
