package app.mobile.android.client.util;

/**
 * Voucher code lengths the voucher screen accepts; VoucherFragment caps its input at 16
 * characters.
 */
public final class InputLimits {

    public static final int[] lengths = {12, 16};

    private InputLimits() {
    }
}
