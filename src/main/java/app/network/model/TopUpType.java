/*
 * Kinds of payment flow a TopUpState can be in; stored in a Parcel by ordinal.
 */
package app.network.model;

public enum TopUpType {
    @SuppressWarnings("unused")
    TOP_UP_ONCE,
    @SuppressWarnings("WeakerAccess")
    TOP_UP_RECURRING,
    BUNDLE,
    PIN_FORGOTTEN,
    @SuppressWarnings("unused")
    VERIFY_PAYMENT
}
