/*
 * Empty navigator type; HomeViewModel casts its navigator to HomeFragment instead.
 */
package app.home;

public interface HomeNavigator {
}
