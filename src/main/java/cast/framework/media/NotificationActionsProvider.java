/*
 * Binder interface for notification actions; it declares no methods.
 */
package cast.framework.media;

import android.os.IInterface;

public interface NotificationActionsProvider extends IInterface {
}
