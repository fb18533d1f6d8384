/*
 * Holds one stage's words, each placed from its row and column either across or down. rowOf and
 * columnOf turn a character index into its cell: index 4 of an across word at 2,3 sits at 2,7.
 */
package com.lc.gueasdjfkl.entity;

import java.util.ArrayList;

/**
 * One stage's words on the 10x10 grid.
 */
public class MapInfo {
    public ArrayList<Word> words = new ArrayList<Word>();

    public static class Word {
        public int row;
        public int column;
        public boolean across;
        public String answer;
        public String clue;

        public int rowOf(int index) {
            return across ? row : row + index;
        }

        public int columnOf(int index) {
            return across ? column + index : column;
        }
    }
}
