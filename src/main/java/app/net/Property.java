package app.net;

/**
 * A column of a DAO's table: greenDAO's Property under the name the app's DAOs use.
 */
public class Property extends org.greenrobot.greendao.Property {
    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
