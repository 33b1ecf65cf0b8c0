package app.net;

/**
 * 提现的数据层：请求由 WithdrawPresenter 直接发出
 */
public class WithdrawModel {
}
