package app.net;

import com.bumptech.glide.manager.LifecycleListener;
import androidx.annotation.NonNull;

public class StartStopListener implements Lifecycle {
    @Override
    public void onStart(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleListener owner) {
    }
}
