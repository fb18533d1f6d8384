package com.lc.gueasdjfkl;

import com.lc.gueasdjfkl.scene.GameScene;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.scene.StageScene;
import com.lc.gueasdjfkl.scene.ToolShopScene;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does, and reads what a scene shows. */
public class Game {

    /** A new process: the kept scenes are gone, the saved preferences stay. */
    public static MainActivity launch() throws Exception {
        for (Class<?> kept : new Class<?>[] { MainScene.class, StageScene.class, GameScene.class, ToolShopScene.class }) {
            Field scene = kept.getDeclaredField("scene");
            scene.setAccessible(true);
            scene.set(null, null);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts of the visible labels under node, in drawing order. */
    public static List<String> texts(Node node) {
        List<String> texts = new ArrayList<String>();
        if (node.isVisible()) {
            if (node instanceof Label) {
                texts.add(((Label) node).getText());
            } else if (node instanceof AtlasLabel) {
                texts.add(((AtlasLabel) node).getText());
            }
            for (Node child : node.getChildren()) {
                texts.addAll(texts(child));
            }
        }
        return texts;
    }
}
