/*
 * Keeps the player's progress in one shared instance: StageData per stage, cached word counts per
 * map, and counters such as gold, lamps and the last stage played. initStageData fills every field
 * from stored settings and must run before getCurrentStageData, getMyScore or the save methods,
 * because stageDatas is null until then. Each setter writes its value to storage at once, so
 * memory and settings stay in step. Stage data is stored as JSON under one key per stage, and an
 * older single-key layout is migrated on first load.
 */
package com.lc.gueasdjfkl.core;

import com.google.gson.reflect.TypeToken;
import com.lc.gueasdjfkl.MainActivity;
import com.lc.gueasdjfkl.entity.MapInfo;
import com.lc.gueasdjfkl.entity.StageData;
import com.lc.gueasdjfkl.util.GameUtil;
import com.lc.gueasdjfkl.util.GsonHelper;
import com.lc.gueasdjfkl.util.ShareSettingUtil;
import com.lc.gueasdjfkl.util.WordMapLoader;
import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class StageManager {
    /**
     * Created eagerly; the private constructor leaves every field at its default until
     * initStageData runs.
     */
    public static StageManager instance = new StageManager();
    private static final String LAST_STAGE_KEY = "lastStageKey";
    private static final String LAMP_COUNT_KEY = "lampCountKey";
    private static final String GOLD_COUNT_KEY = "goldCountKey";
    private static final String ISBUY_ALL_STAGES_KEY = "isbuyAllStagesKey";
    private static final String IS_SHOWED_SHOP = "isfirstshowshop";
    private static final String LAST_STAGE_COUNT_KEY = "lastStageCountKey";
    private static final String MY_RANK_ID = "myRankIDKey";
    private static final String MAP_WORDCOUNTS_KEY = "mapWordCountsKey";
    private static final String LAST_VERSION_KEY = "lastVersionKey";
    private static final String LAST_STAGE_SCORE_KEY = "lastStageScoreKey";
    private int lastStage;
    private int lampCount;
    private int goldCount;
    private boolean isBuyAllStages;
    private boolean isShowedShop;
    private int lastStageCount;
    private String myRankID;
    private int lastStageScore;
    private String lastVersion;
    public HashMap<Integer, MapInfo> mapInfos;
    /**
     * Maps each stage number from 1 to stageCount to the result of WordMapLoader.loadWordCounts
     * for that map.
     */
    public HashMap<Integer, Integer> mapWordCounts;
    /**
     * Keyed by stage number. A fresh install gets entries for stages 1 to 3 and unlockAllStages
     * adds the rest; getMyScore stops summing at the first missing number.
     */
    private HashMap<Integer, StageData> stageDatas;
    private static final String STAGE_DATA_KEY = "stageDataKey";
    private static final String NEW_VERSION_STAGESCHEMA = "NEW_VERSION_STAGESCHEMA";
    /**
     * Prefix of the key for each stage, so stage 12 is stored under "OneStage12".
     */
    private static final String STATE_DATA_ONE_KEYPRE = "OneStage";
    private Object stageDatasSyncLock = new Object();

    private StageManager() {
    }

    public int getLastStageScore() {
        return this.lastStageScore;
    }

    public void setLastStageScore(int score) {
        this.lastStageScore = score;
        ShareSettingUtil.storeIntSetting(LAST_STAGE_SCORE_KEY, this.lastStageScore);
    }

    /**
     * Returns the live map, not a copy, so the lock only covers reading the reference; changes
     * made through it go straight into this manager's state.
     */
    public HashMap<Integer, StageData> getStageDatas() {
        synchronized (this.stageDatasSyncLock) {
            return this.stageDatas;
        }
    }

    public String getMyRankID() {
        return this.myRankID;
    }

    public int getLastStageCount() {
        return this.lastStageCount;
    }

    public void setLastStageCount(int lastStageCount) {
        this.lastStageCount = lastStageCount;
        ShareSettingUtil.storeIntSetting(LAST_STAGE_COUNT_KEY, lastStageCount);
    }

    public boolean isShowedShop() {
        return this.isShowedShop;
    }

    public void setShowedShop(boolean isShowedShop) {
        this.isShowedShop = isShowedShop;
        ShareSettingUtil.storeBooleanSetting(IS_SHOWED_SHOP, this.isShowedShop);
    }

    public boolean isBuyAllStages() {
        return this.isBuyAllStages;
    }

    public void setBuyAllStages(boolean isBuyAllStages) {
        this.isBuyAllStages = isBuyAllStages;
        ShareSettingUtil.storeBooleanSetting(ISBUY_ALL_STAGES_KEY, this.isBuyAllStages);
    }

    public int getGoldCount() {
        return this.goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
        ShareSettingUtil.storeIntSetting(GOLD_COUNT_KEY, goldCount);
    }

    public int getLampCount() {
        return this.lampCount;
    }

    public void setLampCount(int lampCount) {
        this.lampCount = lampCount;
        ShareSettingUtil.storeIntSetting(LAMP_COUNT_KEY, lampCount);
    }

    public int getLastStage() {
        return this.lastStage;
    }

    public void setLastStage(int lastStage) {
        this.lastStage = lastStage;
        ShareSettingUtil.storeIntSetting(LAST_STAGE_KEY, lastStage);
    }

    /**
     * Writes every entry through saveCurrentStageData, which takes the lock once per stage rather
     * than over the whole loop. It then sets the schema flag to "yes", so the next initStageData
     * reads the per-stage keys.
     */
    private void saveStageDatas() {
        Iterator<Map.Entry<Integer, StageData>> iterator = this.stageDatas.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, StageData> entry = iterator.next();
            saveCurrentStageData(entry.getKey());
        }
        ShareSettingUtil.storeStringSetting(NEW_VERSION_STAGESCHEMA, "yes");
    }

    public void saveCurrentStageData(int stage) {
        synchronized (this.stageDatasSyncLock) {
            ShareSettingUtil.storeStringSetting(STATE_DATA_ONE_KEYPRE + stage, GsonHelper.getJsonString(this.stageDatas.get(stage)));
        }
    }

    /**
     * Loads in three phases: word counts (cached per app version), then stage data (per-key or
     * migrated), then scalar settings with their defaults.
     */
    public void initStageData() {
        this.mapInfos = new HashMap<>();
        this.lastVersion = ShareSettingUtil.getStringSetting(LAST_VERSION_KEY);
        String thisVersion = GameUtil.getAppVersionName(MainActivity.instance);
        boolean isLoadSuccess = true;
        try {
            // Same version: reuse the cached JSON word counts. A stored "null" string counts as
            // absent and forces a recount below.
            if (this.lastVersion.equals(thisVersion)) {
                String mapInfoStr = ShareSettingUtil.getStringSetting(MAP_WORDCOUNTS_KEY);
                if (!mapInfoStr.equalsIgnoreCase("null")) {
                    this.mapWordCounts = (HashMap) GsonHelper.getObjectbyJsonString(mapInfoStr, new TypeToken<HashMap<Integer, Integer>>() {
                    }.getType());
                } else {
                    isLoadSuccess = false;
                }
            } else {
                // New app version: recount the words of every map and cache them
                this.mapWordCounts = new HashMap<>();
                for (int i = 1; i <= GameSystem.stageCount; i++) {
                    this.mapWordCounts.put(i, WordMapLoader.loadWordCounts(i));
                }
                ShareSettingUtil.storeStringSetting(MAP_WORDCOUNTS_KEY, GsonHelper.getJsonString(this.mapWordCounts));
                ShareSettingUtil.storeStringSetting(LAST_VERSION_KEY, thisVersion);
            }
        } catch (Exception e) {
            // Any exception while reading or parsing falls through to a full recount. That recount
            // is not written back, so it repeats on each launch until the version changes.
            e.printStackTrace();
            isLoadSuccess = false;
        }
        if (!isLoadSuccess) {
            this.mapWordCounts = new HashMap<>();
            for (int i = 1; i <= GameSystem.stageCount; i++) {
                this.mapWordCounts.put(i, WordMapLoader.loadWordCounts(i));
            }
        }
        String isNewSchema = ShareSettingUtil.getStringSetting(NEW_VERSION_STAGESCHEMA);
        // Per-stage layout: reads the keys OneStage1 to OneStage158 and leaves out stages whose
        // value is "null".
        if (isNewSchema.equalsIgnoreCase("yes")) {
            this.stageDatas = new HashMap<>();
            for (int i = 1; i <= GameSystem.stageCount; i++) {
                String temp = ShareSettingUtil.getStringSetting(STATE_DATA_ONE_KEYPRE + i);
                if (!temp.equalsIgnoreCase("null")) {
                    StageData stageData = (StageData) GsonHelper.getObjectbyJsonString(temp, new TypeToken<StageData>() {
                    }.getType());
                    this.stageDatas.put(i, stageData);
                }
            }
        } else {
            // Old schema stored all stages under one key; migrate to one key per stage
            String value = ShareSettingUtil.getStringSetting(STAGE_DATA_KEY);
            if (!value.equalsIgnoreCase("null")) {
                this.stageDatas = (HashMap) GsonHelper.getObjectbyJsonString(value, new TypeToken<HashMap<Integer, StageData>>() {
                }.getType());
            } else {
                this.stageDatas = new HashMap<>();
                this.stageDatas.put(1, new StageData());
                this.stageDatas.put(2, new StageData());
                this.stageDatas.put(3, new StageData());
            }
            // Saves the migrated map in the per-stage layout and sets the schema flag, so later
            // loads take the branch above.
            saveStageDatas();
        }
        // First-launch defaults: stage 0, 2 lamps, 20 gold, 25 for the last stage count, and
        // neither the purchase nor the shop flag set.
        this.lastStage = ShareSettingUtil.getIntSetting(LAST_STAGE_KEY, 0);
        this.lampCount = ShareSettingUtil.getIntSetting(LAMP_COUNT_KEY, 2);
        this.goldCount = ShareSettingUtil.getIntSetting(GOLD_COUNT_KEY, 20);
        this.isBuyAllStages = ShareSettingUtil.getBooleanSetting(ISBUY_ALL_STAGES_KEY, false);
        this.isShowedShop = ShareSettingUtil.getBooleanSetting(IS_SHOWED_SHOP, false);
        this.lastStageCount = ShareSettingUtil.getIntSetting(LAST_STAGE_COUNT_KEY, 25);
        this.myRankID = ShareSettingUtil.getStringSetting(MY_RANK_ID);
        // No rank ID is stored yet, so a random UUID is made once and persisted, and later
        // launches reuse it.
        if (this.myRankID.equals("null")) {
            this.myRankID = UUID.randomUUID().toString();
            ShareSettingUtil.storeStringSetting(MY_RANK_ID, this.myRankID);
        }
        this.lastStageScore = ShareSettingUtil.getIntSetting(LAST_STAGE_SCORE_KEY, 0);
    }

    /**
     * Returns null when lastStage has no entry, as with the default 0 on a fresh install, since
     * keys start at 1.
     */
    public StageData getCurrentStageData() {
        return this.stageDatas.get(this.lastStage);
    }

    /**
     * Adds empty StageData for stages 4 to stageCount only where none exists, so earlier progress
     * is kept. It then hands the save of every stage to Director.runThread.
     */
    public void unlockAllStages() {
        for (int i = 4; i <= GameSystem.stageCount; i++) {
            if (!instance.stageDatas.containsKey(i)) {
                instance.stageDatas.put(i, new StageData());
            }
        }
        Director.getInstance().runThread(new Runnable() {
            @Override
            public void run() {
                StageManager.this.saveStageDatas();
            }
        });
    }

    public long getMyScore() {
        long myScore = 0;
        // Sums scores from stage 1 upward and stops at the first gap; with entries for 1, 2 and 4,
        // only stages 1 and 2 are counted.
        for (int i = 1; i <= GameSystem.stageCount && instance.stageDatas.containsKey(i); i++) {
            myScore += instance.stageDatas.get(i).getScore();
        }
        return myScore;
    }

    /**
     * Resets the current stage in memory only; storage keeps the old data until
     * saveCurrentStageData runs for this stage.
     */
    public void clearCurrentStage() {
        this.stageDatas.put(this.lastStage, new StageData());
    }
}
