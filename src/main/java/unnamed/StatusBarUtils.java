/*
 * Makes the status bar transparent and lays a tagged View the height of the status bar over it,
 * and switches the status-bar icons between dark and light. getStatusBarView finds that View by
 * its tag and returns null if init never ran on that window.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {
    private static final String TAG = "status_bar_view";

    public static void init(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View bar = new View(activity);
        bar.setTag(TAG);
        // Reads the platform dimen status_bar_height so the added View matches the real bar.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ((ViewGroup) activity.getWindow().getDecorView()).addView(bar, ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(id));
    }

    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Other system UI bits pass through unchanged. Only the light-status-bar bit is cleared,
        // then set again when light is true, which gives dark icons.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    public static View getStatusBarView(View decorView) {
        return decorView.findViewWithTag(TAG);
    }
}
