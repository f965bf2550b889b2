package app.util;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.topups.adapter.MultiTypeAdapter;
import app.topups.item.TopUpItem;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberDetailsResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.home.BundleItem;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * Static helpers of the app.
 */
public final class AppUtils {

    /**
     * The brand this build is; its registration and refresh requests send the same id.
     */
    private static final int BRAND_ID = 11;

    /**
     * Shown when an error body carries no message.
     */
    private static final String GENERIC_ERROR = "Er is iets misgegaan. Probeer het later opnieuw.";

    private static final Locale LOCALE_NL = new Locale("nl", "NL");

    private AppUtils() {
    }

    /**
     * The message to show for a failed call, from an error body shaped like
     * {"error":{"message":..,"code":..}}. Never throws: a missing, unreadable or message-less body
     * gives GENERIC_ERROR.
     */
    public static String getErrorMessage(ResponseBody errorBody) {
        if (errorBody == null) {
            return GENERIC_ERROR;
        }
        try {
            JsonElement root = new JsonParser().parse(errorBody.string());
            if (root != null && root.isJsonObject()) {
                JsonElement error = root.getAsJsonObject().get("error");
                if (error != null && error.isJsonObject()) {
                    JsonObject errorObject = error.getAsJsonObject();
                    JsonElement message = errorObject.get("message");
                    if (message != null && message.isJsonPrimitive()) {
                        String text = message.getAsString();
                        if (!text.trim().isEmpty()) {
                            return text;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // not JSON, or the body could not be read
        }
        return GENERIC_ERROR;
    }

    /**
     * SHA-256 of the UTF-8 bytes of the text, as lower-case hex (64 characters).
     */
    public static String sha256Hex(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16));
            hex.append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /**
     * A money amount for display with the euro sign, e.g. 12.5 gives "€ 12,50" and 0.005 gives
     * "€ 0,005". A null amount shows as zero.
     */
    public static String formatEuro(Double amount) {
        return "€ " + amountFormat().format(amount != null ? amount : 0d);
    }

    /**
     * A decimal amount given as text (e.g. "12.5", as String.valueOf writes it) in display form
     * without currency, e.g. "12,50"; "1234.5" gives "1.234,50". Text that is not a number is
     * returned as it is.
     */
    public static String formatAmount(String amount) {
        try {
            return amountFormat().format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * The brand switch: true only for the brand this build is.
     */
    public static boolean isBrand(int brandId) {
        return brandId == BRAND_ID;
    }

    /**
     * One home row for a bundle unit: bar and counts from the remaining and initial amount, the
     * days left until validUntil, the unit name (e.g. "MB") and the category. Unlimited units
     * show the unlimited text instead of the counts; a recurred bundle id makes the row
     * cancellable.
     */
    public static BundleItem toBundleItem(SubscriberDetailsResponse.Unit unit, String name) {
        int remaining = (int) Math.round(unit.getAmount());
        int spent = (int) Math.round(unit.getSpent());
        int initial = (int) Math.round(unit.getInitialAmount());
        long daysRemaining = unit.getValidUntil() != null ? unit.getDaysRemaining() : 0;
        return new BundleItem(remaining, name, spent, initial,
                String.valueOf(Math.max(0L, daysRemaining)), unit.getUnit(), unit.getCategory(),
                unit.isUnlimitedBundle(), unit.getRecurredBundleId());
    }

    /**
     * Puts the items into the list's MultiTypeAdapter and redraws it. Nothing happens while the
     * list has no adapter or there are no items yet.
     */
    public static void setItems(RecyclerView recyclerView, ObservableList<TopUpItem> items) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
        if (adapter != null && items != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private static DecimalFormat amountFormat() {
        return new DecimalFormat("#,##0.00#", DecimalFormatSymbols.getInstance(LOCALE_NL));
    }
}
