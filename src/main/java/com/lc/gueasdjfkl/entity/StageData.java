package com.lc.gueasdjfkl.entity;

import java.util.ArrayList;

/**
 * One stage's progress, stored with Gson: its score and the indexes of its completed words.
 */
public class StageData {
    private int score;
    private ArrayList<Integer> complateWords = new ArrayList<Integer>();

    public int getScore() {
        return score;
    }

    public int getComplateCount() {
        return complateWords.size();
    }

    public boolean isComplated(int word) {
        return complateWords.contains(word);
    }

    public void complateWord(int word, int wordScore) {
        complateWords.add(word);
        score += wordScore;
    }
}
