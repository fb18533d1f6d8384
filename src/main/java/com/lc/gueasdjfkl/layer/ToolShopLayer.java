/*
 * Shop screen showing the gold and lamp counts kept in StageManager, selling one lamp for 5 gold
 * or all stages for 200. Each purchase writes the new values to StageManager first, then calls
 * updateCount to reread them into the labels; the all-stages purchase also hides its button.
 * Analytics events and the toast are posted to the Android UI thread.
 */
package com.lc.gueasdjfkl.layer;

import android.widget.Toast;

import com.lc.gueasdjfkl.MainActivity;
import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.util.GameUtil;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

public class ToolShopLayer extends Layer{
	
	Sprite background = Sprite.make(GameSystem.tex_shop_background);
	Button btnReturn;
	Button btnBuyLamp;
	Button btnGetCoins;
	Button btnBuyAllStages;
	AtlasLabel currentGoldCount;
	Label currentLampCount;
	
	
	public ToolShopLayer(){
		background.setAnchor(0, 0);
		background.setPosition(WYPoint.make(0, 0));
		background.setScaleX(GameSystem.Screen_Width/GameSystem.tex_game_background.getWidth());
		background.setScaleY(GameSystem.Screen_Height/GameSystem.tex_game_background.getHeight());
		addChild(background);
		
		btnReturn = Button.make(R.drawable.button_return, R.drawable.button_return_pressed, this, "onReturnClick");
		btnReturn.setPosition(411, 735);
		addChild(btnReturn);

		
		// AtlasLabel draws the gold amount from a digit texture through GameSystem.charMap.
		// anchorX 0 keeps the left edge at x 130 as the number grows.
		currentGoldCount = AtlasLabel.make(StageManager.instance.getGoldCount()+"", GameSystem.tex_numbers_48, GameSystem.charMap) ;
		currentGoldCount.setColor(WYColor3B.make(255, 255, 0));
		currentGoldCount.setAnchorX(0);
		currentGoldCount.setPosition(130, 640);
		addChild(currentGoldCount);
		
		btnBuyAllStages = Button.make(R.drawable.button_buy_normal, R.drawable.button_buy_pressed, this, "onBuyAllStagesClick");
		btnBuyAllStages.setPosition(306, 441);
		
		addChild(btnBuyAllStages);
		// Hides the button at once for players who already bought all stages.
		updateAllStageBtn();
		
		btnBuyLamp = Button.make(R.drawable.button_buy_normal, R.drawable.button_buy_pressed, this, "onBuyLampClick");
		btnBuyLamp.setPosition(306, 207);
		
		addChild(btnBuyLamp);
				
		
		btnGetCoins = Button.make(R.drawable.button_getgold_normal, R.drawable.button_getgold_pressed, this, "onGetGoldClick");
		btnGetCoins.setPosition(240, 58);
		
		addChild(btnGetCoins);
		currentLampCount = Label.make(StageManager.instance.getLampCount()+"", 28,1);
		currentLampCount.setAnchorX(0);
		currentLampCount.setColor(WYColor3B.make(255, 255, 255));
		currentLampCount.setPosition(158, 195);
		addChild(currentLampCount);
	}
	
	public void updateCount(){
		currentGoldCount.setText(StageManager.instance.getGoldCount()+"");
		currentLampCount.setText(StageManager.instance.getLampCount()+"");
		
		
	}
	/**
	 * Only hides the button; nothing here shows it again.
	 */
	private void updateAllStageBtn(){
		if(StageManager.instance.isBuyAllStages()){
			btnBuyAllStages.setVisible(false);
		}
	}
	
	public void onReturnClick(){
		GameUtil.switchSceneTopSlide(MainScene.make());
	}
	
	public void onGetGoldClick(){
	}
	
	/**
	 * Does nothing below 5 gold; with 12 gold, a tap leaves 7 gold and one more lamp. synchronized
	 * keeps the check and both writes from interleaving with the other synchronized purchase on
	 * this layer.
	 */
	public synchronized void onBuyLampClick(){
		if(StageManager.instance.getGoldCount()>=5){
			StageManager.instance.setGoldCount(StageManager.instance.getGoldCount()-5);
			StageManager.instance.setLampCount(StageManager.instance.getLampCount()+1);
			MainActivity.instance.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					MobclickAgent.onEvent(MainActivity.instance, "buyLamp");
				}});
			
			updateCount();
		}
	}
	
	/**
	 * Needs 200 gold; with less, nothing happens and no message is shown. The counts and the
	 * button are updated before the analytics event and toast are posted.
	 */
	public synchronized void onBuyAllStagesClick(){
		if (StageManager.instance.getGoldCount()>=200){
			StageManager.instance.setGoldCount(StageManager.instance.getGoldCount()-200);
			StageManager.instance.setBuyAllStages(true);
			StageManager.instance.unlockAllStages();
			
			//update view
			updateCount();
			updateAllStageBtn();
			
			MainActivity.instance.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					MobclickAgent.onEvent(MainActivity.instance, "buyAllStages");
					Toast.makeText(MainActivity.instance, "恭喜您,所有关卡已解锁成功，快去试试吧！", Toast.LENGTH_SHORT).show();
				}});
			
			
		}
	}

}
