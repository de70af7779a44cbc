package business.tiki.tikiclient.core.tools;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionsChecker {

    /**
     * Asks for CALL_PHONE; the answer reaches the activity's onRequestPermissionsResult.
     */
    public static void requestCallsPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
    }
}
