/*
 * Holds the display strings of one bill row; three of its setters derive their value from the
 * server's bill.
 */
package app.net;

import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;

/**
 * 账单列表一项显示的文字和图标
 */
public class BillItemData {
    public String title;
    public String time;
    public String amount;
    public String status;
    public boolean income;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAmount(PayGetWalletItemsResp.ListBean item) {
        // Only a positive amount gets a plus sign, so 12 gives "+" followed by the formatted 12.
        // Zero and negative amounts get no prefix, and any sign comes from MoneyFormatter.
        amount = (item.getAmount() > 0 ? "+" : "") + MoneyFormatter.format(item.getAmount());
    }

    public void setStatus(PayGetWalletItemsResp.ListBean item) {
        status = item.getStatus();
    }

    public void setIcon(PayGetWalletItemsResp.ListBean item) {
        // True only for a positive amount, so zero sets it false.
        income = item.getAmount() > 0;
    }
}
