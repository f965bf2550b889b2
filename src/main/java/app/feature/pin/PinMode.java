/*
 * Modes passed to PinCodeFragment.newInstance; SettingsFragment uses PIN_CHANGE and PIN_FORGOTTEN.
 */
package app.feature.pin;

public enum PinMode {
    PIN_FORGOTTEN,
    PIN_ONBOARDING,
    PIN_CHANGE,
    PIN_CHECK,
}
