package com.dravomex.community.common;

import android.os.AsyncTask;

/**
 * The legacy screens' request task: doInBackground makes the server call off the main thread and
 * returns its answer, which onPostExecute then reads on the main thread. Started with execute().
 */
public abstract class BaseAsynctask<T> extends AsyncTask<Object, Object, T> {
}
