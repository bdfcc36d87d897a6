package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView's IPickerViewData: an item that tells OptionsPickerView the text
 * its wheel shows for it (other items show their toString()).
 */
public interface IPickerViewData {

    String getPickerViewText();
}
