package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Five-digit PINs that are too easy to guess: one digit repeated, and runs of consecutive digits
 * up or down. The settings PIN screen refuses them before asking for the repeat.
 */
public final class PinWeakList {

    public static final Collection<String> WEAK_PINS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "00000", "11111", "22222", "33333", "44444", "55555", "66666", "77777", "88888", "99999",
            "01234", "12345", "23456", "34567", "45678", "56789",
            "98765", "87654", "76543", "65432", "54321", "43210", "09876")));

    private PinWeakList() {
    }
}
