/*
 * Robolectric checks of the tool shop, each starting from openShop, which launches the game, sets
 * the gold count in StageManager and enters the shop through the main menu. A lamp costs 5 gold
 * and buying all stages costs 200. A purchase the gold can't cover leaves the counts alone. After
 * a paid purchase the test launches again and reads StageManager to see that the change was kept.
 */
package com.lc.gueasdjfkl.layer;

import static com.lc.gueasdjfkl.layer.StageListTest.mainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lc.gueasdjfkl.Game;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.scene.ToolShopScene;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** Starts with the given gold and opens the shop from the main menu. */
    static ToolShopLayer openShop(int gold) throws Exception {
        Game.launch();
        StageManager.instance.setGoldCount(gold);
        mainMenu().onShopClicked();
        assertTrue(Director.getInstance().getRunningScene() instanceof ToolShopScene);
        // The shop layer must be the scene's first child, or the cast fails.
        return (ToolShopLayer) ToolShopScene.make().getChildren().get(0);
    }

    static String counts(ToolShopLayer shop) {
        return shop.currentGoldCount.getText() + " gold, " + shop.currentLampCount.getText() + " lamps";
    }

    @Test
    public void lampCostsFiveGoldAndIsKept() throws Exception {
        ToolShopLayer shop = openShop(20);
        assertEquals("20 gold, 2 lamps", counts(shop));
        shop.btnBuyLamp.performClick();
        // Idling the main looper runs the work posted by the click before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15 gold, 3 lamps", counts(shop));
        Game.launch();
        assertEquals(15, StageManager.instance.getGoldCount());
        assertEquals(3, StageManager.instance.getLampCount());

        shop = openShop(4);
        // 4 gold is below the 5-gold price, so the counts must stay as they were.
        shop.onBuyLampClick();
        assertEquals("4 gold, 3 lamps", counts(shop));
        shop.onReturnClick();
        assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
    }

    @Test
    public void allStagesCostTwoHundredGold() throws Exception {
        ToolShopLayer shop = openShop(199);
        shop.onBuyAllStagesClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At 199 gold no toast may be shown, and only the three starting stages have data.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3, StageManager.instance.getStageDatas().size());

        shop = openShop(230);
        shop.btnBuyAllStages.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 230 − 200 leaves 30 gold; the lamp count is untouched.
        assertEquals("30 gold, 2 lamps", counts(shop));
        assertFalse(shop.btnBuyAllStages.isVisible());
        assertEquals("恭喜您,所有关卡已解锁成功，快去试试吧！", ShadowToast.getTextOfLatestToast());
        Game.launch();
        assertEquals(158, StageManager.instance.getStageDatas().size());
        assertTrue(StageManager.instance.isBuyAllStages());
    }
}
