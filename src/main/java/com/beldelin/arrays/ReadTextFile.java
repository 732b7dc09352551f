/*
 * Loads an asset as one UTF-8 string for the JSON parsers.
 */
package com.beldelin.arrays;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the menu files from the assets.
 */
public class ReadTextFile {

    public static final String ENGLISH = "english.json";

    /**
     * Returns the whole text of the asset fileName. A missing asset throws an IOException.
     */
    public static String getStringFromFile(String fileName, Context context) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty asset has no token and gives an empty string.
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            inputStream.close();
        }
    }
}
