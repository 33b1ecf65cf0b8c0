/*
 * Presenter for a chat screen: it drives the view's setup and search and sends a request through
 * ChatModel, closing the screen when it succeeds.
 */
package app.net;

public class ChatPresenter extends BasePresenter<ChatModel, ChatView> {

    public ChatPresenter(ChatView v) {
        super(new ChatModel(), v, false);
    }

    /**
     * Rebuilds title bar, search box and list, then clears any search so the list starts
     * unfiltered.
     */
    public void refreshAll() {
        getView().initTitleBar();
        getView().initSearchView();
        getView().initRecyclerView();
        getView().resetSearch();
    }

    public void onSearchChanged(CharSequence s) {
        // Empty or null input clears the search instead of searching for an empty string.
        if (StringUtils2.isEmpty(s)) {
            getView().resetSearch();
        } else {
            getView().search(s.toString());
        }
    }

    public void register(String smsId, final String kind,  String title, final String info) {
        // Runs asynchronously. On failure the message is shown as a toast and the screen stays
        // open; on success the host activity is finished.
        getModel().request(smsId, kind,  title, info).executeAsync(new SimpleCallback<String>() {
            @Override
            public void onFailure(String data) {
                ToastUtils.show(data);
            }

            @Override
            public void onSuccess(String data) {
                ChatPresenter.this.getView().getHostActivity().finish();
            }
        });
    }


    public void openTransfer(TransferInfo transferData) {
        TransferRequest req = new TransferRequest(getView().getActivityContext());
        TransferCallback cb = new TransferCallback(transferData, req);
        getView().showTransfer(cb);
    }

}
