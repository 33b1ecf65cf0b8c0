/*
 * An interface that adds no methods to Android's IInterface.
 */
package app.net;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
