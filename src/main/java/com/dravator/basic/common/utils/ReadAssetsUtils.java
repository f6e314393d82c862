/*
 * Reads a whole asset file into one string, line by line.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadAssetsUtils {

    public static String readAsset(Context context, String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader here uses the platform default charset.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filePath)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Line breaks are dropped, so lines "a" and "b" become "ab". On an IOException
                    // the text read so far, possibly empty, is returned.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
