/*
 * Inflates the shared empty-state layout once and hands the view to the caller.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hjt.com.base.R;

public class EmptyView {
    private final View view;

    public EmptyView(Context context,ViewGroup parent){
        // With attachToRoot false, the parent only supplies the layout params; the caller must add
        // the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.empty, parent,false);
    }

    public View getView(){
        return view;
    }
}
