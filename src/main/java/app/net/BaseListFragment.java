/*
 * A main-screen page that inflates its layout without data binding, wires the refresh layout when
 * the layout has one, then calls initContent. Tab selection goes through onTabChanged with the
 * position the pager adapter set and a flag that is true on select and false on unselect.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrafen.chat.R;

/**
 * A page of the main screen: a pull-to-refresh list whose content the subclass puts in (initContent), told when its
 * page or tab is selected.
 */
public class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private int position;

    public int getLayoutId() {
        return R.layout.tio_user_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overrides BaseFragment's data-binding inflation, so binding stays null here even though
        // getLayoutId is non-zero.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // A subclass layout without swipeRefreshLayout leaves refreshLayout null, and
        // setRefreshing then does nothing.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        // Runs only after the view exists, so subclasses can look up their views here.
        initContent();
    }

    public void initContent() {
    }

    @Override
    public void onRefresh() {
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onTabChanged(int position, boolean changed) {
    }

    public void onTabSelected() {
        onTabChanged(position, true);
    }

    public void onTabUnselected() {
        onTabChanged(position, false);
    }

    public void onPageSelected() {
    }

    public void onPageScrolled(int positionOffset, boolean scrolling) {
    }
}
