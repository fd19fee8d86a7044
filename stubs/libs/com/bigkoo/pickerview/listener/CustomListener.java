// Stand-in for Android-PickerView's CityPickerView (com.bigkoo.pickerview, a customised fork of Bigkoo/Android-PickerView): not served by the registry; only what this project calls.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
}
