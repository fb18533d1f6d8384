/*
 * Robolectric checks of the top list screen. openTopList gives stage 1's first word the value 20,
 * taps the top list in the main menu, builds RankActivity from the intent that tap started, and
 * polls until the loading layout is gone. One test runs RankServer on the port GameStart names,
 * seeded with two other players; the other starts no server and expects the connection-failure
 * toast.
 */
package com.lc.gueasdjfkl.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.gueasdjfkl.Game;
import com.lc.gueasdjfkl.GameStart;
import com.lc.gueasdjfkl.MainActivity;
import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.layer.MainLayer;
import com.lc.gueasdjfkl.scene.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;

import rankserver.RankServer;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /** Opens the top list from the main menu and waits until it has loaded. */
    private static RankActivity openTopList() throws Exception {
        MainActivity main = Game.launch();
        StageManager.instance.getStageDatas().get(1).complateWord(0, 20);
        ((MainLayer) MainScene.make().getChildren().get(0)).onToplistClicked();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started activity instead of opening it, so the test builds
        // RankActivity from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        View loading = rank.findViewById(R.id.layoutRankLoading);
        // Each turn waits 25 ms and idles the looper so posted updates apply, giving up after 200
        // turns, about 5 seconds.
        for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, loading.getVisibility());
        return rank;
    }

    private static String text(RankActivity rank, int id) {
        return ((TextView) rank.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlayersRankAndTheTopScores() throws Exception {
        int port = GameStart.rankServerPort();
        RankServer server = new RankServer(port);
        try {
            // Each id carries its own score parameter, so the query reads id=first&score=50.
            for (String player : new String[] { "first&score=50", "second&score=5" }) {
                new URL("http://127.0.0.1:" + port + "/rank?id=" + player).openStream().close();
            }
            RankActivity rank = openTopList();
            // RankServer ranks a player as 1 plus the players with a higher score: only 50 beats
            // 20, so rank 2.
            assertEquals("2", text(rank, R.id.txtMyRank));
            assertEquals("20", text(rank, R.id.txtMyScore));
            ListAdapter rows = ((ListView) rank.findViewById(R.id.listViewTop10)).getAdapter();
            assertEquals(3, rows.getCount());
            assertEquals(Map.of("rank", "1", "score", "50"), rows.getItem(0));
            assertEquals(Map.of("rank", "3", "score", "5"), rows.getItem(2));
            rank.findViewById(R.id.btnReturn).performClick();
            assertTrue(rank.isFinishing());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void saysSoWhenTheServerCantBeReached() throws Exception {
        openTopList();
        assertEquals("无法连接排行榜服务器，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
