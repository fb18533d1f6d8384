/*
 * Runs play on one stage. startGame loads the stage's map and saved progress from StageManager,
 * builds one Cell per distinct grid position and chooses the first word not yet completed.
 * Choosing a word rebuilds the key row, and each key touch feeds inputChar; a full right answer
 * records the word, saves the stage and moves on to the next word. After every change, showChars
 * redraws the whole grid from the completed words plus the current input. The nested Cell and Key
 * handlers share the static instance, the cell map, the keys and currentWord, and every later
 * handler reads the map and stage data that startGame sets.
 */
package com.lc.gueasdjfkl.layer;

import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.entity.MapInfo;
import com.lc.gueasdjfkl.entity.StageData;
import com.lc.gueasdjfkl.scene.MainScene;
import com.lc.gueasdjfkl.scene.StageScene;
import com.lc.gueasdjfkl.util.GameUtil;
import com.lc.gueasdjfkl.util.WordMapLoader;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The game screen: the stage's words on the grid, the clue of the chosen word, a row of keys that fill
 * it, and the lamp, clear and pause buttons.
 */
public class GameLayer extends Layer {
	/**
	 * Set in the constructor; the stage blocks and the tests reach the game layer through it.
	 */
	public static GameLayer instance;
	private static final int WordScore = 10;
	/**
	 * The number of keys that fit across the screen, truncated, since the keys sit side by side
	 * from x = 0.
	 */
	private static final int KeyCount = (int) (GameSystem.Screen_Width / GameSystem.KeyWidth);
	private static final float KeyRowY = 165;
	
	Sprite background = Sprite.make(GameSystem.tex_game_background);
	Node board = new Node();
	Node keyBoard = new Node();
	Layer pausePanel = new Layer();
	Label tip;
	
	/**
	 * Keyed by cellKey, so a cell shared by two crossing words appears only once.
	 */
	HashMap<Integer, Cell> cells = new HashMap<Integer, Cell>();
	ArrayList<Key> keys = new ArrayList<Key>();
	MapInfo mapInfo;
	StageData stageData;
	int stage;
	/**
	 * Index into mapInfo.words of the word being typed, or -1 when no word is left.
	 */
	int currentWord = -1;
	/**
	 * The characters typed so far for currentWord. It is reset when a word is chosen or when a
	 * full wrong word is typed.
	 */
	StringBuilder input = new StringBuilder();
	
	public GameLayer(){
		instance = this;
		background.setAnchor(0, 0);
		background.setPosition(WYPoint.make(0, 0));
		background.setScaleX(GameSystem.Screen_Width/GameSystem.tex_game_background.getWidth());
		background.setScaleY(GameSystem.Screen_Height/GameSystem.tex_game_background.getHeight());
		addChild(background);
		addChild(board);
		
		tip = Label.make("", GameSystem.TipFontSize);
		tip.setColor(WYColor3B.make(255, 255, 255));
		tip.setPosition(240, 250);
		addChild(tip);
		
		Sprite charsBack = Sprite.make(GameSystem.tex_chars_back);
		charsBack.setPosition(240, KeyRowY + GameSystem.KeyHeight/2);
		addChild(charsBack);
		addChild(keyBoard);
		
		Sprite buttonBack = Sprite.make(GameSystem.tex_gamebuttom_back);
		buttonBack.setPosition(240, 60);
		addChild(buttonBack);
		// The handler is given by method name, so it must match a public method of this layer.
		addButton(R.drawable.lamp_button_normal, R.drawable.lamp_button_pressed, "onLampClick", this, 100, 60);
		addButton(R.drawable.clear_button_normal, R.drawable.clear_button_pressed, "onClearClick", this, 240, 60);
		addButton(R.drawable.pause_button_normal, R.drawable.pause_button_pressed, "onPauseClick", this, 380, 60);
		
		Sprite pauseBack = Sprite.make(GameSystem.tex_pause_back);
		pauseBack.setPosition(240, 400);
		pausePanel.addChild(pauseBack);
		// Added after the panel's background, so the panel's children are the background, then the
		// continue, stage list and main menu buttons; the tests press them by these indexes.
		addButton(R.drawable.continue_button_normal, R.drawable.continue_button_pressed, "onContinueClick", pausePanel, 240, 480);
		addButton(R.drawable.returnstage_button_normal, R.drawable.returnstage_button_pressed, "onReturnStageClick", pausePanel, 240, 400);
		addButton(R.drawable.return_button_normal, R.drawable.return_button_pressed, "onReturnMainClick", pausePanel, 240, 320);
		pausePanel.setVisible(false);
		// Added last so the panel draws above the grid and the keys.
		addChild(pausePanel);
	}
	
	private void addButton(int normal, int pressed, String handler, Node parent, float x, float y){
		Button button = Button.make(normal, pressed, this, handler);
		button.setPosition(x, y);
		parent.addChild(button);
	}
	
	/**
	 * Opens the stage with the words completed before and chooses the first word not yet completed.
	 */
	public void startGame(int stage){
		this.stage = stage;
		StageManager.instance.setLastStage(stage);
		stageData = StageManager.instance.getCurrentStageData();
		// A map is loaded once and kept.
		mapInfo = StageManager.instance.mapInfos.get(stage);
		if (mapInfo == null){
			mapInfo = WordMapLoader.loadMap(stage);
			StageManager.instance.mapInfos.put(stage, mapInfo);
		}
		pausePanel.setVisible(false);
		// Cells are rebuilt from scratch; the old cell buttons and labels leave the board here,
		// and the map of cells is cleared to match.
		board.removeAllChildren(true);
		cells.clear();
		for (MapInfo.Word word : mapInfo.words){
			for (int i = 0; i < word.answer.length(); i++){
				int key = cellKey(word.rowOf(i), word.columnOf(i));
				// A crossing cell is made only once, by the first word that reaches it.
				if (!cells.containsKey(key)){
					cells.put(key, new Cell(word.rowOf(i), word.columnOf(i)));
				}
			}
		}
		// When every word is already completed, nextWord gives -1 and the stage opens in its
		// cleared state.
		chooseWord(nextWord());
	}
	
	/**
	 * A row-major key: with 10 columns, row 5 column 4 gives 54.
	 */
	private int cellKey(int row, int column){
		return row * GameSystem.GameColumns + column;
	}
	
	/**
	 * Gives the first word in map order that is not yet completed, or -1.
	 */
	private int nextWord(){
		for (int i = 0; i < mapInfo.words.size(); i++){
			if (!stageData.isComplated(i)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Shows the word's clue and a row of keys: its characters mixed with other characters of the map.
	 * With no word left the stage is cleared.
	 */
	private void chooseWord(int word){
		currentWord = word;
		input.setLength(0);
		keyBoard.removeAllChildren(true);
		keys.clear();
		// With -1 the key row stays empty, so no key can call inputChar without a word.
		if (word < 0){
			tip.setText("恭喜过关！");
		}else{
			String answer = mapInfo.words.get(word).answer;
			tip.setText(mapInfo.words.get(word).clue);
			ArrayList<Character> others = new ArrayList<Character>();
			for (MapInfo.Word other : mapInfo.words){
				for (char c : other.answer.toCharArray()){
					// Collects each distinct character of the map that is not in the answer; a
					// character repeated inside the answer still gets one key per use below.
					if (answer.indexOf(c) < 0 && !others.contains(c)){
						others.add(c);
					}
				}
			}
			Collections.shuffle(others);
			ArrayList<Character> chars = new ArrayList<Character>();
			for (char c : answer.toCharArray()){
				chars.add(c);
			}
			// Fills the row up to KeyCount with random other characters: a 4-character answer with
			// a KeyCount of 8 gets 4 others, or fewer if the map has fewer.
			chars.addAll(others.subList(0, Math.min(others.size(), KeyCount - chars.size())));
			// Shuffled again so the answer's characters don't sit at the start of the row.
			Collections.shuffle(chars);
			for (int i = 0; i < chars.size(); i++){
				keys.add(new Key(chars.get(i), i));
			}
		}
		showChars();
	}
	
	/**
	 * Order matters here. Completed words are drawn first and the current input last, so typed
	 * characters show over a crossing completed word while the rest of that crossing stays
	 * visible.
	 */
	private void showChars(){
		for (Cell cell : cells.values()){
			cell.label.setText("");
		}
		for (int i = 0; i < mapInfo.words.size(); i++){
			if (stageData.isComplated(i)){
				fillWord(i, mapInfo.words.get(i).answer);
			}
		}
		if (currentWord >= 0){
			fillWord(currentWord, input.toString());
		}
	}
	
	/**
	 * Writes the characters from the word's first cell onward, so a partial input fills only the
	 * first cells. Every cell it touches was made in startGame.
	 */
	private void fillWord(int word, String chars){
		MapInfo.Word w = mapInfo.words.get(word);
		for (int i = 0; i < chars.length(); i++){
			cells.get(cellKey(w.rowOf(i), w.columnOf(i))).label.setText(String.valueOf(chars.charAt(i)));
		}
	}
	
	/**
	 * Fills the next cell of the chosen word. A full word is completed when right and emptied when wrong.
	 */
	private void inputChar(char c){
		String answer = mapInfo.words.get(currentWord).answer;
		input.append(c);
		// Only a full-length input is judged; a shorter input is just shown.
		if (input.length() == answer.length()){
			if (input.toString().equals(answer)){
				complateWord(WordScore);
				// complateWord has already redrawn the grid through chooseWord.
				return;
			}
			// A wrong word empties all its typed cells at once, and nothing is saved.
			input.setLength(0);
		}
		showChars();
	}
	
	private void complateWord(int score){
		// Recorded first because nextWord skips completed words; otherwise it would choose this
		// same word again.
		stageData.complateWord(currentWord, score);
		StageManager.instance.saveCurrentStageData(stage);
		chooseWord(nextWord());
	}
	
	/**
	 * With lamps left, completes the chosen word without score and uses one lamp.
	 */
	public void onLampClick(){
		// The currentWord check stops a lamp from being spent after the stage is cleared.
		if (StageManager.instance.getLampCount() > 0 && currentWord >= 0){
			StageManager.instance.setLampCount(StageManager.instance.getLampCount() - 1);
			complateWord(0);
		}
	}
	
	public void onClearClick(){
		// Clears the stored progress and saves the empty stage. The restart then rebuilds the grid
		// and picks the first word again.
		StageManager.instance.clearCurrentStage();
		StageManager.instance.saveCurrentStageData(stage);
		startGame(stage);
	}
	
	public void onPauseClick(){
		pausePanel.setVisible(true);
	}
	
	public void onContinueClick(){
		pausePanel.setVisible(false);
	}
	
	public void onReturnStageClick(){
		pausePanel.setVisible(false);
		GameUtil.switchSceneTopSlide(StageScene.make());
		// Refreshed after the switch so that stages earned in this game show as opened.
		StageScene.make().refreshStages();
	}
	
	public void onReturnMainClick(){
		pausePanel.setVisible(false);
		GameUtil.switchSceneTopSlide(MainScene.make());
	}
	
	/**
	 * One grid cell: the char background, its character, and a touch that chooses a word through it.
	 */
	public class Cell {
		Button button = Button.make(R.drawable.char_background, R.drawable.char_background, this, "onClick");
		Label label = Label.make("", GameSystem.CharBlockFontSize);
		int row;
		int column;
		
		Cell(int row, int column){
			this.row = row;
			this.column = column;
			// Rows grow downward from GameMatrixStartY. With anchor 0,0 the position is the cell's
			// lower left corner, and the label is set at its centre.
			float x = GameSystem.Margin_Side + column * GameSystem.CharSize;
			float y = GameSystem.GameMatrixStartY - row * GameSystem.CharSize;
			button.setAnchor(0, 0);
			button.setPosition(x, y);
			label.setColor(WYColor3B.make(0, 0, 0));
			label.setPosition(x + GameSystem.CharSize/2, y + GameSystem.CharSize/2);
			board.addChild(button);
			board.addChild(label);
		}
		
		/**
		 * Chooses the first uncompleted word, in map order, that passes through this cell; a cell
		 * that lies only in completed words does nothing.
		 */
		public void onClick(){
			for (int i = 0; i < mapInfo.words.size(); i++){
				MapInfo.Word word = mapInfo.words.get(i);
				for (int j = 0; j < word.answer.length(); j++){
					if (!stageData.isComplated(i) && word.rowOf(j) == row && word.columnOf(j) == column){
						chooseWord(i);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * One key of the row under the grid: a touch puts its character in the chosen word.
	 */
	public class Key {
		Button button = Button.make(R.drawable.word_button_normal, R.drawable.word_button_pressed, this, "onClick");
		char character;
		
		Key(char character, int index){
			this.character = character;
			// Keys sit side by side from the left screen edge, with index 0 at x = 0.
			float x = index * GameSystem.KeyWidth;
			button.setAnchor(0, 0);
			button.setPosition(x, KeyRowY);
			Label label = Label.make(String.valueOf(character), GameSystem.CharBlockFontSize);
			label.setColor(WYColor3B.make(0, 0, 0));
			label.setPosition(x + GameSystem.KeyWidth/2, KeyRowY + GameSystem.KeyHeight/2);
			keyBoard.addChild(button);
			keyBoard.addChild(label);
		}
		
		public void onClick(){
			inputChar(character);
		}
	}
}
