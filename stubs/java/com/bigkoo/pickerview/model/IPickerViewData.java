// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves;
// written from the app's calls. A picker shows an item by this text (other items by toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
