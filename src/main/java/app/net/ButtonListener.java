package app.net;

/**
 * Told when the button of a tip dialog is pressed; the dialog closes afterwards.
 */
public interface ButtonListener {
    void onClick(BaseDialog dialog);
}
