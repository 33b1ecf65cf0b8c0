/*
 * Builds a twelve-cell numeric keypad in a GridView, optionally with shuffled digits, and turns
 * key-press messages into KeyChangeListener callbacks. The constructor inflates the layout and
 * calls initKeyboard, which fills numList and hands it, together with handler, to a KeyAdapter.
 * The handler later looks up labels in numList by cell index, so the list and the adapter must
 * always be rebuilt together. setIsRandomKeyboard switches the mode and rebuilds both.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.constant.Constants;
import com.fenretix.sdk.wepay.utlis.DesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class KeyboardView extends RelativeLayout {

    public Context context;
    public GridView gvKeyboard;
    public ArrayList<Map<String, String>> numList;

    // 是否启用随机键盘，默认取全局配置
    public boolean isRandomKeyboard = Constants.isRandomKeyboard;

    public KeyChangeListener keyChangeListener; // 按键改变时回调函数
    public View viewInstance;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.webox_layout_keyboard, this, true);
        gvKeyboard = this.findViewById(R.id.gv_keyboard);
        // Field initializers have already run after super(), so initKeyboard sees the global
        // isRandomKeyboard value and passes a non-null handler to the adapter.
        initKeyboard();
    }

    private void initKeyboard() {
        int[] keys = new int[10];
        for (int i = 0; i < 10; i++) {
            keys[i] = i;
        }
        // Swaps each position with a random one, for example keys[0] may become 7 while keys[7]
        // becomes 0; because only swaps occur, every digit still appears exactly once.
        if (isRandomKeyboard) {
            Random rand = new Random();
            for (int i = 0; i < 10; i++) {
                int r = rand.nextInt(10);
                int tmp = keys[i];
                keys[i] = keys[r];
                keys[r] = tmp;
            }
        }
        Map<String, String> map;
        String num;
        numList = new ArrayList<>();
        // Cells 0 to 8 take keys[0..8], cell 10 takes the remaining digit, and cells 9 and 11 stay
        // blank; when not shuffled, keys[i] equals i, so the labels read 1 to 9, blank, 0, blank.
        for (int i = 0; i < 12; i++) {
            map = new HashMap<>();
            int n;
            if (i < 9) {
                n = isRandomKeyboard ? keys[i] : (keys[i] + 1);
                num = String.valueOf(n);
                map.put("num", num);
            } else if (i == 9) {
                num = "";
                map.put("num", num);
            } else if (i == 10) {
                n = isRandomKeyboard ? keys[9] : keys[0];
                num = String.valueOf(n);
                map.put("num", num);
            } else if (i == 11) {
                num = "";
                map.put("num", num);
            }
            numList.add(map);
        }
        KeyAdapter adapter = new KeyAdapter(context, numList, handler);
        gvKeyboard.setAdapter(adapter);
    }

    /**
     * Rebuilds numList and attaches a new adapter, so the new layout shows at once and the
     * handler's index lookups match the labels on screen.
     */
    public void setIsRandomKeyboard(boolean isRandomKeyboard) {
        this.isRandomKeyboard = isRandomKeyboard;
        initKeyboard();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        String key;

        @Override
        public void dispatchMessage(Message msg) {
            // msg.obj carries the pressed cell's index into numList; messages whose what is not 0
            // are ignored.
            if (msg.what == 0) {
                int index = (Integer) msg.obj;
                // Digit cells 0 to 8 and 10 report their label after DesHelper.strEnc keyed with
                // Constants.walletId, and the blank cell 9 reports nothing.
                if (index < 11 && index != 9) {
                    key = numList.get(index).get("num");
                    key = DesHelper.strEnc(key, Constants.walletId, Constants.walletId, null);
                    if (keyChangeListener != null) {
                        keyChangeListener.onKeyChange(viewInstance, key, key);
                    }
                } else if (index == 11 && keyChangeListener != null) {
                    // Delete key reports an empty, unencrypted value
                    keyChangeListener.onKeyChange(viewInstance, "", "");
                }
            }
        }
    };

    /**
     * Leaves viewInstance unchanged, so callbacks carry the view set earlier, or null if none was
     * set.
     */
    public void setOnKeyChangeListener(KeyChangeListener keyChangeListener) {
        this.keyChangeListener = keyChangeListener;
    }

    public void setOnKeyChangeListener(View view, KeyChangeListener keyChangeListener) {
        this.keyChangeListener = keyChangeListener;
        this.viewInstance = view;
    }

    /**
     * Registers keyChange, reporting keyboardView itself as the view in each callback.
     */
    public static void setKeyChangeListener(KeyboardView keyboardView, KeyChangeListener keyChangeListener,
                                            KeyChangeListener keyChange) {
        keyboardView.setOnKeyChangeListener(keyboardView, keyChange);
    }

}
