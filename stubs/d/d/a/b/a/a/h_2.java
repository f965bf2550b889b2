// Stands in for Play Core's AppUpdateInfo implementation under its shrunk name d.d.a.b.a.a.h_2 (Play Core is
// not served by any registry).
package d.d.a.b.a.a;

public class h_2 extends a {

    /** UpdateAvailability.UPDATE_NOT_AVAILABLE. */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    /** updateAvailability(): 1 not available, 2 available, 3 an update flow already in progress. */
    public final int c;

    public h_2(int updateAvailability) {
        this.c = updateAvailability;
    }

    /**
     * No update flow can be started from this stand-in, so no update type is allowed.
     */
    @Override
    public boolean a(int updateType) {
        return false;
    }
}
