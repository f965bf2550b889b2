/*
 * Empty navigator contract that PaymentViewModel takes as its navigator type.
 */
package app.bundle.contracts;

public interface PaymentNavigator {

}
