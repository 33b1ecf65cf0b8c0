/*
 * Supplies a single string value that may be null.
 */
package app.net;

import androidx.annotation.Nullable;

public interface StringSupplier {
    @Nullable
    String getValue();
}
