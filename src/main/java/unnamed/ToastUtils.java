/*
 * Shows a short toast using the application context, so it works without an activity.
 */
package unnamed;

import android.widget.Toast;

import com.app.bfb.base.MainApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MainApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
