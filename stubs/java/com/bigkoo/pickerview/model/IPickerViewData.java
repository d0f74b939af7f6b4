// Stand-in for com.bigkoo.pickerview.model.IPickerViewData of Android-PickerView 3.x (not served by
// any registry): an option that gives the picker the text to show for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
