/*
 * Connects a search box to a results fragment. Each text change toggles the clear icon and reruns
 * the search, which hides the results for empty text and otherwise filters and shows them. The
 * input and the results fragment are bound separately, and nothing is searched until both are set.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchInputPresenter extends BasePresenter2 {
    public EditText inputView;
    public SearchFragment searchItem;

    public SearchInputPresenter(PresenterView presenterView) {
        super(presenterView);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (inputView != null) {
            KeyboardUtils2.hideKeyboard(inputView);
        }
    }

    /**
     * This button closes the whole view through getView(); it does not touch the input text.
     */
    public void bindClearButton(TextView btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getView().close();
            }
        });
    }

    /**
     * Binding replaces any earlier input. The sync at the end only takes effect if addSearchItem
     * has already run; otherwise the results stay untouched until the first text change.
     */
    public void bindSearchInput(EditText editText, final ImageView imgClear) {
        inputView = editText;
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                imgClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                notifySearchChanged(SearchInputPresenter.this);
            }
        });

        // 点击清除按钮后，会触发输入框内容变化，间接触发notifySearchChanged()。
        imgClear.setVisibility(View.GONE);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        // 按输入框当前内容刷新搜索结果
        syncSearchText();
    }

    public void addSearchItem(int res) {
        searchItem = new SearchFragment();
        searchItem.setContainerId(res);
        // Keeps the instance that attachFragment returns rather than the one created above.
        searchItem = getView().attachFragment(searchItem);
    }

    public static void notifySearchChanged(SearchInputPresenter presenter) {
        presenter.syncSearchText();

    }

    // 输入为空时隐藏搜索结果，否则按输入内容筛选并显示搜索结果。
    public final void syncSearchText() {
        // Both guards make early calls harmless; for example, typing before addSearchItem has run
        // filters nothing.
        if (inputView == null) return;
        if (searchItem == null) return;
        final String inputKeyword = inputView.getText().toString();
        if (TextUtils.isEmpty(inputKeyword)) {
            getView().hideFragment(searchItem);
        } else {
            searchItem.filterByKeyword(inputKeyword);
            getView().showFragment(searchItem);
        }
    }

    public void focusInput() {
        if (inputView == null) return;
        KeyboardUtils2.showKeyboard(inputView);
    }
}
