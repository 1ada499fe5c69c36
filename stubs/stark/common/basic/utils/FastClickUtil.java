/* Stand-in for the stark framework's click guard (not served). */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = -MIN_INTERVAL;

    /**
     * True when the previous accepted click was less than half a second ago. A clock that went
     * back (Robolectric resets it for each test) counts as a new start.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= sLastClick && now - sLastClick < MIN_INTERVAL) return true;
        sLastClick = now;
        return false;
    }
}
