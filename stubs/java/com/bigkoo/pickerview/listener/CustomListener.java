// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not on Maven Central):
// lets the caller wire up the views of its own picker layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
