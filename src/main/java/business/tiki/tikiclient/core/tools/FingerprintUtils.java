package business.tiki.tikiclient.core.tools;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    public enum mSensorState {
        NOT_SUPPORTED,
        NOT_BLOCKED,
        NO_FINGERPRINTS,
        READY
    }

    /**
     * READY needs the sensor, a secure lock screen and at least one enrolled fingerprint.
     */
    public static mSensorState checkSensorState(Context context) {
        if (!HardwareUtils.checkFingerprintCompatibility(context)) {
            return mSensorState.NOT_SUPPORTED;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            return mSensorState.NOT_BLOCKED;
        }
        if (!FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) {
            return mSensorState.NO_FINGERPRINTS;
        }
        return mSensorState.READY;
    }

    public static boolean isSensorStateAt(mSensorState state, Context context) {
        return checkSensorState(context) == state;
    }
}
