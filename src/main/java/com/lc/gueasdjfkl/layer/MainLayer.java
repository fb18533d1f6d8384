/*
 * Builds the title screen: a screen-filling background, four swaying title sprites, a credit label
 * and a column of buttons whose click handlers are named by string. Each handler either switches
 * the engine scene (to the stage list, the shop, or the game at the saved stage) or posts Android
 * work to the UI thread through MainActivity.instance, such as starting an activity or showing a
 * toast.
 */
package com.lc.gueasdjfkl.layer;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.lc.gueasdjfkl.MainActivity;
import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.rank.RankActivity;
import com.lc.gueasdjfkl.scene.GameScene;
import com.lc.gueasdjfkl.scene.StageScene;
import com.lc.gueasdjfkl.scene.ToolShopScene;
import com.lc.gueasdjfkl.util.AppControl;
import com.lc.gueasdjfkl.util.GameUtil;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

public class MainLayer extends Layer{
	Sprite background = Sprite.make(GameSystem.tex_main_background);
	Sprite title_feng;
	Sprite title_kuang;
	Sprite title_tian;
	Sprite title_zi;
	Button btn_newgame;
	Button btn_continue;
	Button btn_toplist;
	Button btn_shop;
	Label studioInfo;
	
	public MainLayer(){
		// With the anchor at the bottom-left corner placed at the origin, scaling by screen size
		// over texture size stretches the image over the whole screen; for example, a 480-wide
		// screen over a 320-wide texture gives a scale of 1.5.
		background.setAnchor(0, 0);
		background.setPosition(WYPoint.make(0, 0));
		background.setScaleX(GameSystem.Screen_Width/GameSystem.tex_main_background.getWidth());
		background.setScaleY(GameSystem.Screen_Height/GameSystem.tex_main_background.getHeight());
		addChild(background);
		
		loadTitle();
		loadButtons();
		
		studioInfo = Label.make("Acme Games Presents 2012", 24);
		studioInfo.setColor(WYColor3B.make(200, 200, 200));
		studioInfo.setPosition(240, 5);
		studioInfo.setAnchorY(0);
		addChild(studioInfo);
		
		// Button.make takes the normal image, the pressed image, the target and the name of the
		// public method to call on click, so renaming a handler means changing its string too.
		Button downloadNew = Button.make(R.drawable.intro_newversion, R.drawable.intro_newversion, this, "onDownloadNewClicked");
		downloadNew.setClickScale(1.1f);
		downloadNew.setPosition(240, 87);
		
		addChild(downloadNew);
		
		// The version update runs only while the switcher reports off, and it runs once for every
		// MainLayer built.
		if(!AppControl.isSwitcherOn()){
			MainActivity.instance.UpdateVersion();
		}
	}
	
	public void onDownloadNewClicked(){
		MainActivity.instance.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				Uri uri = Uri.parse("http://down.mumayi.com/272352");   
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				MainActivity.instance.startActivity(it);
			}
			
		});
		
	}
	
	
	private void loadButtons(){
		btn_newgame = Button.make(R.drawable.button_startgame_normal, R.drawable.button_startgame_press, this, "onNewGameClicked");
		btn_newgame.setPosition(240, 531);
		addChild(btn_newgame);
		
		btn_continue = Button.make(R.drawable.button_continue_normal, R.drawable.button_continue_press, this, "onContinueClicked");
		btn_continue.setPosition(240, 438);
		addChild(btn_continue);
		
		btn_toplist = Button.make(R.drawable.button_toplist_normal, R.drawable.button_toplist_press, this, "onToplistClicked");
		btn_toplist.setPosition(240, 345);
		addChild(btn_toplist);
		
		btn_shop = Button.make(R.drawable.button_shop_normal, R.drawable.button_shop_press, this, "onShopClicked");
		btn_shop.setPosition(240, 252);
		
		// These calls replace the positions set above, leaving the three buttons at y 491, 398 and
		// 305, 93 apart.
		btn_newgame.setPosition(240, 491);
		btn_continue.setPosition(240, 398);
		btn_toplist.setPosition(240, 305);
	}
	
	private void loadTitle() {
		title_feng = Sprite.make(GameSystem.tex_title_feng);
		title_feng.setPosition(73, 711);
		
		title_kuang = Sprite.make(GameSystem.tex_title_kuang);
		title_kuang.setPosition(186, 711);
		
		title_tian = Sprite.make(GameSystem.tex_title_tian);
		title_tian.setPosition(297, 711);
		
		title_zi = Sprite.make(GameSystem.tex_title_zi);
		title_zi.setPosition(408, 711);
		
		addChild(title_feng);
		addChild(title_kuang);
		addChild(title_tian);
		addChild(title_zi);
		
		setRotate(title_feng, 0.9f, 3.0f);
		setRotate(title_kuang, 0.8f, 3.0f);
		setRotate(title_tian, 1.1f, 3.0f);
		setRotate(title_zi, 0.9f, 3.0f);
	}

	/**
	 * Sways target between -toAngle and toAngle: RotateTo turns from one to the other over time
	 * seconds, reverse() turns it back, and RepeatForever loops the pair. A time of 0.9 with an
	 * angle of 3 therefore gives a 1.8-second cycle.
	 */
	private void setRotate(Sprite target, float time, float toAngle){
		IntervalAction ia = (IntervalAction) RotateTo.make(time, -1.0f*toAngle, toAngle).autoRelease();
		IntervalAction reverse = (IntervalAction) ia.reverse().autoRelease();
		IntervalAction seq = (IntervalAction) Sequence.make(ia, reverse).autoRelease();
		
		Action repeat = RepeatForever.make(seq).autoRelease();
		
		target.runAction(repeat);
	}
	
	/**
	 * Slides in the stage list, then refreshes its stages through StageScene.make() so the lock
	 * states match the current StageManager data.
	 */
	public void onNewGameClicked(){
		Log.d("click", "new game");
		GameUtil.switchSceneBottomSlide(StageScene.make());
		StageScene.make().refreshStages();
	}
	
	/**
	 * Resumes only when getLastStage is above 0: the game scene is switched in first, then
	 * GameLayer.instance starts that stage. Otherwise a toast saying no saved game exists is
	 * posted to the UI thread.
	 */
	public void onContinueClicked(){
		Log.d("click", "continue");
		if (StageManager.instance.getLastStage() >0){
			GameUtil.switchSceneFlipX(GameScene.make());
			GameLayer.instance.startGame(StageManager.instance.getLastStage()); 
		}else{
			MainActivity.instance.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					Toast.makeText(MainActivity.instance, "没有保存的游戏记录", Toast.LENGTH_LONG).show();
				}
				
			});
		}
		
	}
	
	public void onToplistClicked(){
		Log.d("click", "toplist");
		
		MainActivity.instance.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				Intent intent = new Intent(MainActivity.instance, RankActivity.class);
				MainActivity.instance.startActivity(intent);
			}			
		});
		
		
	}
	
	/**
	 * Switches to the shop and updates its coin display to the current gold.
	 */
	public void onShopClicked(){
		Log.d("click", "Shop");
		GameUtil.switchSceneBottomSlide(ToolShopScene.make());
		ToolShopScene.make().updateCoins();
	}
}
