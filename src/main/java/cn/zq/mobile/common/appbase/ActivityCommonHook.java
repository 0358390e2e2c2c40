/*
 * Default activity callbacks that do nothing, meant to be overridden. By default needOnKeyDown
 * reports false, and onKeyDown, if called anyway, reports true.
 */
package cn.zq.mobile.common.appbase;

import android.os.Bundle;
import android.view.KeyEvent;

public class ActivityCommonHook {

    public void onCreate(Bundle savedInstanceState){

    }

    public void onResume(){

    }

    public void onPause(){

    }

    public boolean needOnKeyDown(int keyCode, KeyEvent event){
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        return true;
    }

    public void onDestroy(){

    }
}
