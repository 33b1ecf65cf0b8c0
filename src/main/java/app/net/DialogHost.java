/*
 * A BaseView that exposes a BaseActivity2 through getDialog.
 */
package app.net;

public interface DialogHost extends BaseView {
    BaseActivity2 getDialog();
}
