/*
 * List entry for a multi-type adapter that pairs a withhold list bean with its WithholdViewModel.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nortanex.httpclient.model.response.PayWithholdListResp;

public class WalletListItem implements MultiItemEntity {
    public final WithholdViewModel viewModel;
    public final PayWithholdListResp.ListBean listBean;
    public final int itemType;

    public WalletListItem(WithholdViewModel viewModel, PayWithholdListResp.ListBean bean) {
        // Every item gets type 1, so the adapter sees all entries as the same kind.
        this.itemType = 1;
        this.viewModel = viewModel;
        this.listBean = bean;
    }

    public WithholdViewModel getViewModel() {
        return viewModel;
    }

    public PayWithholdListResp.ListBean getListBean() {
        return listBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
