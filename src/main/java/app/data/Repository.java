/*
 * Joins SessionStorage and BillingApi into one type and adds no members of its own.
 */
package app.data;

import app.network.api.BillingApi;
import app.repository.session.SessionStorage;

@SuppressWarnings("WeakerAccess")
public interface Repository extends SessionStorage, BillingApi {

}
