package app.net;

public final class ProducerWrapper<T> extends BaseObservable<T>{
    public ProducerWrapper(Consumer<T> consumer){

    }

}
