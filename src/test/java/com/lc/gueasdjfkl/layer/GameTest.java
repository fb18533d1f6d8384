/*
 * Plays stages 1 and 2 through the game layer under Robolectric: typing right and wrong words,
 * choosing a word by its cell, the lamp, clear, clearing a stage and the pause panel. Each test
 * checks the grid, the clue and what is saved in preferences. play and type drive the layer
 * through its buttons as a player would.
 */
package com.lc.gueasdjfkl.layer;

import static com.lc.gueasdjfkl.layer.StageListTest.locked;
import static com.lc.gueasdjfkl.layer.StageListTest.mainMenu;
import static com.lc.gueasdjfkl.layer.StageListTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lc.gueasdjfkl.Game;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.scene.GameScene;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.scene.StageScene;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Launches fresh, then uses StageListTest's helpers to open a new game from the main menu and
     * touch the stage's block.
     */
    static GameLayer play(int stage) throws Exception {
        Game.launch();
        mainMenu().onNewGameClicked();
        touch(stage);
        return GameLayer.instance;
    }

    /**
     * Presses the first key showing each character. Keys stay after use, so one key can type its
     * character again, and a character with no key is skipped.
     */
    static void type(GameLayer game, String chars) {
        for (char c : chars.toCharArray()) {
            for (GameLayer.Key key : game.keys) {
                if (key.character == c) {
                    key.button.performClick();
                    break;
                }
            }
        }
    }

    /**
     * Assumes the 10-column grid that cellKey uses.
     */
    static String cell(GameLayer game, int row, int column) {
        return game.cells.get(row * 10 + column).label.getText();
    }

    /**
     * The stage's saved JSON, or null when it was never saved.
     */
    static String saved(int stage) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).getString("OneStage" + stage, null);
    }

    @Test
    public void rightWordIsCompletedSavedAndKept() throws Exception {
        GameLayer game = play(1);
        assertEquals("一年的四个季节", game.tip.getText());
        // Stage 1's first answer has 4 characters, and the row holds 8 keys.
        assertEquals(8, game.keys.size());
        GameLayer.Cell corner = game.cells.get(0);
        assertEquals(GameSystem.Margin_Side, corner.button.getPositionX(), 0f);
        assertEquals(GameSystem.GameMatrixStartY, corner.button.getPositionY(), 0f);

        // Three characters fill the first three cells of row 0, but nothing is judged yet.
        type(game, "春夏秋");
        assertEquals("秋", cell(game, 0, 2));
        type(game, "冬");
        assertEquals(1, StageManager.instance.getCurrentStageData().getComplateCount());
        assertEquals(10, StageManager.instance.getCurrentStageData().getScore());
        // The fourth character completes the word for 10 points, and the next word's clue shows.
        assertEquals("比喻良好的教育", game.tip.getText());

        // After a restart, continuing puts the saved word back on the grid.
        Game.launch();
        mainMenu().onContinueClicked();
        game = GameLayer.instance;
        assertEquals("冬", cell(game, 0, 3));
        assertEquals(10, StageManager.instance.getMyScore());
    }

    @Test
    public void wrongWordIsEmptiedAndNothingSaved() throws Exception {
        GameLayer game = play(1);
        String before = saved(1);
        // The right characters in the wrong order make a wrong word: the cells empty and the saved
        // JSON is unchanged.
        type(game, "冬秋夏春");
        assertEquals("", cell(game, 0, 0));
        assertEquals(0, StageManager.instance.getCurrentStageData().getComplateCount());
        assertEquals(before, saved(1));
    }

    @Test
    public void touchingACellChoosesAWordThroughIt() throws Exception {
        GameLayer game = play(1);
        // Row 5, column 4 is key 54; word 6 passes through it, so its clue replaces the first
        // word's clue.
        game.cells.get(5 * 10 + 4).button.performClick();
        assertEquals("比喻做事有毅力，不怕困难", game.tip.getText());
        type(game, "愚公移山");
        assertTrue(StageManager.instance.getCurrentStageData().isComplated(6));
    }

    @Test
    public void lampCompletesTheWordOnlyWithLampsLeft() throws Exception {
        GameLayer game = play(1);
        StageManager.instance.setLampCount(1);
        // One lamp completes the first word with 0 score and fills its cells.
        game.onLampClick();
        assertEquals(0, StageManager.instance.getLampCount());
        assertEquals(1, StageManager.instance.getCurrentStageData().getComplateCount());
        assertEquals(0, StageManager.instance.getCurrentStageData().getScore());
        assertEquals("春", cell(game, 0, 0));
        // With no lamps left, nothing changes.
        game.onLampClick();
        assertEquals(1, StageManager.instance.getCurrentStageData().getComplateCount());
    }

    @Test
    public void clearEmptiesTheSavedStage() throws Exception {
        GameLayer game = play(1);
        type(game, "春夏秋冬");
        game.onClearClick();
        assertEquals("", cell(game, 0, 0));
        assertEquals("一年的四个季节", game.tip.getText());
        // The saved stage holds no score and no words.
        assertEquals("{\"score\":0,\"complateWords\":[]}", saved(1));
    }

    @Test
    public void lastWordClearsTheStage() throws Exception {
        GameLayer game = play(2);
        StageManager.instance.setLampCount(7);
        // Each lamp completes one word until the stage is cleared; after that the key row is
        // empty.
        for (int i = 0; i < 7; i++) {
            game.onLampClick();
        }
        assertEquals("恭喜过关！", game.tip.getText());
        assertTrue(game.keys.isEmpty());
    }

    @Test
    public void pausePanelLeadsBackToTheGameTheStagesOrTheMenu() throws Exception {
        GameLayer game = play(1);
        for (int stage = 1; stage <= 3; stage++) {
            // Gives stages 1 to 3 progress through the StageListTest helper, so stage 4 is open on
            // returning to the list.
            StageListTest.complete(stage, 0.8f);
        }
        // The panel's child 1 is continue, child 2 the stage list and child 3 the main menu; child
        // 0 is its background.
        game.onPauseClick();
        assertTrue(game.pausePanel.isVisible());
        ((Button) game.pausePanel.getChildren().get(1)).performClick();
        assertFalse(game.pausePanel.isVisible());
        game.onPauseClick();
        ((Button) game.pausePanel.getChildren().get(2)).performClick();
        assertTrue(Director.getInstance().getRunningScene() instanceof StageScene);
        assertFalse(locked(4));
        touch(4);
        assertTrue(Director.getInstance().getRunningScene() instanceof GameScene);
        game.onPauseClick();
        ((Button) game.pausePanel.getChildren().get(3)).performClick();
        assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
    }

    @Test
    public void continueNeedsASavedStage() throws Exception {
        // A fresh launch has no saved stage, so continuing only shows the toast and stays on the
        // main menu.
        Game.launch();
        mainMenu().onContinueClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有保存的游戏记录", ShadowToast.getTextOfLatestToast());
        assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
    }
}
