// Stand-in for WiEngine's FlipXTransition.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class FlipXTransition extends TransitionScene {
    private FlipXTransition(Scene inScene) {
        super(inScene);
    }

    /**
     * Duration ignored; WiEngine animates over it.
     */
    public static FlipXTransition make(float duration, Scene inScene) {
        return new FlipXTransition(inScene);
    }
}
