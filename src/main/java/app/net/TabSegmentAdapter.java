/*
 * Creates and binds a QMUITabView for each QMUITab inside a parent ViewGroup and registers itself
 * as each view's callback. Callbacks b and c look up the view's index in getViews and pass it on
 * to the tab segment.
 */
package app.net;

import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

public class TabSegmentAdapter extends TabViewHolderBase<QMUITab, QMUITabView> implements QMUITabView.b {
    public QMUIBasicTabSegment tabSegment;

    public TabSegmentAdapter(QMUIBasicTabSegment tabSegment, ViewGroup parent) {
        super(parent);
        this.tabSegment = tabSegment;
    }

    @Override
    public void b(QMUITabView tabView) {
        int position = getViews().indexOf(tabView);
        tabSegment.B(tabView, position);
    }

    @Override
    public void c(QMUITabView tabView) {
        int position = getViews().indexOf(tabView);
        tabSegment.C(position);
    }


    @Override
    public final void bind(QMUITab tab, QMUITabView tabView, int position) {
        bindTab(tab, tabView, position);
        tabView.setCallback(this);
    }

    @Override
    public QMUITabView createView(ViewGroup parent) {
        return new QMUITabView(parent.getContext());
    }


    public void bindTab(QMUITab tab, QMUITabView tabView, int position) {
        tabView.c(tab);
    }


    @Override
    public void a(QMUITabView tabView) {

    }
}
