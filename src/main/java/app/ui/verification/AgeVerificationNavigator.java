/*
 * Empty type that the age-verification view model keeps as its navigator.
 */
package app.ui.verification;

public interface AgeVerificationNavigator  {
}
