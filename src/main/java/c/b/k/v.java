package c.b.k;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.topups.adapter.MultiTypeAdapter;
import app.topups.item.TopUpItem;

import com.code.splitters.alphacomm.data.model.api.response.SubscriberDetailsResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.home.BundleItem;

import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Static helpers of the app, beside the library statics that the code calls under this name.
 */
public final class v {

    /**
     * The brand this build is; its registration and refresh requests send the same id.
     */
    private static final int BRAND_ID = 11;

    /**
     * Shown when an error body carries no message.
     */
    private static final String GENERIC_ERROR = "Er is iets misgegaan. Probeer het later opnieuw.";

    private static final Locale LOCALE_NL = new Locale("nl", "NL");

    private v() {
    }

    // ---- library statics ----

    /**
     * A view model provider for the fragment, creating view models with the given factory.
     */
    public static ViewModelProvider a(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(fragment, factory);
    }

    /**
     * A view model provider scoped to the activity, so its fragments share one instance.
     */
    public static ViewModelProvider a(FragmentActivity activity) {
        return ViewModelProviders.of(activity);
    }

    /**
     * Null check of dagger. A Class as second argument is a builder requirement (the module or
     * instance of that type must be set); anything else is the message of the null check.
     */
    public static <T> T a(T reference, Object messageOrType) {
        if (messageOrType instanceof Class) {
            Preconditions.checkBuilderRequirement(reference, (Class) messageOrType);
            return reference;
        }
        return Preconditions.checkNotNull(reference, String.valueOf(messageOrType));
    }

    /**
     * Null check whose message is a format with one argument.
     */
    public static <T> T a(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }

    /**
     * A map for the given number of entries that keeps the order they are put in.
     */
    public static <K, V> Map<K, V> e(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    /**
     * Sets the text of a text view if it differs.
     */
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * Watches the text of a text view; textAttrChanged hears every change.
     */
    public static void a(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                         TextViewBindingAdapter.OnTextChanged on,
                         TextViewBindingAdapter.AfterTextChanged after,
                         InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /**
     * The text of a text view as a String.
     */
    public static String c(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    // ---- app helpers ----

    /**
     * The message to show for a failed call, from an error body shaped like
     * {"error":{"message":..,"code":..}}. Never throws: a missing, unreadable or message-less body
     * gives GENERIC_ERROR.
     */
    public static String a(ResponseBody errorBody) {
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
    public static String a(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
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
    public static String a(Double amount) {
        return "€ " + amountFormat().format(amount != null ? amount : 0d);
    }

    /**
     * A decimal amount given as text (e.g. "12.5", as String.valueOf writes it) in display form
     * without currency, e.g. "12,50"; "1234.5" gives "1.234,50". Text that is not a number is
     * returned as it is.
     */
    public static String d(String amount) {
        try {
            return amountFormat().format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * The brand switch: true only for the brand this build is.
     */
    public static boolean c(int brandId) {
        return brandId == BRAND_ID;
    }

    /**
     * One home row for a bundle unit: bar and counts from the remaining and initial amount, the
     * days left until validUntil, the unit name (e.g. "MB") and the category. Unlimited units
     * show the unlimited text instead of the counts; a recurred bundle id makes the row
     * cancellable.
     */
    public static BundleItem a(SubscriberDetailsResponse.Unit unit, String name) {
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
    public static void a(RecyclerView recyclerView, ObservableList<TopUpItem> items) {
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
