/*
 * Stage selection screen: a vertical scroll list holding one StageBlock per stage, a small title,
 * a return button and an unlock hint. A stage counts as unlocked exactly when StageManager's stage
 * data map has an entry for its number, so building, refreshing and unlocking all read or write
 * that map. unlockStage opens the next group of three stages once the three before it each reach
 * 80% completion. The stages map keeps the blocks by number so refreshStages can update them in
 * place.
 */
package com.lc.gueasdjfkl.layer;

import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.entity.StageData;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.sprite.StageBlock;
import com.lc.gueasdjfkl.util.GameUtil;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.NinePatchSprite;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResolutionIndependent;

import java.util.HashMap;

public class StageLayer extends Layer {
	
	HashMap<Integer, StageBlock> stages = new HashMap<Integer, StageBlock>();
	
	Sprite background = Sprite.make(GameSystem.tex_game_background);
	Sprite title_feng;
	Sprite title_kuang;
	Sprite title_tian;
	Sprite title_zi;
	
	ScrollableLayer layer;
	Button btnReturn;
	
	Label stageTip;
	
	public StageLayer(){
		background.setAnchor(0, 0);
		background.setPosition(WYPoint.make(0, 0));
		background.setScaleX(GameSystem.Screen_Width/GameSystem.tex_game_background.getWidth());
		background.setScaleY(GameSystem.Screen_Height/GameSystem.tex_game_background.getHeight());
		addChild(background);
		
		loadTitle();
		loadStages();
		
		btnReturn = Button.make(R.drawable.button_return, R.drawable.button_return_pressed, this, "onReturnClick");
		btnReturn.setPosition(411, 745);
		addChild(btnReturn);
		
		stageTip = Label.make("完成80%以上的词条可以解锁后三个关卡", 22,1);
		stageTip.setColor(WYColor3B.make(255, 255, 255));
		stageTip.setAnchorY(0);
		stageTip.setPosition(240, 8);
		addChild(stageTip);
		
		// Must follow loadStages, which creates the scroll layer this call moves.
		scollToIndex(StageManager.instance.getLastStage());
	}
	
	private void loadStages(){
		
		// The scroll area is the screen minus 150 in height, centred 25 below mid-screen; on an
		// 800-high screen it spans y 50 to 700, clear of the title row at 745.
		layer = ScrollableLayer.make();
		layer.setContentSize(GameSystem.Screen_Width,GameSystem.Screen_Height-150);
		layer.setRelativeAnchorPoint(true);
		layer.setPosition(GameSystem.Screen_Width/2,GameSystem.Screen_Height/2-25);
		layer.setVertical(true);
		layer.setLeftMargin((GameSystem.Screen_Width - GameSystem.tex_stage_block.getWidth())/2);
		layer.setRightMargin((GameSystem.Screen_Width - GameSystem.tex_stage_block.getWidth())/2);
		layer.setTopMargin(50);
		layer.setBottomMargin(55);
		
		addChild(layer);

		NinePatchSprite vThumb = NinePatchSprite.make(Texture2D.makePNG(R.drawable.vertical_thumb), WYRect.make(DP(5), DP(7), DP(1), DP(1)));
		layer.setVerticalThumb(vThumb);
		layer.setThumbFadeOutTime(2);
		
		// Blocks are placed in reverse so stage 1 sits highest: with a stageCount of 10, i=0 puts
		// stage 10 at y 0 and i=9 puts stage 1 at y 810, 90 per row.
		for(int i = 0;i<GameSystem.stageCount;i++){
			int stageIndex = GameSystem.stageCount - i;
			StageBlock stageBlock = new StageBlock(stageIndex);
			stageBlock.setPosition(0, i*90);
					
					
			layer.addScrollableChild(stageBlock);
			
			//store the blocks into hashtable
			stages.put(stageIndex, stageBlock);
			
			//stages without saved data stay locked
			if(StageManager.instance.getStageDatas().containsKey(stageIndex)){
				stageBlock.setLockStatus(false);
			}else{
				stageBlock.setLockStatus(true);
			}
			
			
		}
		
	}
	
	/**
	 * Looks only at the lowest group start (4, 7, 10, ...) that has no data, then stops, so one
	 * call opens at most one group. For group 4, rates of 0.9, 0.85 and 0.8 on stages 3, 2 and 1
	 * unlock stages 4, 5 and 6. A rate of 0.7 on any of them leaves all three locked.
	 */
	public void unlockStage(){
		//stages are unlocked in groups of three, so check the first stage of each group
		for(int i =4;i<=GameSystem.stageCount;i+=3){
			if(!StageManager.instance.getStageDatas().containsKey(i)){
				if (getComplateRate(i-1)>=0.8f &&
					getComplateRate(i-2)>=0.8f &&
					getComplateRate(i-3)>= 0.8f){
						//unlock the next three stages
						StageManager.instance.getStageDatas().put(i, new StageData());
						StageManager.instance.getStageDatas().put(i+1, new StageData());
						// The last group (157) has only two stages.
						if(i+2<=GameSystem.stageCount){
							StageManager.instance.getStageDatas().put(i+2, new StageData());
						}
						
						//save to data base
						StageManager.instance.saveCurrentStageData(i);
						StageManager.instance.saveCurrentStageData(i+1);
						if(i+2<=GameSystem.stageCount){
							StageManager.instance.saveCurrentStageData(i+2);
						}
						
					}
				break;
			}
		}
	}
	
	/**
	 * Repeats the bulk unlock for buyers when the stage count recorded at the last unlock is below
	 * stageCount. Storing the new count makes later calls do nothing until the count grows again.
	 */
	public void unlockExtraStageOnBuyAllStage(){
		if(StageManager.instance.isBuyAllStages() && StageManager.instance.getLastStageCount() < GameSystem.stageCount){
			StageManager.instance.unlockAllStages();
			StageManager.instance.setLastStageCount(GameSystem.stageCount);
		}
	}
	
	/**
	 * Divides the completed count by the stage's word count from mapWordCounts, casting both to
	 * float so that 8 of 10 gives 0.8 instead of integer 0. A stage without data rates 0.
	 */
	private float getComplateRate(int i){
		//获取通关率
		if (StageManager.instance.getStageDatas().get(i) == null){
			return 0f;
		}else{
			return ((float)StageManager.instance.getStageDatas().get(i).getComplateCount()/(float)StageManager.instance.mapWordCounts.get(i));
		}
	}
	
	/**
	 * Unlocked blocks also reload their displayed info. This relies on stages holding every number
	 * from 1 to stageCount.
	 */
	public void refreshStages(){
		for(int i =1;i<=GameSystem.stageCount;i++){
			if(StageManager.instance.getStageDatas().containsKey(i)){
				stages.get(i).setLockStatus(false);
				stages.get(i).refreshStageInfo();
			}else{
				stages.get(i).setLockStatus(true);
			}
		}
	}
	
	/**
	 * Each row is 90, so index 1 gives offset 0 and index 5 gives 360. The guard tests the saved
	 * last stage rather than index, and skips scrolling when none is saved.
	 */
	public void scollToIndex(int index){
	//根据指定关卡跳转到该关
		
		if(StageManager.instance.getLastStage()>0){
			layer.setOffsetY((index-1)*90);
		}
		
	}
	
	private float DP(float dp) {
		return ResolutionIndependent.resolveDp(dp);
	}
	
	private void loadTitle() {
		float scale=0.6f;
		
		title_feng = Sprite.make(GameSystem.tex_title_feng);
		title_feng.setPosition(73, 745);
		title_feng.setScale(scale);
		
		title_kuang = Sprite.make(GameSystem.tex_title_kuang);
		title_kuang.setPosition(133, 745);
		title_kuang.setScale(scale);
		
		title_tian = Sprite.make(GameSystem.tex_title_tian);
		title_tian.setPosition(193, 745);
		title_tian.setScale(scale);
		
		title_zi = Sprite.make(GameSystem.tex_title_zi);
		title_zi.setPosition(253, 745);
		title_zi.setScale(scale);
		
		addChild(title_feng);
		addChild(title_kuang);
		addChild(title_tian);
		addChild(title_zi);
		
	}
	
	public void onReturnClick(){
		GameUtil.switchSceneTopSlide(MainScene.make());
	}
}
