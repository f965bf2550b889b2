package app.bundle.items;

import app.util.AppUtils;
import c.k.m;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundle;

/**
 * One bundle row built from a BrandBundle, which it keeps along with that bundle's id.
 */
public class BundleItem {
    public final m<String> name = new m<String>();
    public final m<String> price = new m<String>();
    public final m<String> bundleUnit = new m<String>();
    public final m<String> currencySymbol = new m<>();
    public final m<String> usp3 = new m<>();
    public final m<String> minutes = new m<>();
    public final m<String> sms = new m<>();
    public final m<String> usp4 = new m<>();
    public final m<String> usp2 = new m<>();
    public final m<String> usp5 = new m<>();
    public final m<String> usp7 = new m<>();

    public long bundleId;
    public Listener listener;
    public final boolean recurring;
    public BrandBundle bundle;

    public BundleItem(BrandBundle bundle) {
        this.bundle = bundle;
        this.bundleId = bundle.getId();
        this.name.a(bundle.getName());
        this.bundleUnit.a(bundle.getBundleUnitInfo());
        this.price.a(AppUtils.formatAmount(bundle.getPrice().toString()));
        // Only EUR sets a symbol; for any other currency, currencySymbol is left unset.
        if ("EUR".equalsIgnoreCase(bundle.getCurrency()))
            this.currencySymbol.a("€");

        this.usp3.a(bundle.getUsp3());
        // Minutes and SMS stay null when they are missing instead of being turned into text.
        this.minutes.a(bundle.getMinutes() != null ? String.valueOf(bundle.getMinutes()) : null);
        this.sms.a(bundle.getSms() != null ? String.valueOf(bundle.getSms()) : null);
        this.usp4.a(bundle.getUsp4());
        this.usp2.a(bundle.getUsp2());
        this.usp5.a(bundle.getUsp5());
        this.recurring = bundle.isRecurredActive();
        this.usp7.a(bundle.getUsp7());
    }

    public m<String> getCurrencySymbol() {
        return currencySymbol;
    }

    public interface Listener {

    }

}
