/*
 * Resolves the data binding object for an inflated layout. A static table turns each known layout
 * resource id into an index from 1 to 50, and getDataBinder switches on that index. Each case
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding class from app.ui.binding. The static initializer fills the table before any
 * lookup can run, and each index in it needs a matching case in the switch. Layout ids not in the
 * table give null from both getDataBinder overloads, and collectDependencies returns one further
 * mapper from the androidx base adapters package.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.medion.alditalknl.R;

import app.text.TextHelper;

import app.ui.binding.BonusCreditBindingImpl;
import app.ui.binding.BonusDetailsBinding;
import app.ui.binding.BonusRowBinding;
import app.ui.binding.BundleDetailsItemBindingImpl;
import app.ui.binding.BundleItemBinding;
import app.ui.binding.BundleSummaryBinding;
import app.ui.binding.BundleTitleBindingImpl;
import app.ui.binding.BundlesHeaderBindingImpl;
import app.ui.binding.AutomaticPaymentBindingImpl;
import app.ui.binding.AutomaticPaymentItemBindingImpl;
import app.ui.binding.CalendarBindingImpl;
import app.ui.binding.CalendarFragmentBindingImpl;
import app.ui.binding.ChevronRowBindingImpl;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DescriptionEditBinding;
import app.ui.binding.EditTextLayoutBindingImpl;
import app.ui.binding.EuroSymbolBinding;
import app.ui.binding.HistoryItemBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.InputFieldBindingImpl;
import app.ui.binding.LinearRowBinding;
import app.ui.binding.ListRefreshBindingImpl;
import app.ui.binding.LogoBinding;
import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PaymentMethodsBindingImpl;
import app.ui.binding.PaymentSettingsBindingImpl;
import app.ui.binding.PaymentSuccessfulBindingImpl;
import app.ui.binding.PaymentWebViewBinding;
import app.ui.binding.PeriodSelectionBindingImpl;
import app.ui.binding.PinCodeBindingImpl;
import app.ui.binding.PinEntryBindingImpl;
import app.ui.binding.PinViewBindingImpl;
import app.ui.binding.PlanFragmentBinding;
import app.ui.binding.PrepaidBalanceBinding;
import app.ui.binding.RenewalFragmentBinding;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.SubscriberDetailsBindingImpl;
import app.ui.binding.SubscriberDetailsEmptyBindingImpl;
import app.ui.binding.TariffBinding;
import app.ui.binding.TariffListBinding;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TopUpAmountsBindingImpl;
import app.ui.binding.TopUpDetailsBindingImpl;
import app.ui.binding.TopUpOptionItemBindingImpl;
import app.ui.binding.TopUpsBindingImpl;
import app.ui.binding.VerifyPaymentBindingImpl;
import app.ui.binding.VoucherBinding;
import app.ui.binding.TopUpVoucherItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so bindings can be requested by layout id. It keeps no
 * instance state, so every instance answers the same way from the shared static table.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the switch indices 1 to 50; the initial
     * capacity of 50 equals the number of puts below. SparseIntArray.get returns 0 for a missing
     * key, and since no layout is given index 0, the value 0 also means "unknown layout". The
     * field is public and static, so a put made anywhere changes what getDataBinder returns for
     * every caller.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(50);

    static {
        // Runs once, when the class is initialized. Each number here must equal the case label
        // that builds that layout's binding. For example, activity_main gets 1 and case 1 checks
        // for "layout/activity_main_0". The entries run in order of layout name, with activity_
        // layouts first.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_onboarding, 2);
        layoutIds.put(R.layout.activity_splash, 3);
        // Indices 4 to 29 cover the fragment_ layouts.
        layoutIds.put(R.layout.fragment_age_verification, 4);
        layoutIds.put(R.layout.fragment_automatic_payment, 5);
        layoutIds.put(R.layout.fragment_bonus_credit_details, 6);
        layoutIds.put(R.layout.fragment_bundle_details, 7);
        layoutIds.put(R.layout.fragment_bundles, 8);
        layoutIds.put(R.layout.fragment_calendar, 9);
        layoutIds.put(R.layout.fragment_call_credit, 10);
        layoutIds.put(R.layout.fragment_credit_details, 11);
        layoutIds.put(R.layout.fragment_history, 12);
        layoutIds.put(R.layout.fragment_home, 13);
        layoutIds.put(R.layout.fragment_onboarding_mobile_number, 14);
        layoutIds.put(R.layout.fragment_onboarding_pin_code, 15);
        layoutIds.put(R.layout.fragment_onboarding_verification_code, 16);
        layoutIds.put(R.layout.fragment_payment_method_details, 17);
        layoutIds.put(R.layout.fragment_payment_methods, 18);
        layoutIds.put(R.layout.fragment_payment_successful, 19);
        layoutIds.put(R.layout.fragment_payment_webview, 20);
        layoutIds.put(R.layout.fragment_period_selection, 21);
        layoutIds.put(R.layout.fragment_pin_code, 22);
        layoutIds.put(R.layout.fragment_settings, 23);
        layoutIds.put(R.layout.fragment_tariff_change, 24);
        layoutIds.put(R.layout.fragment_tariff_change_details, 25);
        layoutIds.put(R.layout.fragment_topup_amounts_fragment, 26);
        layoutIds.put(R.layout.fragment_topups, 27);
        layoutIds.put(R.layout.fragment_verify_payment, 28);
        layoutIds.put(R.layout.fragment_voucher, 29);
        // Indices 30 to 46 cover the item_ layouts.
        layoutIds.put(R.layout.item_automatic_payment_view, 30);
        layoutIds.put(R.layout.item_bundle_details_footer_view, 31);
        layoutIds.put(R.layout.item_bundle_details_view, 32);
        layoutIds.put(R.layout.item_bundle_view, 33);
        layoutIds.put(R.layout.item_bundles_header_view, 34);
        layoutIds.put(R.layout.item_history_header_view, 35);
        layoutIds.put(R.layout.item_history_view, 36);
        layoutIds.put(R.layout.item_main_balance_prepaid_view, 37);
        layoutIds.put(R.layout.item_main_balance_reward_view, 38);
        layoutIds.put(R.layout.item_pin_check, 39);
        layoutIds.put(R.layout.item_subscriber_details_empty_view, 40);
        layoutIds.put(R.layout.item_subscriber_details_view, 41);
        layoutIds.put(R.layout.item_top_up_view, 42);
        layoutIds.put(R.layout.item_top_up_with_option_view, 43);
        layoutIds.put(R.layout.item_topup_calendar, 44);
        layoutIds.put(R.layout.item_topup_checkbox_view, 45);
        layoutIds.put(R.layout.item_topup_voucher_view, 46);
        // Indices 47 to 49 cover the onboarding_ views, and index 50 is view_splash. A new layout
        // would take index 51 and needs both a put here and a case in getDataBinder.
        layoutIds.put(R.layout.onboarding_mobile_number_view, 47);
        layoutIds.put(R.layout.onboarding_pin_view, 48);
        layoutIds.put(R.layout.onboarding_verification_view, 49);
        layoutIds.put(R.layout.view_splash, 50);
    }

    /**
     * Single-root lookup. It returns a new binding wrapping view when layoutId is in the table and
     * the tag matches. It returns null when the layout is unknown, and it throws when the layout
     * is known but the tag is missing or different.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the static block gives 0 here. The method then skips the tag
        // entirely and goes to the null return.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex > 0) {
            // The tag is read only for known layouts. Each case compares it with the string
            // "layout/" plus the layout name plus "_0".
            Object tag = view.getTag();
            // A null tag is rejected before the switch, so this failure reports a missing tag
            // instead of an invalid-tag message that would end in "Received: null".
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a tag of any type can be compared
            // without a ClassCastException. A tag that is not an equal String, such as the tag of
            // a different layout, falls through to that case's throw. Every index from 1 to 50 has
            // a case that either returns or throws. An index added to the table without a case
            // here would leave the switch and return null.
            switch (layoutIndex) {
                case 1:
                    // Example: layoutId R.layout.activity_main gives index 1. With the tag
                    // "layout/activity_main_0", the method returns a new MainLayoutBindingImpl
                    // built from component and this view.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainLayoutBindingImpl(component, view);
                    }
                    // The message is built by TextHelper.concatObject, which appends the tag's
                    // string form. A tag of "layout/fragment_home_0" here would give "The tag for
                    // activity_main is invalid. Received: layout/fragment_home_0".
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new OnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_onboarding is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for activity_splash is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_age_verification_0".equals(tag)) {
                        // fragment_age_verification is bound by PaymentSettingsBindingImpl. Only
                        // this switch decides which binding class serves a layout, so class names
                        // do not follow layout names, and a search for a layout's binding should
                        // start from its case here.
                        return new PaymentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_age_verification is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_automatic_payment_0".equals(tag)) {
                        return new AutomaticPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_automatic_payment is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_bonus_credit_details_0".equals(tag)) {
                        // Index 6, fragment_bonus_credit_details, is built as BonusDetailsBinding,
                        // one of the binding classes without the Impl suffix. Both kinds take the
                        // same (component, view) arguments.
                        return new BonusDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_bonus_credit_details is invalid. Received: ", tag));
                case 7:
                    if ("layout/fragment_bundle_details_0".equals(tag)) {
                        // fragment_bundle_details produces a RenewalFragmentBinding.
                        return new RenewalFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_bundle_details is invalid. Received: ", tag));
                case 8:
                    if ("layout/fragment_bundles_0".equals(tag)) {
                        // fragment_bundles produces a ListRefreshBindingImpl.
                        return new ListRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_bundles is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new CalendarFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_calendar is invalid. Received: ", tag));
                case 10:
                    if ("layout/fragment_call_credit_0".equals(tag)) {
                        // fragment_call_credit is bound by BundleSummaryBinding.
                        return new BundleSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_call_credit is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_credit_details_0".equals(tag)) {
                        // fragment_credit_details is bound by EuroSymbolBinding.
                        return new EuroSymbolBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_credit_details is invalid. Received: ", tag));
                case 12:
                    if ("layout/fragment_history_0".equals(tag)) {
                        // fragment_history is bound by DashboardBinding.
                        return new DashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_history is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_home_0".equals(tag)) {
                        // Example: layoutId R.layout.fragment_home gives index 13. With the tag
                        // "layout/fragment_home_0", the result is a HomeBindingImpl; any other
                        // non-null tag throws with "The tag for fragment_home is invalid".
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_home is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_onboarding_mobile_number_0".equals(tag)) {
                        // The three onboarding fragments, indices 14 to 16, map to
                        // EditTextLayoutBindingImpl, PinViewBindingImpl and
                        // DescriptionEditBinding.
                        return new EditTextLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_onboarding_mobile_number is invalid. Received: ", tag));
                case 15:
                    if ("layout/fragment_onboarding_pin_code_0".equals(tag)) {
                        return new PinViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_onboarding_pin_code is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_onboarding_verification_code_0".equals(tag)) {
                        return new DescriptionEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_onboarding_verification_code is invalid. Received: ", tag));
                case 17:
                    if ("layout/fragment_payment_method_details_0".equals(tag)) {
                        // fragment_payment_method_details is served by TopUpDetailsBindingImpl.
                        return new TopUpDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_payment_method_details is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_payment_methods_0".equals(tag)) {
                        return new PaymentMethodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_payment_methods is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_payment_successful_0".equals(tag)) {
                        return new PaymentSuccessfulBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_payment_successful is invalid. Received: ", tag));
                case 20:
                    if ("layout/fragment_payment_webview_0".equals(tag)) {
                        return new PaymentWebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_payment_webview is invalid. Received: ", tag));
                case 21:
                    if ("layout/fragment_period_selection_0".equals(tag)) {
                        return new PeriodSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_period_selection is invalid. Received: ", tag));
                case 22:
                    if ("layout/fragment_pin_code_0".equals(tag)) {
                        // fragment_pin_code uses PinEntryBindingImpl. This is a different class
                        // from PinViewBindingImpl at index 15 and PinCodeBindingImpl at index 39.
                        return new PinEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_pin_code is invalid. Received: ", tag));
                case 23:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        // fragment_settings is bound by PlanFragmentBinding.
                        return new PlanFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_settings is invalid. Received: ", tag));
                case 24:
                    if ("layout/fragment_tariff_change_0".equals(tag)) {
                        // fragment_tariff_change and fragment_tariff_change_details map to
                        // TariffListBinding and TariffBinding.
                        return new TariffListBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_tariff_change is invalid. Received: ", tag));
                case 25:
                    if ("layout/fragment_tariff_change_details_0".equals(tag)) {
                        return new TariffBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_tariff_change_details is invalid. Received: ", tag));
                case 26:
                    if ("layout/fragment_topup_amounts_fragment_0".equals(tag)) {
                        return new TopUpAmountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_topup_amounts_fragment is invalid. Received: ", tag));
                case 27:
                    if ("layout/fragment_topups_0".equals(tag)) {
                        return new TopUpsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_topups is invalid. Received: ", tag));
                case 28:
                    if ("layout/fragment_verify_payment_0".equals(tag)) {
                        return new VerifyPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_verify_payment is invalid. Received: ", tag));
                case 29:
                    if ("layout/fragment_voucher_0".equals(tag)) {
                        return new VoucherBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for fragment_voucher is invalid. Received: ", tag));
                case 30:
                    if ("layout/item_automatic_payment_view_0".equals(tag)) {
                        return new AutomaticPaymentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_automatic_payment_view is invalid. Received: ", tag));
                case 31:
                    if ("layout/item_bundle_details_footer_view_0".equals(tag)) {
                        // item_bundle_details_footer_view is built as BundleTitleBindingImpl.
                        return new BundleTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_bundle_details_footer_view is invalid. Received: ", tag));
                case 32:
                    if ("layout/item_bundle_details_view_0".equals(tag)) {
                        return new BundleDetailsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_bundle_details_view is invalid. Received: ", tag));
                case 33:
                    if ("layout/item_bundle_view_0".equals(tag)) {
                        return new BundleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_bundle_view is invalid. Received: ", tag));
                case 34:
                    if ("layout/item_bundles_header_view_0".equals(tag)) {
                        return new BundlesHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_bundles_header_view is invalid. Received: ", tag));
                case 35:
                    if ("layout/item_history_header_view_0".equals(tag)) {
                        // item_history_header_view gets TextRowBinding.
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_history_header_view is invalid. Received: ", tag));
                case 36:
                    if ("layout/item_history_view_0".equals(tag)) {
                        return new HistoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_history_view is invalid. Received: ", tag));
                case 37:
                    if ("layout/item_main_balance_prepaid_view_0".equals(tag)) {
                        // The two balance rows map as follows: prepaid gives
                        // PrepaidBalanceBinding, and reward gives BonusCreditBindingImpl at index
                        // 38.
                        return new PrepaidBalanceBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_main_balance_prepaid_view is invalid. Received: ", tag));
                case 38:
                    if ("layout/item_main_balance_reward_view_0".equals(tag)) {
                        return new BonusCreditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_main_balance_reward_view is invalid. Received: ", tag));
                case 39:
                    if ("layout/item_pin_check_0".equals(tag)) {
                        return new PinCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_pin_check is invalid. Received: ", tag));
                case 40:
                    if ("layout/item_subscriber_details_empty_view_0".equals(tag)) {
                        return new SubscriberDetailsEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_subscriber_details_empty_view is invalid. Received: ", tag));
                case 41:
                    if ("layout/item_subscriber_details_view_0".equals(tag)) {
                        return new SubscriberDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_subscriber_details_view is invalid. Received: ", tag));
                case 42:
                    if ("layout/item_top_up_view_0".equals(tag)) {
                        // item_top_up_view is built as ChevronRowBindingImpl.
                        return new ChevronRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_top_up_view is invalid. Received: ", tag));
                case 43:
                    if ("layout/item_top_up_with_option_view_0".equals(tag)) {
                        return new TopUpOptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_top_up_with_option_view is invalid. Received: ", tag));
                case 44:
                    if ("layout/item_topup_calendar_0".equals(tag)) {
                        return new CalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_topup_calendar is invalid. Received: ", tag));
                case 45:
                    if ("layout/item_topup_checkbox_view_0".equals(tag)) {
                        // item_topup_checkbox_view is built as BonusRowBinding.
                        return new BonusRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_topup_checkbox_view is invalid. Received: ", tag));
                case 46:
                    if ("layout/item_topup_voucher_view_0".equals(tag)) {
                        return new TopUpVoucherItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for item_topup_voucher_view is invalid. Received: ", tag));
                case 47:
                    if ("layout/onboarding_mobile_number_view_0".equals(tag)) {
                        // onboarding_mobile_number_view, onboarding_pin_view and
                        // onboarding_verification_view map to InputFieldBindingImpl,
                        // LinearRowBinding and ContainerBindingImpl.
                        return new InputFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for onboarding_mobile_number_view is invalid. Received: ", tag));
                case 48:
                    if ("layout/onboarding_pin_view_0".equals(tag)) {
                        return new LinearRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for onboarding_pin_view is invalid. Received: ", tag));
                case 49:
                    if ("layout/onboarding_verification_view_0".equals(tag)) {
                        return new ContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for onboarding_verification_view is invalid. Received: ", tag));
                case 50:
                    if ("layout/view_splash_0".equals(tag)) {
                        // Index 50, the last table entry, builds LogoBinding for view_splash.
                        return new LogoBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObject("The tag for view_splash is invalid. Received: ", tag));
            }
        }
        // With the current table, this is reached only for layout ids missing from it, because
        // every case returns or throws. Callers must expect null for such ids.
        return null;
    }

    /**
     * Multi-root overload. It checks the first view's tag for a known layout but builds no
     * binding, so it returns null for every input that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips all checks and returns null.
        if (views != null && views.length != 0) {
            int layoutIndex = layoutIds.get(layoutId);
            if (layoutIndex > 0) {
                // Only views[0] is inspected; the tags of the other roots are never read.
                Object tag = views[0].getTag();
                if (tag == null) {
                    // Same rule as the single-view overload: a known layout whose first root has
                    // no tag is an error.
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // Even with a present tag, no case here builds a multi-root binding, so null is the result
        // for every layout id.
        return null;
    }

    /**
     * Returns the other mappers to search besides this one. Here that is a single mapper from the
     * androidx data binding base adapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with capacity 1 is created on each call, matching the one element added.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
