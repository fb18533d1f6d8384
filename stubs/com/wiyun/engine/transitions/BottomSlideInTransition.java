// Stand-in for WiEngine's BottomSlideInTransition.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class BottomSlideInTransition extends TransitionScene {
    private BottomSlideInTransition(Scene inScene) {
        super(inScene);
    }

    /**
     * Duration ignored; WiEngine animates over it.
     */
    public static BottomSlideInTransition make(float duration, Scene inScene) {
        return new BottomSlideInTransition(inScene);
    }
}
