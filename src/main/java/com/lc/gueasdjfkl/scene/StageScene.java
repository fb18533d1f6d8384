package com.lc.gueasdjfkl.scene;

import com.lc.gueasdjfkl.layer.StageLayer;
import com.wiyun.engine.nodes.Scene;

public class StageScene extends Scene {
    private static StageScene scene;
    private StageLayer layer = new StageLayer();

    private StageScene() {
        addChild(layer);
    }

    /**
     * The one stage scene, made on first use and kept.
     */
    public static StageScene make() {
        if (scene == null) {
            scene = new StageScene();
        }
        return scene;
    }

    /**
     * Opens the groups earned since the list was built, then shows every stage's lock and stars.
     */
    public void refreshStages() {
        layer.unlockStage();
        layer.unlockExtraStageOnBuyAllStage();
        layer.refreshStages();
    }
}
