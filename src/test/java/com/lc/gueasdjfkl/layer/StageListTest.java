/*
 * Robolectric checks of the stage list and its unlock rule. A fresh start opens stages 1 to 3 of
 * 158, and stages 4 to 6 open when each of stages 1 to 3 has at least 80% of its words done; one
 * stage at 60% keeps them locked. Buying all stages opens every block. The helpers read state off
 * each StageBlock's children: child 0 is the touch button, children 2 to 4 are the stars and the
 * last child is the lock sprite.
 */
package com.lc.gueasdjfkl.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lc.gueasdjfkl.Game;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.entity.StageData;
import com.lc.gueasdjfkl.scene.GameScene;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.scene.StageScene;
import com.lc.gueasdjfkl.sprite.StageBlock;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StageListTest {

    /**
     * Also used by ShopTest to reach the main menu.
     */
    static MainLayer mainMenu() {
        return (MainLayer) MainScene.make().getChildren().get(0);
    }

    static StageLayer stageList() {
        return (StageLayer) StageScene.make().getChildren().get(0);
    }

    /** The lock is the block's top child, shown while the stage is locked. */
    static boolean locked(int stage) {
        // stages is looked up by stage number: the test reads get(158) while its size is 158.
        List<?> parts = stageList().stages.get(stage).getChildren();
        return ((Sprite) parts.get(parts.size() - 1)).isVisible();
    }

    static void touch(int stage) {
        ((Button) stageList().stages.get(stage).getChildren().get(0)).performClick();
    }

    /** Completes the first words of a stage until it has the given share of its words. */
    static void complete(int stage, float share) {
        StageData data = StageManager.instance.getStageDatas().get(stage);
        // ceil rounds the share up: 0.8 of a 12-word stage completes words 0 to 9.
        for (int i = 0; i < Math.ceil(share * StageManager.instance.mapWordCounts.get(stage)); i++) {
            data.complateWord(i, 10);
        }
        StageManager.instance.saveCurrentStageData(stage);
    }

    @Test
    public void freshStartOpensTheFirstThreeStages() throws Exception {
        Game.launch();
        mainMenu().onNewGameClicked();
        assertTrue(Director.getInstance().getRunningScene() instanceof StageScene);
        assertEquals(158, stageList().stages.size());
        assertFalse(locked(1) || locked(2) || locked(3));
        assertTrue(locked(4));
        assertEquals(List.of("1", "2", "158"), List.of(texts(1), texts(2), texts(158)));

        // Touching locked stage 4 must leave the list running; touching open stage 2 must start a
        // game and record 2 as the last stage.
        touch(4);
        assertTrue(Director.getInstance().getRunningScene() instanceof StageScene);
        touch(2);
        assertTrue(Director.getInstance().getRunningScene() instanceof GameScene);
        assertEquals(2, StageManager.instance.getLastStage());
    }

    private static String texts(int stage) {
        return Game.texts(stageList().stages.get(stage)).get(0);
    }

    @Test
    public void eightyPercentOfEachStageOpensTheNextGroup() throws Exception {
        Game.launch();
        complete(1, 0.8f);
        complete(2, 0.8f);
        complete(3, 1f);
        mainMenu().onNewGameClicked();
        assertFalse(locked(4) || locked(5) || locked(6));
        assertTrue(locked(7));
        StageBlock third = stageList().stages.get(3);
        for (int star = 2; star <= 4; star++) {
            // Stage 3 is fully done, so all three of its star sprites show the full-star texture.
            assertEquals(GameSystem.tex_star_full, ((Sprite) third.getChildren().get(star)).getTexture());
        }
        Game.launch();
        // After a relaunch stage 6 has data, so opening a group stored entries for its stages.
        assertTrue(StageManager.instance.getStageDatas().containsKey(6));
    }

    @Test
    public void oneStageBelowEightyPercentOpensNothing() throws Exception {
        Game.launch();
        complete(1, 0.8f);
        complete(2, 0.6f);
        complete(3, 0.8f);
        mainMenu().onNewGameClicked();
        assertTrue(locked(4));
        // Stage 2 at 60% keeps stage 4 locked and gives it no data entry.
        assertFalse(StageManager.instance.getStageDatas().containsKey(4));
    }

    @Test
    public void allStagesBoughtOpensEveryBlock() throws Exception {
        Game.launch();
        StageManager.instance.setBuyAllStages(true);
        mainMenu().onNewGameClicked();
        for (int stage = 1; stage <= 158; stage++) {
            assertFalse(locked(stage));
        }
        // With all stages bought, the count reported is the full 158.
        assertEquals(158, StageManager.instance.getLastStageCount());
        stageList().onReturnClick();
        assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
    }
}
