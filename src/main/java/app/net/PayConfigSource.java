package app.net;

import com.facebook.common.internal.ImmutableList;

import javax.annotation.Nullable;

public class PayConfigSource {
    @Nullable
    public ImmutableList<ImageSource> getItemList() {
        throw null;
    }

    public ValueSupplier<Boolean> getEnabledFlag() {
        throw null;
    }

    @Nullable
    public SourceConfig getConfig() {
        throw null;
    }

    @Nullable
    public SourceSettings getSettings() {
        throw null;
    }
}
