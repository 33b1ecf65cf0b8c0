package app.net;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * greenDAO's AbstractDao as the app's DAOs extend it: built from a {@link SQLDatabase}, binding
 * values through a {@link StatementWrapper}.
 */
public abstract class AbstractDao<T, K> extends org.greenrobot.greendao.AbstractDao<T, K> {
    public AbstractDao(SQLDatabase db, DaoSession daoSession) {
        super(db.config, daoSession);
    }

    protected abstract void bindValues(StatementWrapper stmt, T entity);

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        bindValues(new StatementWrapper(stmt), entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        return getKey(entity) != null;
    }
}
