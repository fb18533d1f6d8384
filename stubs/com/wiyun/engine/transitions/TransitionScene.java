// Stand-in for WiEngine's TransitionScene: a scene that leads to its in-scene; nothing is animated.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TransitionScene extends Scene {
    private final Scene inScene;

    protected TransitionScene(Scene inScene) {
        this.inScene = inScene;
    }

    public Scene getInScene() {
        return inScene;
    }
}
