package com.lc.gueasdjfkl.scene;

import com.lc.gueasdjfkl.layer.MainLayer;
import com.wiyun.engine.nodes.Scene;

public class MainScene extends Scene {
    private static MainScene scene;

    private MainScene() {
        addChild(new MainLayer());
    }

    /**
     * The one main scene, made on first use and kept.
     */
    public static MainScene make() {
        if (scene == null) {
            scene = new MainScene();
        }
        return scene;
    }
}
