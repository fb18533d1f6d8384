// Stand-in for WiEngine's TopSlideInTransition.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TopSlideInTransition extends TransitionScene {
    private TopSlideInTransition(Scene inScene) {
        super(inScene);
    }

    /**
     * Duration ignored; WiEngine animates over it.
     */
    public static TopSlideInTransition make(float duration, Scene inScene) {
        return new TopSlideInTransition(inScene);
    }
}
