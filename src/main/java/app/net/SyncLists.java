/*
 * Gives callers a read-only list, with null mapped to the shared empty list.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class SyncLists {
    private SyncLists() {
    }

    /**
     * 不可修改的列表；null 为空列表
     */
    @NonNull
    public static <T> List<T> wrap(@Nullable List<T> list) {
        // The view follows the wrapped list, so the owner's later changes still show through it.
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }
}
