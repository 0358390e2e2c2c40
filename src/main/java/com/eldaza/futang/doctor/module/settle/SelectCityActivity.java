/*
 * Shows the activity_select_item layout and nothing more: it binds no views, holds no state and
 * handles no input.
 */
package com.eldaza.futang.doctor.module.settle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldaza.futang.doctor.R;

public class SelectCityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
    }
}
