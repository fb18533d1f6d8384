package com.lc.gueasdjfkl;

import android.content.pm.PackageManager;
import android.net.Uri;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rankserver.RankServer;

/**
 * The start command (not one of the tests): starts the stand-in rank server at the app's rankServer address,
 * then the game with Robolectric as its Android host, and prints the running scene and the texts it shows.
 * mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        RankServer server = new RankServer(rankServerPort());
        try {
            Game.launch();
            Scene scene = Director.getInstance().getRunningScene();
            System.out.println("running scene: " + scene.getClass().getSimpleName());
            for (String text : Game.texts(scene)) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }

    public static int rankServerPort() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String address = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("rankServer");
        return Uri.parse(address).getPort();
    }
}
