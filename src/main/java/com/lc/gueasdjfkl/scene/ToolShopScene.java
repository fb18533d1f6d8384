/*
 * Keeps one shop scene holding a ToolShopLayer, made on the first make call and reused after that.
 * updateCoins asks that layer to refresh its counts.
 */
package com.lc.gueasdjfkl.scene;

import com.lc.gueasdjfkl.layer.ToolShopLayer;
import com.wiyun.engine.nodes.Scene;

public class ToolShopScene extends Scene {
    private static ToolShopScene scene;
    private ToolShopLayer layer = new ToolShopLayer();

    private ToolShopScene() {
        addChild(layer);
    }

    /**
     * The one shop scene, made on first use and kept.
     */
    public static ToolShopScene make() {
        if (scene == null) {
            scene = new ToolShopScene();
        }
        return scene;
    }

    public void updateCoins() {
        layer.updateCount();
    }
}
