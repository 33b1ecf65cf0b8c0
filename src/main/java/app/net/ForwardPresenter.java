/*
 * Presenter for the forward screen. It sets up the view's title, search and list, passes search
 * text to the view, and forwards a message through ForwardModel. A successful forward closes the
 * screen.
 */
package app.net;

public class ForwardPresenter extends BaseForwardPresenter {

    public ForwardPresenter(ForwardView v) {
        super(new ForwardModel(), v, false);
    }

    public void openSession(ForwardInfo forwardInfo) {
        // The request is built from the view's host context and target info and is wrapped in a
        // callback together with the forward data for the view to show.
        ForwardRequest req = new ForwardRequest(getView().getHostContext(), getView().getTargetInfo());
        ForwardCallback cb = new ForwardCallback(forwardInfo, req);
        getView().showForward(cb);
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

    public void forwardMessage(String chatId, final String chatType, String msgType, String msgContent) {
        // Runs asynchronously. On failure the message is toasted and the screen stays open; on
        // success a confirmation is toasted and the host activity is finished.
        getModel().request(chatId, chatType, msgType, msgContent).executeAsync(new SimpleCallback<String>() {
            @Override
            public void onFailure(String data) {
                ToastUtils.show(data);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("转发成功");
                ForwardPresenter.this.getView().getHostActivity().finish();
            }
        });
    }
}
