package com.lc.gueasdjfkl.sprite;

import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.entity.StageData;
import com.lc.gueasdjfkl.layer.GameLayer;
import com.lc.gueasdjfkl.scene.GameScene;
import com.lc.gueasdjfkl.util.GameUtil;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

/**
 * One stage in the stage list: its number, three stars for its progress, and a lock over it while it is
 * locked. Touching an open block plays its stage.
 */
public class StageBlock extends Node {
	private int stage;
	private boolean locked;
	private Sprite lockSprite = Sprite.make(GameSystem.tex_stage_block_locked);
	private Sprite[] stars = new Sprite[3];

	public StageBlock(int stage) {
		this.stage = stage;
		// The block's art is 300x80 and the block's origin is its lower left corner.
		Button block = Button.make(R.drawable.stage_block, R.drawable.stage_block, this, "onBlockClicked");
		block.setPosition(150, 40);
		addChild(block);

		AtlasLabel number = AtlasLabel.make(String.valueOf(stage), GameSystem.tex_numbers_48, GameSystem.charMap);
		number.setPosition(60, 40);
		addChild(number);

		for (int i = 0; i < 3; i++) {
			stars[i] = Sprite.make(GameSystem.tex_star_empty);
			stars[i].setPosition(170 + i * 40, 40);
			addChild(stars[i]);
		}

		lockSprite.setPosition(150, 40);
		addChild(lockSprite);
	}

	public void setLockStatus(boolean locked) {
		this.locked = locked;
		lockSprite.setVisible(locked);
	}

	/**
	 * One star is filled for each third of the stage's words completed.
	 */
	public void refreshStageInfo() {
		StageData data = StageManager.instance.getStageDatas().get(stage);
		int words = StageManager.instance.mapWordCounts.get(stage);
		for (int i = 0; i < 3; i++) {
			boolean full = data != null && words > 0 && data.getComplateCount() * 3 >= (i + 1) * words;
			stars[i].setTexture(full ? GameSystem.tex_star_full : GameSystem.tex_star_empty);
		}
	}

	public void onBlockClicked() {
		if (locked) {
			return;
		}
		GameUtil.switchSceneFlipX(GameScene.make());
		GameLayer.instance.startGame(stage);
	}
}
