package app.net;

/**
 * 有生命周期的界面
 */
public interface LifecycleHost {
}
