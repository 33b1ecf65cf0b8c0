/*
 * Builds data sources that ask a list of suppliers in order and expose the result of the most
 * preferred source that has produced one, where a lower index is more preferred. Each get() makes
 * a new FallbackDataSource, whose underlying sources are created either right away or, in lazy
 * mode, on first use. Per-source subscribers send results through onSourceResult into
 * updateCurrentIndex. That method moves currentIndex down to a finished result at a lower index
 * and closes the sources it passes over. Failures are detached, closed and counted. The slot list
 * and currentIndex are guarded by the data source's own lock. Source 0's failure is reported only
 * when the finished count reaches the number of suppliers.
 */
package app.net;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class FallbackSupplier<T> implements DataSourceSupplier<DataSource<T>> {

    /**
     * Order is priority: lower indexes are preferred, and only index 0 finishing with a result
     * marks this data source's result as last.
     */
    public final List<DataSourceSupplier<DataSource<T>>> suppliers;
    /**
     * When true, sources are created on first use instead of when each data source is constructed.
     */
    public final boolean lazy;

    public FallbackSupplier(List<DataSourceSupplier<DataSource<T>>> suppliers, boolean lazy) {
        // Fails fast on an empty list; the list is then kept by reference, not copied.
        Preconditions.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
        this.suppliers = suppliers;
        this.lazy = lazy;
    }

    public static <T> FallbackSupplier<T> create(List<DataSourceSupplier<DataSource<T>>> suppliers, boolean lazy) {
        return new FallbackSupplier<>(suppliers, lazy);
    }

    @Override
    public DataSource<T> get() {
        // A fresh data source per call, so each caller gets its own underlying sources and its own
        // fallback state.
        return new FallbackDataSource();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FallbackSupplier)) {
            return false;
        }
        FallbackSupplier<?> that = (FallbackSupplier<?>) other;
        // Equality and hashCode use only the supplier list; two instances that differ only in lazy
        // compare equal.
        return Objects.equal(this.suppliers, that.suppliers);
    }

    @Override
    public int hashCode() {
        return this.suppliers.hashCode();
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("list", this.suppliers)
                .toString();
    }

    @ThreadSafe
    public class FallbackDataSource extends AbstractDataSource<T> {

        /**
         * Set to suppliers.size() when sources start; the finished count is compared against it.
         */
        public int sourceCount;
        /**
         * Null until startSources runs, so it doubles as the started marker for the double-checked
         * start.
         */
        public AtomicInteger finishedCount;

        @Nullable
        @GuardedBy("IncreasingQualityDataSource.this")
        public ArrayList<DataSource<T>> dataSources;

        @GuardedBy("IncreasingQualityDataSource.this")
        public int currentIndex;

        @Nullable
        public Throwable failure;    // failure of the first source, reported once all sources have finished
        @Nullable
        public Map<String, Object> extras;    // extras of the first source's failure

        public FallbackDataSource() {
            // In lazy mode the sources are created on the first hasResult(), getResult() or close()
            // instead.
            if (!lazy) { // 开始 source
                startSources();
            }
        }

        /**
         * Ties callbacks from one underlying source to its slot index; callbacks run on the
         * executor passed to subscribe.
         */
        public class IndexedSubscriber implements DataSourceSubscriber<T> {
            public int index;

            public IndexedSubscriber(int index) {
                this.index = index;
            }

            @Override
            public void onFailure(DataSource<T> source) {
                handleFailure(FallbackDataSource.this, index, source);
            }

            @Override
            public void onCancellation(DataSource<T> source) {
            }

            @Override
            public void onProgressUpdate(DataSource<T> source) {
                // 只有第一个source才有用
                if (this.index == 0) {
                    setProgress(source.getProgress());
                }
            }

            /**
             * Routes by the source's state: hasResult() to the result path, otherwise isFinished()
             * to the failure path, otherwise nothing.
             */
            @Override
            public void onNewResult(DataSource<T> source) {
                if (source.hasResult()) {
                    handleResult(FallbackDataSource.this, index, source);
                } else if (source.isFinished()) {
                    // A finished source with no result is handled as a failure.
                    handleFailure(FallbackDataSource.this, index, source);
                }
            }
        }

        public void handleResult(FallbackDataSource that, int index, DataSource source) {
            that.onSourceResult(index, source);
        }

        public void handleFailure(FallbackDataSource that, int index, DataSource source) {
            that.onSourceFailed(index, source);
        }

        @Nullable
        public final synchronized DataSource<T> getSourceAt(int index) {
            // Returns null before start, after close, and for any index past the list, which
            // covers currentIndex at its initial sourceCount and slots beyond an early break in
            // startSources.
            if (dataSources == null || index >= dataSources.size()) {
                return null;
            }
            return dataSources.get(index);
        }

        @Nullable
        public final synchronized DataSource<T> getCurrentSource() {
            return getSourceAt(currentIndex);
        }

        /**
         * Empties the slot with set rather than remove so later sources keep their indexes; the
         * caller owns closing what is returned.
         */
        @Nullable
        public final synchronized DataSource<T> takeSourceAt(int index) {
            if (dataSources == null || index >= dataSources.size()) {
                return null;
            }
            // 仅从fallbackDataSource中移除source，不关闭。
            return dataSources.set(index, null);
        }

        @Nullable
        public final synchronized DataSource<T> detachSource(int index, DataSource<T> source) {
            // The current source is never handed back for closing, even when it is the one that
            // failed.
            if (source == getCurrentSource()) {
                return null;
            }
            // Still in its slot: take it out so close() won't reach it a second time.
            if (source == getSourceAt(index)) {
                return takeSourceAt(index);
            }
            // Already taken out or replaced, so it is returned as is for the caller to close.
            return source;
        }

        @Override
        public synchronized boolean hasResult() {
            // Starts sources before reading so a lazy data source has something to consult; after
            // the first call startSources returns at once.
            if (lazy) {
                startSources();
            }
            DataSource<T> current = getCurrentSource();
            return current != null && current.hasResult();
        }

        @Override
        public boolean close() {
            if (lazy) {
                startSources();
            }
            ArrayList<DataSource<T>> list;
            synchronized (this) {
                // A second close returns false here without touching the sources.
                if (!super.close()) {
                    return false;
                }
                // The list is swapped out under the lock and closed outside it, so the sources'
                // close() calls don't run while this data source's lock is held.
                list = dataSources;
                dataSources = null;
            }
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {    // close all
                    closeSource(list.get(i));
                }
            }
            return true;
        }

        @Nullable
        @Override
        public synchronized T getResult() {
            if (lazy) {
                startSources();
            }
            DataSource<T> current = getCurrentSource();
            // The value comes from the current source, not from the base class, which
            // onSourceResult feeds with null.
            return current != null ? current.getResult() : null;
        }

        public final void closeSource(DataSource<T> source) {
            if (null != source) {
                source.close();
            }
        }

        public final void startSources() {
            // 存在就不重新创建，只有初始化，只有第一次进来
            if (finishedCount != null) {
                return;
            }
            // 只有第一次进来，才初始化
            synchronized (this) {
                if (finishedCount != null) {
                    return;
                }
                finishedCount = new AtomicInteger(0);
                sourceCount = suppliers.size();
                // Out of range on purpose: no source is current until one reports a result.
                currentIndex = sourceCount;

                dataSources = new ArrayList<>(sourceCount);
                for (int i = 0; i < sourceCount; i++) {
                    DataSource<T> dataSource = suppliers.get(i).get();
                    dataSources.add(dataSource);
                    // The UI-thread immediate executor runs callbacks at once when already on the
                    // UI thread and otherwise posts them to it.
                    dataSource.subscribe(new IndexedSubscriber(i), UiThreadImmediateExecutorService.getInstance()); // 监听
                    // No further suppliers are asked once a created source reports hasResult(), so the
                    // list can be shorter than sourceCount.
                    if (dataSource.hasResult()) {
                        break;
                    }
                }
            }
        }

        public final void onSourceFailed(int index, DataSource<T> failedSource) {
            // detachSource returns null for the current source, so a failed current source stays
            // in its slot; any other failed source is removed and closed.
            DataSource<T> detachedSource = detachSource(index, failedSource);
            closeSource(detachedSource);
            if (index == 0) {
                // Only source 0's failure is kept; failures of other sources only advance the
                // count.
                failure = failedSource.getFailureCause();
                extras = failedSource.getExtras(); // extras of first failed source
            }
            // 记录有多少调用完了
            onSourceFinished();
        }

        public final void onSourceFinished() {
            // Results and failures both count. Example: with three sources, the third to finish
            // calls setFailure, and only if source 0 has failed.
            if (finishedCount.incrementAndGet() == sourceCount && failure != null) {
                setFailure(failure, extras);
            }
        }

        public final void onSourceResult(int index, DataSource<T> source) {
            boolean isResultSource;
            // Only a finished result may displace a current source; an unfinished result is taken
            // only when no source is current.
            isResultSource = source.isFinished();
            updateCurrentIndex(index, source, isResultSource);
            if (source == getCurrentSource()) {
                // Signals a new result with a null value, since getResult() reads the current
                // source instead; isLast holds only for a finished result from source 0.
                setResult(null, (index == 0 && source.isFinished()),
                        source.getExtras());
            }
            onSourceFinished();
        }

        // Switches to the source at index when it is preferred and closes the sources after it.
        public final void updateCurrentIndex(int index, DataSource<T> source, boolean isResultSource) {
            int oldIndex;
            int clearIndex;
            synchronized (this) {
                oldIndex = currentIndex;
                //noinspection ObjectEquality
                if (source != getSourceAt(index) || index == currentIndex) {
                    return;
                }
                DataSource<T> currentSource = getCurrentSource();
                // Example with three sources: currentIndex starts at 3 and source 2 sends an
                // unfinished result; nothing is current, so currentIndex becomes 2 and the loop
                // tries slot 3, which takeSourceAt returns as null. Source 0 then finishes with a
                // result: 0 < 2, so currentIndex becomes 0 and the loop takes and closes slots 2
                // and 1.
                if (currentSource == null || (isResultSource && index < currentIndex)) {
                    currentIndex = index;
                } else {
                    index = oldIndex; // 下面用到，直接进不去
                }
            }
            // 丢弃
            for (clearIndex = oldIndex; clearIndex > index; clearIndex--) {
                DataSource<T> source1 = takeSourceAt(clearIndex);
                closeSource(source1);
            }
        }
    }
}
