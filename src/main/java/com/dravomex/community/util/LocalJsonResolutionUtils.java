/*
 * getJson copies an asset into memory in 4096-byte chunks and decodes the bytes as UTF-8.
 * JsonToObject then maps that text onto the given class with a new Gson each call.
 */
package com.dravomex.community.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file of the app's assets and turns it into a bean.
 */
public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // If the asset can't be opened or a read fails, the exception is only printed and the
        // bytes read so far are decoded. A missing file therefore gives an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
