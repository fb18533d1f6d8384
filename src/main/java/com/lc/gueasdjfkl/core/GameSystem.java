/*
 * Holds the game's shared static state: screen and grid sizes, layout constants, preloaded
 * textures, a digit character map and the preferences handle. loadAllResource runs the setup in a
 * fixed order. Textures are created and then loaded, the digit map is built, and settings are
 * opened last, which also loads stage data through StageManager. AndroidContext has to be assigned
 * before that call, and the texture, map and settings fields stay null until loading has run.
 */
package com.lc.gueasdjfkl.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lc.gueasdjfkl.R;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class GameSystem {
    /**
     * initSetting reads preferences through this activity, so it must be set before
     * loadAllResource or that call throws a NullPointerException.
     */
    public static Activity AndroidContext;
    /**
     * Built by loadCharMap, which maps each character '0' to '9' to its cell in a strip spanning x
     * from 0 to 300.
     */
    public static CharMap charMap;
    public static SharedPreferences SharedSettings = null;
    /**
     * These are not final, so these defaults can be reassigned at run time.
     */
    public static int Screen_Width = 480;
    public static int Screen_Height = 800;
    public static int GameRows = 10;
    public static int GameColumns = 10;
    public static Texture2D tex_char_background = null;
    public static Texture2D tex_game_background = null;
    public static Texture2D tex_main_background = null;
    public static Texture2D tex_star_full = null;
    public static Texture2D tex_star_empty = null;
    public static Texture2D tex_title_feng = null;
    public static Texture2D tex_title_kuang = null;
    public static Texture2D tex_title_tian = null;
    public static Texture2D tex_title_zi = null;
    public static Texture2D tex_stage_block = null;
    public static Texture2D tex_stage_block_locked = null;
    public static Texture2D tex_numbers_48 = null;
    public static Texture2D tex_shop_background = null;
    public static Texture2D tex_chars_back = null;
    public static Texture2D tex_pause_back = null;
    public static Texture2D tex_gamebuttom_back = null;
    public static final int GameMatrixStartY = 675;
    public static final int Margin_Side = 20;
    public static final float CharSize = 44.0f;
    public static final float KeyWidth = 60.0f;
    public static final float KeyHeight = 51.0f;
    public static final int TipFontSize = 24;
    public static final int CharBlockFontSize = 30;
    /**
     * Upper bound for the 1-based stage loops in StageManager and StageLayer, so stages run from
     * 1 to 158 inclusive.
     */
    public static final int stageCount = 158;

    /**
     * initSetting runs last and calls StageManager.initStageData, so saved progress and counters
     * are only available after this method returns.
     */
    public static void loadAllResource() {
        loadTexture();
        loadCharMap();
        loadSound();
        initSetting();
    }

    private static void loadSound() {
    }

    // Maps the digits 0-9 to consecutive 30x40 cells of the number strip
    private static void loadCharMap() {
        charMap = CharMap.make();
        for (int i = 0; i < 10; i++) {
            // For i = 3 the rect starts at x 90, y 0 and is 30 wide and 40 high, and it is mapped
            // to '3'. String.valueOf(i).charAt(0) yields the single digit character.
            charMap.mapChar(WYRect.make(i * 30, 0.0f, 30.0f, 40.0f), String.valueOf(i).charAt(0));
        }
    }

    private static void loadTexture() {
        tex_char_background = Texture2D.makePNG(R.drawable.char_background);
        // The two background images are decoded with makeJPG, while every other texture here uses
        // makePNG.
        tex_game_background = Texture2D.makeJPG(R.drawable.gamebackground);
        tex_main_background = Texture2D.makeJPG(R.drawable.main_background);
        tex_title_feng = Texture2D.makePNG(R.drawable.title_feng);
        tex_title_kuang = Texture2D.makePNG(R.drawable.title_kuang);
        tex_title_tian = Texture2D.makePNG(R.drawable.title_tian);
        tex_title_zi = Texture2D.makePNG(R.drawable.title_zi);
        tex_stage_block = Texture2D.makePNG(R.drawable.stage_block);
        tex_stage_block_locked = Texture2D.makePNG(R.drawable.stage_block_locked);
        tex_numbers_48 = Texture2D.makePNG(R.drawable.numbers_48);
        tex_star_full = Texture2D.makePNG(R.drawable.star_full);
        tex_star_empty = Texture2D.makePNG(R.drawable.star_empty);
        tex_shop_background = Texture2D.makePNG(R.drawable.shopbackground);
        tex_chars_back = Texture2D.makePNG(R.drawable.chars_back);
        tex_pause_back = Texture2D.makePNG(R.drawable.pause_background);
        tex_gamebuttom_back = Texture2D.makePNG(R.drawable.game_button_back);
        // The texture objects are all created above first, and only then are they loaded one by
        // one with loadTexture.
        tex_gamebuttom_back.loadTexture();
        tex_pause_back.loadTexture();
        tex_chars_back.loadTexture();
        tex_shop_background.loadTexture();
        tex_star_full.loadTexture();
        tex_star_empty.loadTexture();
        tex_stage_block.loadTexture();
        tex_stage_block_locked.loadTexture();
        tex_main_background.loadTexture();
        tex_char_background.loadTexture();
        tex_game_background.loadTexture();
        tex_title_feng.loadTexture();
        tex_title_kuang.loadTexture();
        tex_title_tian.loadTexture();
        tex_title_zi.loadTexture();
    }

    private static void initSetting() {
        // Preferences private to this activity. This must run before initStageData, which reads
        // saved progress.
        SharedSettings = AndroidContext.getPreferences(Context.MODE_PRIVATE);
        StageManager.instance.initStageData();
    }
}
