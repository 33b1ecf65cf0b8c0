package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools.Pool;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Ordered registry of loader factories; lookups build loaders on demand and skip entries already
 * building further up the same call chain.
 */
public class ModelLoaderRegistry2 {
    public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
    public final MultiModelLoaderFactory factory;
    public final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();
    /**
     * Entries whose factory is building right now; factory.build(this) may call back into
     * getLoader, and synchronized methods are reentrant on the same thread.
     */
    public final Set<ModelLoaderEntry<?, ?>> loadingEntries = new HashSet<>();
    public final Pool<List<Throwable>> listPool;

    public ModelLoaderRegistry2(@NonNull Pool<List<Throwable>> listPool) {
        this(listPool, DEFAULT_FACTORY);
    }

    @NonNull
    public static <Model, Data> ModelLoader<Model, Data> getEmptyLoader() {
        //noinspection unchecked
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

    /**
     * Shared loader that handles nothing and builds no load data; getEmptyLoader casts it to any
     * type pair.
     */
    public static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyModelLoader();

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {

        @Override
        public boolean handles(@NonNull Object model) {
            // We shouldn't ever really see these.
            return false;
        }

        @Nullable
        @Override
        public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height,
                                              @NonNull Options options) {
            return null;
        }
    }

    @VisibleForTesting
    public ModelLoaderRegistry2(@NonNull Pool<List<Throwable>> listPool,
                                @NonNull MultiModelLoaderFactory factory) {
        this.listPool = listPool;
        this.factory = factory;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass,
                                                  @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        register(modelClass, dataClass, factory, /*append=*/ true);
    }

    public final <Model, Data> void register(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {

        ModelLoaderEntry<Model, Data> modelLoaderEntry = new ModelLoaderEntry<>(modelClass, dataClass, factory);
        // Appended entries go last; prepended ones go to index 0 and are matched before all
        // others.
        entries.add(append ? entries.size() : 0, modelLoaderEntry);
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> getLoader(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> modelLoaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            // Matches are collected in list order, so earlier entries come first in a combined
            // loader.
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Avoid stack overflow recursively creating model loaders by only creating loaders in
                // recursive requests if they haven't been created earlier in the chain. For example:
                // If we have a Uri loader, a Uri to stream loader depending on the Uri loader and an
                // Object to Uri loader, we want to only allow that chain Object -> Uri -> Stream and
                // not also allow Object -> Stream and Object -> Uri -> <Depends On Object> -> Uri
                // -> Stream,.
                if (loadingEntries.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handlesPair(modelClass, dataClass)) {
                    loadingEntries.add(entry);
                    modelLoaders.add(this.<Model, Data>buildModelLoader(entry));
                    loadingEntries.remove(entry);
                }
            }

            // Several matches are wrapped into one loader, a single match is returned as it is,
            // and none is an error only if no entry was skipped for recursion.
            if (modelLoaders.size() > 1) {
                return factory.build(modelLoaders, listPool);
            } else if (modelLoaders.size() == 1) {
                return modelLoaders.get(0);
            } else {
                if (ignoredAnyEntries) {
                    // Return an empty loader, another loader further up the chain may still be usable.
                    return getEmptyLoader();
                } else {
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            // Clears every mark, including those of outer calls, so that a failed build does not
            // leave entries skipped on every later lookup.
            loadingEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(@NonNull Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        try {
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Avoid stack overflow recursively creating model loaders by only creating loaders in
                // recursive requests if they haven't been created earlier in the chain. For example:
                // If we have a Uri loader, a Uri to stream loader depending on the Uri loader and an
                // Object to Uri loader, we want to only allow that chain Object -> Uri -> Stream and
                // not also allow Object -> Stream and Object -> Uri -> <Depends On Object> -> Uri
                // -> Stream, .
                if (loadingEntries.contains(entry)) {
                    continue;
                }

                // Matches on model class only, with any data class; skipped entries are left out,
                // and the list may be empty rather than throw.
                if (entry.handles(modelClass)) {
                    loadingEntries.add(entry);
                    loaders.add(this.<Model, Object>buildModelLoader(entry));
                    loadingEntries.remove(entry);
                }
            }
        } catch (Throwable t) {
            loadingEntries.clear();
            throw t;
        }
        return loaders;
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull ModelLoaderEntry<?, ?> entry) {
        // Cast is safe because the only way to create an entry is with the types we check for in
        // getLoader and getLoaders.
        @SuppressWarnings("unchecked")
        ModelLoaderFactory<Model, Data> factory =
                (ModelLoaderFactory<Model, Data>) entry.factory;
        ModelLoader<Model, Data> loader = factory.build(this);
        Preconditions2.checkNotNull(loader);
        return loader;
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        @NonNull
        public final Class<Data> dataClass;
        @NonNull
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass) {
            // The entry's model class must be the same as the requested one or a supertype of it:
            // an entry for Object handles String.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handlesPair(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // The data class follows the same rule: the entry's data class must be the same as the
            // requested one or a supertype of it.
            return handles(modelClass) && (this.dataClass.isAssignableFrom(dataClass));
        }
    }

    public static class MultiModelLoaderFactory {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders,
                @NonNull Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            // TODO: probably worth storing this.
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }
}
