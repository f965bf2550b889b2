/*
 * Bindable view of one bundle row: the constructor copies the display fields of a BrandBundle into
 * observable fields once, and nothing here updates them later, so changed data needs a new
 * BundleItem. The source bundle, its id and its recurring flag stay reachable as plain fields.
 */
package app.bundle.items;

import app.util.AppUtils;
import androidx.databinding.ObservableField;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;

public class BundleItem {
    public final ObservableField<String> name = new ObservableField<String>();
    public final ObservableField<String> price = new ObservableField<String>();
    public final ObservableField<String> bundleUnit = new ObservableField<String>();
    public final ObservableField<String> currencySymbol = new ObservableField<>();
    public final ObservableField<String> usp3 = new ObservableField<>();
    public final ObservableField<String> minutes = new ObservableField<>();
    public final ObservableField<String> sms = new ObservableField<>();
    public final ObservableField<String> usp4 = new ObservableField<>();
    public final ObservableField<String> usp2 = new ObservableField<>();
    public final ObservableField<String> usp5 = new ObservableField<>();
    public final ObservableField<String> usp7 = new ObservableField<>();

    public long bundleId;
    public Listener listener;
    public final boolean recurring;
    public BrandBundle bundle;

    public BundleItem(BrandBundle bundle) {
        this.bundle = bundle;
        this.bundleId = bundle.getId();
        this.name.set(bundle.getName());
        this.bundleUnit.set(bundle.getBundleUnitInfo());
        // getPrice() must not return null, since its toString() is taken before
        // AppUtils.formatAmount formats it.
        this.price.set(AppUtils.formatAmount(bundle.getPrice().toString()));
        // Only a currency equal to EUR, ignoring case, gets a symbol; a null or any other currency
        // leaves currencySymbol unset.
        if ("EUR".equalsIgnoreCase(bundle.getCurrency()))
            this.currencySymbol.set("€");

        this.usp3.set(bundle.getUsp3());
        // Counts become strings only when present, so a missing count stays null instead of
        // turning into the text "null".
        this.minutes.set(bundle.getMinutes() != null ? String.valueOf(bundle.getMinutes()) : null);
        this.sms.set(bundle.getSms() != null ? String.valueOf(bundle.getSms()) : null);
        this.usp4.set(bundle.getUsp4());
        this.usp2.set(bundle.getUsp2());
        this.usp5.set(bundle.getUsp5());
        this.recurring = bundle.isRecurredActive();
        this.usp7.set(bundle.getUsp7());
    }

    public ObservableField<String> getCurrencySymbol() {
        return currencySymbol;
    }

    public interface Listener {

    }

}
