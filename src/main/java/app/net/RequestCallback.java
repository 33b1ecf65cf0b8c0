package app.net;

import java.util.List;

public interface RequestCallback {
    void onAction(List<String> permissions);
}
