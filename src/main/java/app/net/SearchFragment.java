/*
 * Hosts a tabbed search screen. The layout is inflated in onCreateView, and onActivityCreated
 * finds the indicator list and the pager and hands them to a TabsPresenter. filterByKeyword and
 * selectPage forward to that presenter or pager and do nothing until the views exist.
 * onDestroyView releases the presenter.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.R;

public class SearchFragment extends ActivityEvent2 implements FragmentHost {

    public RecyclerView indicatorView;
    public ViewPager pager;

    public TabsPresenter pagerAdapter;

    public final void initViews() {
        indicatorView = (RecyclerView) findView(R.id.rv_indicator);
        pager = (ViewPager) findView(R.id.vp_pager);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so pages built by TabsPresenter belong to this fragment
        // rather than to the activity.
        return getChildFragmentManager();
    }

    public void filterByKeyword(String keyword) {
        if (pagerAdapter != null) {
            pagerAdapter.filter(keyword);
        }
    }

    public void selectPage(int index) {
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views must be found before the presenter is created, because setupPager receives
        // them.
        initViews();

        pagerAdapter = new TabsPresenter(this);
        pagerAdapter.setupPager(pager, indicatorView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_search_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onActivityCreated having set pagerAdapter; if it has not, this call throws a
        // NullPointerException.
        pagerAdapter.release();
    }
}
