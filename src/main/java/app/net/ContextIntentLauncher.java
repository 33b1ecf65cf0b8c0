/*
 * Adapts a Context to IntentLauncherBase, so each intent is started directly through that
 * context's startActivity.
 */
package app.net;

import android.content.Context;
import android.content.Intent;

/**
 * intent launcher for context
 */
public class ContextIntentLauncher extends IntentLauncherBase {
    public Context context;

    public ContextIntentLauncher(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivityWithIntent(Intent intent) {
        context.startActivity(intent);
    }
}
