/*
 * Reads the raw resource R.raw.countries as text and returns its "countries" array, which
 * DatabaseHelper.getCountry scans for code-to-country lookups. On a JSON or I/O error the stack
 * trace is printed and null is returned.
 */
package com.calroza.getter_contact.Helpers;

import android.content.Context;

import com.calroza.getter_contact.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileJSONHelper {

    public static JSONArray createJSON(Context context) {
        JSONArray jsonArray = null;

        try {
            JSONObject jsonObject = new JSONObject(readText(context));
            jsonArray = jsonObject.getJSONArray("countries");
        }
        catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Rebuilds the resource line by line with "\n" after each; a NullPointerException leaves
     * whatever was read so far, possibly an empty string that then fails to parse.
     */
    private static String readText(Context context) throws IOException {
        StringBuilder buf=new StringBuilder();
        try (BufferedReader in =
                    new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.countries)))) {
            String str;

            while ((str=in.readLine()) != null) {
                buf.append(str).append("\n");
            }

        } catch (NullPointerException ignored){}
        return buf.toString();
    }

}
