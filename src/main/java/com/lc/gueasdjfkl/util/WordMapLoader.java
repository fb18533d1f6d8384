package com.lc.gueasdjfkl.util;

import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.entity.MapInfo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the stage maps in assets/maps: one word a line, "row column A|D answer clue", A for across and
 * D for down.
 */
public class WordMapLoader {

    public static int loadWordCounts(int stage) {
        return loadMap(stage).words.size();
    }

    /**
     * A stage with no map gives an empty MapInfo.
     */
    public static MapInfo loadMap(int stage) {
        MapInfo mapInfo = new MapInfo();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GameSystem.AndroidContext.getAssets().open("maps/" + stage + ".txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(" ", 5);
                if (parts.length < 5) {
                    continue;
                }
                MapInfo.Word word = new MapInfo.Word();
                word.row = Integer.parseInt(parts[0]);
                word.column = Integer.parseInt(parts[1]);
                word.across = parts[2].equals("A");
                word.answer = parts[3];
                word.clue = parts[4];
                mapInfo.words.add(word);
            }
        } catch (FileNotFoundException e) {
            // no map for this stage yet
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mapInfo;
    }
}
