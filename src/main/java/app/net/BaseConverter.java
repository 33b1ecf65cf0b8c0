/*
 * Turns a From into a To; the boolean constructor just delegates to the no-argument one.
 */
package app.net;

/**
 * 把一种数据转成另一种
 */
public abstract class BaseConverter<From, To> {
    public BaseConverter() {
    }

    public BaseConverter(boolean flag) {
        this();
    }

    public abstract To convert(From from);
}
