package app.net;

import android.os.Bundle;

/**
 * A BaseActivity2 whose data is a list, set up in initList.
 */
public abstract class BaseActivity3 extends BaseActivity2 {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initList(savedInstanceState);
    }

    public void initList(Bundle savedInstanceState) {
    }
}
