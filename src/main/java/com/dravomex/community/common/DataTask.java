/*
 * Runs a legacy request in two steps: doInBackground calls the subclass's call(), and
 * onPostExecute parses the returned string and hands the data to onData. list() builds such a task
 * for row lists, turning the data array into JSONObjects for the caller's callback. The token is
 * read when the task is created, so call() sends the session of that moment.
 */
package com.dravomex.community.common;

import android.content.Context;

import com.dravomex.community.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the legacy layer for the message, pet and reminder screens: call() makes the
 * DataProvider call off the main thread with the session's token; back on the main thread a 200 answer's data goes to
 * onData, and any other answer's msg is shown.
 */
public abstract class DataTask extends BaseAsynctask<Object> {
    private final Context context;
    protected final String token;

    protected DataTask(Context context) {
        this.context = context;
        // An empty string when no session was saved, or after logout wrote empty values.
        token = context.getSharedPreferences("use_info", Context.MODE_PRIVATE).getString("accessToken", "");
    }

    protected abstract String call();

    protected abstract void onData(Object data) throws JSONException;

    /** A list request (the session's token to the DataProvider call): its rows go to onRows. */
    public static void list(Context context, Function<String, String> request, Consumer<List<JSONObject>> onRows) {
        new DataTask(context) {
            @Override
            protected String call() {
                return request.apply(token);
            }

            @Override
            protected void onData(Object data) throws JSONException {
                // An empty array still reaches onRows as an empty list, so screens clear their
                // rows.
                onRows.accept(rows(data));
            }
        }.execute();
    }

    /** The rows of a list answer's data. */
    private static List<JSONObject> rows(Object data) throws JSONException {
        // The data of a 200 answer must be a JSON array here.
        JSONArray array = (JSONArray) data;
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return call();
    }

    @Override
    protected void onPostExecute(Object o) {
        try {
            JSONObject json = new JSONObject((String) o);
            // A missing or non-numeric code, or text that isn't JSON, ends in the catch: it is
            // logged, and neither onData nor the toast runs.
            if (json.getInt("code") == 200) {
                onData(json.opt("data"));
            } else {
                ToastUtil.makeText(context, json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
