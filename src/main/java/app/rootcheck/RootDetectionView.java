/*
 * Screen callbacks that the root-check presenter uses to report its outcome and route onward.
 */
package app.rootcheck;

public interface RootDetectionView {
    void navigateToPinEntry();

    void showRootWarning();

    void proceedAfterRootCheck();

    void showError();

    void navigateToPinSetup();
}
