package app.net;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    /**
     * Called when the task fails, with the exception it failed with.
     */
    void onFailure(@NonNull Exception e);
}
