package app.bundle.items;

import c.k.m;

/**
 * Holds two texts; PaymentViewModel fills it from a title and a subtitle.
 */
public class TextPair {
    public final m<String> first = new m<>();
    public final m<String> second = new m<>();

    public TextPair(String firstText, String secondText) {
        this.first.a(firstText);
        this.second.a(secondText);
    }
}
