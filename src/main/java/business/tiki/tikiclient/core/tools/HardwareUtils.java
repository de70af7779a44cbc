/*
 * Reports whether the device has fingerprint hardware. FingerprintUtils runs this first, ahead of
 * the lock-screen and enrollment checks.
 */
package business.tiki.tikiclient.core.tools;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class HardwareUtils {

    public static boolean checkFingerprintCompatibility(Context context) {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }
}
