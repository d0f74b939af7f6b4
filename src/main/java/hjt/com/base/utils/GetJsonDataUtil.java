/*
 * Reads a text file from the app's assets and returns all of its lines joined into one string.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName)  {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped, so "a\nb" becomes "ab"; this is harmless for JSON but
                // not for text where line breaks matter.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On any IOException, such as a missing file, it returns whatever was read so far,
            // possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
