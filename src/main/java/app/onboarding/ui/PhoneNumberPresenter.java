package app.onboarding.ui;

/**
 * The nested base class fixes the type parameter to PhoneNumberFragment.
 */
public interface PhoneNumberPresenter extends e.b.a<PhoneNumberFragment> {
    abstract class PhoneNumberPresenterBase extends e.b.a.a_2<PhoneNumberFragment> {
    }
}
