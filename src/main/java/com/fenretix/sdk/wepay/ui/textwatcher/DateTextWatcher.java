/*
 * Formats an EditText as two digits, a slash, then the remaining digits. beforeTextChanged
 * classifies each edit and works out the cursor position; afterTextChanged strips slashes,
 * rebuilds the text, applies it with setText (which re-enters the watcher as a set-text edit),
 * then restores the cursor. setEditText attaches it.
 */
package com.fenretix.sdk.wepay.ui.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateTextWatcher implements TextWatcher {
public EditText etPhone;
public static final int MODE_INSERT = 0;
public static final int MODE_DELETE = 1;
public static final int MODE_SET_TEXT = 2;
public int inputMode;
public int curIndex;

public void setEditText(EditText etPhone) {
        this.etPhone = etPhone;
        etPhone.addTextChangedListener(this);
        }

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s.length() == count && start == 0 && count != 0) {//判断是否为setText
        inputMode = MODE_SET_TEXT;
        // Example: typing the second digit gives "12", which is rebuilt to "12/"; that setText
        // arrives here with curIndex 2 and after 3, so the cursor lands past the slash at 3.
        if (curIndex==2 && after>2){
        curIndex=curIndex+1;
        }
        } else if (after == 0) {
        inputMode = MODE_DELETE;
        curIndex = start;
        // Deleting the digit just after the slash, such as '3' in "12/34", puts the cursor at 2,
        // before the slash.
        if (curIndex == 3 && s.length() >= 3) {
        curIndex = curIndex - 1;
        }
        } else {
        inputMode = MODE_INSERT;
        curIndex = start + after;
        if ((curIndex==2 || curIndex==3) && s.length()>=2) {
        curIndex = curIndex + 1;
        }
        }
        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {
        try {
        String str = s.toString();
        str = str.replace("/", "");
        int len = str.length();
        StringBuilder sb = new StringBuilder();
        if (inputMode == MODE_INSERT) {
        if (len >= 2) {
        sb.append(str.substring(0, 2)).append("/").append(str.substring(2, len));
        }
        } else if (inputMode == MODE_DELETE) {
        // Deleting down to two digits drops the slash: "12/3" minus '3' becomes "12".
        if (len <= 2) {
        sb.append(str);
        } else {
        sb.append(str.substring(0, 2)).append("/").append(str.substring(2, len));
        }
        }

        if (sb.length() != 0 && !sb.toString().equals(s.toString())) {
        if (etPhone != null) {
        etPhone.setText(sb);
        }
        }

        if (len != 0) {
        if (etPhone != null) {
        etPhone.setSelection(curIndex);
        }
        }

        } catch (Exception e) {
        System.out.println("" + e.getMessage().toString());
        }
        }
        }
