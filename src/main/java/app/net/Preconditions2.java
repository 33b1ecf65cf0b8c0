/*
 * Passes each argument straight to the same-named check in Glide's Preconditions and returns that
 * call's result, so a check can sit inline in an assignment.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.util.Collection;

public final class Preconditions2 {

    /**
     * A static holder, so it is never instantiated.
     */
    private Preconditions2() {
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T arg) {
        return Preconditions.checkNotNull(arg);
    }

    @NonNull
    public static String checkNotEmpty(@Nullable String string) {
        return Preconditions.checkNotEmpty(string);
    }

    @NonNull
    public static <T extends Collection<Y>, Y> T checkNotEmpty(@NonNull T collection) {
        return Preconditions.checkNotEmpty(collection);
    }
}
