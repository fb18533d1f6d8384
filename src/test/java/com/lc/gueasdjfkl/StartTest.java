/*
 * Checks a cold start under Robolectric: the main menu and the update check, the download button,
 * and how saved preferences carry gold, lamps, stage progress and map word counts across launches.
 * Each Game.launch resets the kept scenes but keeps the preferences, so a second launch acts as a
 * restart.
 */
package com.lc.gueasdjfkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.scene.MainScene;
import com.umeng.update.UmengUpdateAgent;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The preference file the game saves into; tests write old data here before a launch and read
     * the results after it.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
    }

    @Test
    public void startShowsTheMainMenuAndAsksForAnUpdate() throws Exception {
        // The counter is compared before and after the launch, so checks made by earlier tests
        // don't count.
        int checks = UmengUpdateAgent.getChecks();
        Game.launch();
        assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
        // Only the texts of visible labels are compared.
        assertEquals(List.of("Acme Games Presents 2012"), Game.texts(MainScene.make()));
        assertEquals(1, UmengUpdateAgent.getChecks() - checks);
        assertEquals(480f, GameSystem.tex_main_background.getWidth(), 0f);
    }

    @Test
    public void downloadButtonOpensTheDownloadPage() throws Exception {
        MainActivity activity = Game.launch();
        // The last child of the main menu layer is the download button.
        List<Node> menu = MainScene.make().getChildren().get(0).getChildren();
        ((Button) menu.get(menu.size() - 1)).performClick();
        // Runs what the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://down.mumayi.com/272352", intent.getDataString());
    }

    @Test
    public void progressIsKeptAcrossARestart() throws Exception {
        Game.launch();
        // First-start defaults are 20 gold and 2 lamps.
        assertEquals(20, StageManager.instance.getGoldCount());
        assertEquals(2, StageManager.instance.getLampCount());
        String rankID = StageManager.instance.getMyRankID();
        StageManager.instance.setGoldCount(7);
        StageManager.instance.setLampCount(5);
        StageManager.instance.setLastStage(3);
        // A second launch builds new scenes from the same preferences.
        Game.launch();
        assertEquals(7, StageManager.instance.getGoldCount());
        assertEquals(5, StageManager.instance.getLampCount());
        assertEquals(3, StageManager.instance.getLastStage());
        assertEquals(rankID, StageManager.instance.getMyRankID());
    }

    @Test
    public void oldSingleKeyStageDataMovesToOneKeyPerStage() throws Exception {
        // Progress in the old format: every stage's data in one JSON object under a single key.
        saved().edit().putString("stageDataKey",
                "{\"1\":{\"score\":20,\"complateWords\":[0,1]},\"2\":{\"score\":0,\"complateWords\":[]}}").commit();
        Game.launch();
        // The move is marked as done so that it runs only once.
        assertEquals("yes", saved().getString("NEW_VERSION_STAGESCHEMA", null));
        assertTrue(saved().getString("OneStage1", "").contains("\"score\":20"));
        assertTrue(saved().contains("OneStage2"));
        // Only stages present in the old data get a key.
        assertTrue(!saved().contains("OneStage3"));
        // Later starts read the per-stage keys, not the old one.
        saved().edit().remove("stageDataKey").commit();
        Game.launch();
        assertEquals(2, StageManager.instance.getStageDatas().get(1).getComplateCount());
        // The score matches the 20 saved for stage 1.
        assertEquals(20, StageManager.instance.getMyScore());
    }

    @Test
    public void wordCountsAreRecountedOnlyWhenTheVersionChanges() throws Exception {
        // An older saved version together with a stale count forces a recount.
        saved().edit().putString("lastVersionKey", "0.9").putString("mapWordCountsKey", "{\"1\":99}").commit();
        Game.launch();
        // Recounted from the maps: stage 1 has 7 words and stage 158 counts 0.
        assertEquals(7, (int) StageManager.instance.mapWordCounts.get(1));
        assertEquals(0, (int) StageManager.instance.mapWordCounts.get(158));
        // The current version is stored after recounting.
        assertEquals("1.0", saved().getString("lastVersionKey", null));

        saved().edit().putString("mapWordCountsKey", "{\"1\":99}").commit();
        Game.launch();
        // With the version unchanged, the stored counts are kept, even a wrong one.
        assertEquals(99, (int) StageManager.instance.mapWordCounts.get(1));
    }
}
