/*
 * Tells whether fingerprint login can run, checking in a fixed order so the first missing piece
 * decides the state: hardware through HardwareUtils, then a secure lock screen, then enrolled
 * fingerprints. isSensorStateAt compares against one expected state and repeats the whole check on
 * each call.
 */
package business.tiki.tikiclient.core.tools;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    public enum SensorState {
        NOT_SUPPORTED,
        NOT_BLOCKED,
        NO_FINGERPRINTS,
        READY
    }

    /**
     * READY needs the sensor, a secure lock screen and at least one enrolled fingerprint.
     */
    public static SensorState checkSensorState(Context context) {
        if (!HardwareUtils.checkFingerprintCompatibility(context)) {
            return SensorState.NOT_SUPPORTED;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated like an unsecured lock screen, so NOT_BLOCKED
        // covers both cases.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            return SensorState.NOT_BLOCKED;
        }
        if (!FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) {
            return SensorState.NO_FINGERPRINTS;
        }
        return SensorState.READY;
    }

    public static boolean isSensorStateAt(SensorState state, Context context) {
        return checkSensorState(context) == state;
    }
}
