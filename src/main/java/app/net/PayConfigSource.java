/*
 * Carries four values fixed at construction: an optional immutable list of DrawableFactory
 * instances, a Boolean Supplier, and optional SourceConfig and SourceSettings objects. Each getter
 * returns the same reference as its public final field, so reading the field or the getter gives
 * the same object.
 */
package app.net;

import com.facebook.common.internal.ImmutableList;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.drawable.DrawableFactory;

import javax.annotation.Nullable;

public class PayConfigSource {
    @Nullable
    public final ImmutableList<DrawableFactory> itemList;
    public final Supplier<Boolean> enabledFlag;
    @Nullable
    public final SourceConfig config;
    @Nullable
    public final SourceSettings settings;

    public PayConfigSource(@Nullable ImmutableList<DrawableFactory> itemList, Supplier<Boolean> enabledFlag,
                           @Nullable SourceConfig config, @Nullable SourceSettings settings) {
        this.itemList = itemList;
        this.enabledFlag = enabledFlag;
        this.config = config;
        this.settings = settings;
    }

    @Nullable
    public ImmutableList<DrawableFactory> getItemList() {
        return itemList;
    }

    /**
     * Returns the supplier itself, not a Boolean; callers call get() on it each time they need the
     * flag.
     */
    public Supplier<Boolean> getEnabledFlag() {
        return enabledFlag;
    }

    @Nullable
    public SourceConfig getConfig() {
        return config;
    }

    @Nullable
    public SourceSettings getSettings() {
        return settings;
    }
}
