package com.lc.gueasdjfkl.scene;

import com.lc.gueasdjfkl.layer.GameLayer;
import com.wiyun.engine.nodes.Scene;

public class GameScene extends Scene {
    private static GameScene scene;

    private GameScene() {
        addChild(new GameLayer());
    }

    /**
     * The one game scene, made on first use and kept; its layer is GameLayer.instance.
     */
    public static GameScene make() {
        if (scene == null) {
            scene = new GameScene();
        }
        return scene;
    }
}
