/*
 * A lifecycle host that can also hand back its containing activity.
 */
package app.net;

public interface ContainerProvider extends LifecycleHost {
    BaseActivity2 getContainer();
}
