/*
 * The binding class is found by reflection from the subclass's type argument. A null status bar
 * colour leaves the window's colour as it is, and the top view is made to fit system windows
 * before initViews runs.
 */
package app.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据绑定界面的基类：setContentView(getLayoutId()) 后用绑定类的 bind(View) 取得 binding，再 initViews；
 * 每次显示时 onPageShow，第一次为 1，之后为 2
 */
public abstract class BaseViewBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public static final int PAGE_SHOW_FIRST = 1;
    public static final int PAGE_SHOW_AGAIN = 2;

    public B binding;
    private boolean shown;

    public abstract int getLayoutId();

    @NonNull
    public abstract View getTopView();

    public Integer getStatusBarColor() {
        return null;
    }

    public abstract void initViews();

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Child 0 of the platform content frame is the root that setContentView just inflated.
        binding = bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Integer color = getStatusBarColor();
        if (color != null) {
            getWindow().setStatusBarColor(color);
        }
        getTopView().setFitsSystemWindows(true);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume of an instance sees shown as false and reports PAGE_SHOW_FIRST; every
        // later resume reports PAGE_SHOW_AGAIN. A recreated activity starts over at first.
        onPageShow(shown ? PAGE_SHOW_AGAIN : PAGE_SHOW_FIRST);
        shown = true;
    }

    public void onPageShow(int type) {
    }

    @SuppressWarnings("unchecked")
    private B bind(View root) {
        Type type = getClass().getGenericSuperclass();
        // Walks up until it meets BaseViewBindingActivity with type arguments. For X extends
        // BaseViewBindingActivity<XBinding>, it stops at once. For Y extends X, it moves from
        // class X to X's generic superclass.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != BaseViewBindingActivity.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        Class<B> bindingClass = (Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // bind(View) is static, so it is invoked with a null target.
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass + " has no bind(View)", e);
        }
    }
}
