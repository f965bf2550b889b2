/*
 * Summary header texts built once from the summary response: three totals as euro strings and the
 * current month as a Dutch month name and year.
 */
package app.history.ui;

import app.util.AppUtils;

import com.code.splitters.alphacomm.data.model.api.response.HistorySummaryResponse;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HistorySummary {

    public String topUps;
    public String payAsGo;
    public String bundles;
    public String currentMonth;

    public HistorySummary(HistorySummaryResponse response) {
        // Top-ups and bundles get a literal euro prefix, while pay-as-you-go goes through AppUtils.formatEuro
        // instead.
        topUps = "€ " + response.getTotalTopUps();
        bundles = "€ " +response.getTotalBundles();
        payAsGo = AppUtils.formatEuro(response.getTotalPayAsGo());

        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM yyyy").withLocale(new Locale("nl", "NL"));
        // Only month and year are kept; e.g. any value in March reads as maart followed by its
        // four-digit year.
        currentMonth = org.joda.time.DateTime.parse(response.getCurrentMonth().toString()).toString(formatter);
    }
}
