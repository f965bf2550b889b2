/*
 * Decides whether the device looks rooted and, separately, whether a stored session can be
 * refreshed, and reports each outcome to a RootDetectionView navigator. checkRoot runs a fixed
 * series of checks on the calling thread, each reached only when all earlier ones were negative,
 * and ends with exactly one of proceedAfterRootCheck or showRootWarning. checkAuthentication
 * refreshes the token on the io scheduler, saves the new session, then asks whether a pin exists
 * to choose pin entry or pin setup. Each of its failure paths ends in showError.
 */
package app.rootcheck;

import android.content.Context;
import android.os.Build;

import app.base.BaseViewModel;
import app.data.ApiRepository;
import app.data.Repository;
import app.schedulers.SchedulerProvider;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.Const;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class RootDetectorPresenter extends BaseViewModel<RootDetectionView> {

    public RootDetectorPresenter(Repository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * The checks run in this order: root management apps; potentially dangerous apps or an su or
     * busybox binary; getprop flags; rw mounts of protected paths; test-keys build tags; output
     * from which su; the native su path check; a magisk binary. The first positive sets
     * rootDetected and skips all later checks. The shell commands run synchronously, so the call
     * blocks until each command's output has been read.
     */
    public void checkRoot(Context context) {
        boolean rootDetected = false;
        {
            RootBeer rootBeer = new RootBeer(context);
            List<String> packages = new ArrayList<String>();
            packages.addAll(Arrays.asList(Const.knownRootAppsPackages));

            if (rootBeer.detectRootManagementApps()) {
                rootDetected = true;
            } else {
                packages = new ArrayList<String>();
                packages.addAll(Arrays.asList(Const.knownDangerousAppsPackages));
                if (rootBeer.detectPotentiallyDangerousApps() || rootBeer.checkForBinary("su") || rootBeer.checkForBinary("busybox")) {
                    rootDetected = true;
                } else {

                    // System properties that indicate a debuggable or insecure build
                    Map<String, String> map = new HashMap<String, String>();
                    // Each key is matched with its value in brackets, since getprop prints lines
                    // such as "[ro.debuggable]: [1]". That line contains both "ro.debuggable" and
                    // "[1]", so it counts as a hit.
                    map.put("ro.debuggable", "1");
                    map.put("ro.secure", "0");

                    boolean found = false;
                    String[] lines = null;
                    try {
                        java.lang.Process process = Runtime.getRuntime().exec("getprop");
                        InputStream inputstream = process.getInputStream();
                        if (inputstream != null) {
                            try (Scanner scanner = new Scanner(inputstream)) {
                                // The \A delimiter matches only at the start of input, so next()
                                // returns the whole output as one token, which is then split into
                                // lines. Empty output makes next() throw NoSuchElementException,
                                // which is caught and leaves lines null.
                                lines = scanner.useDelimiter("\\A").next().split("\n");
                            } finally {
                                // Runs after try-with-resources has closed the scanner, so the
                                // stream is released before the process is destroyed.
                                process.destroy();
                            }
                        }
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    }

                    if (lines != null) {
                        for (String line : lines) {
                            for (String key : map.keySet()) {
                                // Matching is by substring, so the bracketed value may appear
                                // anywhere in the same line as the key. found is never reset, so
                                // one hit across all lines is enough.
                                if (line.contains(key)) {
                                    String value = "[" + map.get(key) + "]";
                                    if (line.contains(value)) {
                                        QLog.v(key + " = " + value + " detected!");
                                        found = true;
                                    }
                                }
                            }
                        }
                    }

                    // found is reused for the mount check below, which is reached only while it is
                    // still false.
                    if (found) {
                        rootDetected = true;
                    } else {
                        String[] mountLines = null;
                        try {
                            java.lang.Process process = Runtime.getRuntime().exec("mount");
                            InputStream inputstream = process.getInputStream();
                            if (inputstream != null) {
                                try (Scanner scanner = new Scanner(inputstream)) {
                                    // Same whole-stream read as for getprop. A failure leaves
                                    // mountLines null and skips the mount check.
                                    mountLines = scanner.useDelimiter("\\A").next().split("\n");
                                } finally {
                                    process.destroy();
                                }
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                        }

                        // System paths must not be mounted read-write
                        if (mountLines != null) {
                            for (String line : mountLines) {
                                // Fields are split on single spaces. For example, "/dev/block/dm-0
                                // /system ext4 rw,seclabel 0 0" gives mount point "/system" and
                                // options "rw,seclabel", which is flagged when "/system" is in
                                // Const.pathsThatShouldNotBeWrtiable.
                                String[] args = line.split(" ");

                                // A line with fewer than four space-separated fields has no
                                // options field at index 3, so it is logged and skipped instead of
                                // indexed.
                                if (args.length < 4) {
                                    QLog.e("Error formatting mount line: " + line);
                                    continue;
                                }

                                String mountPoint = args[1];
                                String mountOptions = args[3];

                                for (String sysFolder : Const.pathsThatShouldNotBeWrtiable) {
                                    // The mount point must equal a listed path, ignoring case. A
                                    // deeper path under it does not match.
                                    if (mountPoint.equalsIgnoreCase(sysFolder)) {
                                        for (String option : mountOptions.split(",")) {
                                            if (option.equalsIgnoreCase("rw")) {
                                                QLog.v(sysFolder + " path is mounted with rw permissions! " + line);
                                                found = true;
                                                // Leaves only the options loop. The path and line
                                                // loops keep going, but found stays true.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (found) {
                            rootDetected = true;
                        } else {
                            String buildTags = Build.TAGS;
                            // Build.TAGS may be null, so it is checked before contains. A tag
                            // string such as "release-keys" passes, while one containing
                            // "test-keys" counts as root.
                            if (buildTags != null && buildTags.contains("test-keys")) {
                                rootDetected = true;
                            } else {
                                boolean isRooted = false;

                                java.lang.Process process = null;
                                try {
                                    // The argument array runs which with su as its argument,
                                    // without exec tokenizing a single command string.
                                    process = Runtime.getRuntime().exec(
                                            new String[]{
                                                    "which",
                                                    "su"
                                            });
                                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                    // Any output line from "which su" counts as root. Any
                                    // Throwable counts as not rootDetected, and the process is always
                                    // destroyed.
                                    isRooted = in.readLine() != null;
                                } catch (Throwable e) {
                                    isRooted = false;
                                } finally {
                                    if (process != null) {
                                        process.destroy();
                                    }
                                }

                                if (isRooted) {
                                    rootDetected = true;
                                } else {
                                    boolean isRoot = false;

                                    // When the native library was not loaded, the native check is
                                    // skipped and treated as negative.
                                    if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                                        QLog.e("We could not load the native library to test for root");
                                    } else {
                                        // Example: a suPaths entry "/system/bin/" becomes
                                        // "/system/bin/su".
                                        String[] paths = new String[Const.suPaths.length];
                                        for (int i = 0; i < paths.length; i++) {
                                            // Each Const.suPaths entry is joined directly with "su", so it
                                            // must end with a path separator.
                                            paths[i] = Const.suPaths[i] + "su";
                                        }

                                        RootBeerNative rootBeerNative = new RootBeerNative();
                                        try {
                                            rootBeerNative.setLogDebugMessages(true);
                                            // Any count above zero means root. A missing native
                                            // method counts as not rootDetected.
                                            isRoot = rootBeerNative.checkForRoot(paths) > 0;
                                        } catch (UnsatisfiedLinkError e) {
                                            isRoot = false;
                                        }
                                    }

                                    if (isRoot) {
                                        rootDetected = true;
                                    } else {

                                        // The last check, reached only when every earlier one was
                                        // negative.
                                        if (rootBeer.checkForBinary("magisk")) {
                                            rootDetected = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // Exactly one navigator call is made per checkRoot run.
        if (!rootDetected) {
            getNavigator().proceedAfterRootCheck();
        } else {
            getNavigator().showRootWarning();
        }

    }

    public void checkAuthentication() {
        // An empty stored refresh token fails at once with showError and makes no network request.
        if (getDataManager().getRefreshToken().isEmpty()) {
            getNavigator().showError();
        } else {
            // Work runs on io() and results arrive on ui().
            getCompositeDisposable().add(getDataManager()
                    .refreshToken(getDataManager().getRefreshToken())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        // Saving casts the data manager to ApiRepository, so this path needs that
                        // concrete repository. The stored mobile number is carried into the new
                        // session unchanged.
                        if (response.isSuccessful()) {
                            ((ApiRepository) getDataManager()).saveSession(response.body().getAccessToken(),
                                    response.body().getRefreshToken(),
                                    response.body().getTokenType(),
                                    response.body().getExpiresIn(),
                                    getDataManager().getMobileNumber());

                            // The has-pin request starts only after the session is saved. It is
                            // added to the same composite disposable, so disposing that cancels
                            // whichever request is pending.
                            getCompositeDisposable().add(getDataManager()
                                    .getHasPin()
                                    .subscribeOn(getSchedulerProvider().io())
                                    .observeOn(getSchedulerProvider().ui())
                                    .subscribe(pinResponse -> {
                                        if (pinResponse.isSuccessful()) {
                                            // A true isHasPin routes to pin entry, and false
                                            // routes to pin setup.
                                            if (pinResponse.body().getData().isHasPin()) {
                                                getNavigator().navigateToPinEntry();
                                            } else {
                                                getNavigator().navigateToPinSetup();
                                            }
                                        } else {

                                            // An unsuccessful has-pin response shows the error, as
                                            // does a stream error.
                                            getNavigator().showError();
                                        }
                                    }, throwable -> getNavigator().showError()));
                        } else {

                            ((ApiRepository) getDataManager()).clearSession();
                            // A failed refresh clears the session before reporting. Stream errors
                            // report the error without clearing it.
                            getNavigator().showError();
                        }
                    }, throwable -> getNavigator().showError()));
        }
    }
}
