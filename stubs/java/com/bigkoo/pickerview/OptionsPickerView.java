// Stand-in for com.bigkoo.pickerview.OptionsPickerView of Android-PickerView 3.x (not served by any
// registry): shows up to three linked wheels of options (the second lists the entries of the first
// one's choice, the third those of the second's) and reports the chosen positions on submit.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder);
        this.listener = builder.listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        wheel1 = addColumn(row, null);
        wheel2 = addColumn(row, null);
        wheel3 = addColumn(row, null);
        fill(wheel1, texts(options1));
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> linkColumns());
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> linkColumns());
        linkColumns();
    }

    /** Refills the second and third wheels with the entries under the current choices. */
    private void linkColumns() {
        List<?> second = pick(options2, wheel1.getValue());
        fill(wheel2, texts(second));
        List<? extends List<?>> thirds = pick(options3, wheel1.getValue());
        fill(wheel3, texts(pick(thirds, wheel2.getValue())));
    }

    @Override
    protected void onSubmit(View submit) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submit);
        }
    }

    private static <T> T pick(List<T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> options) {
        if (options == null) {
            return new String[0];
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData
                    ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        return texts;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
