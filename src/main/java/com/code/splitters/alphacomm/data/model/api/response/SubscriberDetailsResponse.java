/*
 * Models a subscriber's bundles and other balances as Gson reads them. Each BundleData holds a
 * list of Unit entries, and each OtherData holds a single Unit. Unit carries amounts and a
 * validity window parsed by DateTypeAdapter, and from them it works out the amount spent and the
 * days left.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;

import org.joda.time.chrono.ISOChronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.Days;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class SubscriberDetailsResponse {

    @Expose
    public List<BundleData> bundles;
    @Expose
    public List<OtherData> other;

    public class Unit {

        @Expose
        public double amount;
        @Expose
        public double initialAmount;
        @Expose
        public String category;
        @Expose
        @JsonAdapter(DateTypeAdapter.class)
        public LocalDate validFrom;
        @Expose
        @JsonAdapter(DateTypeAdapter.class)
        public LocalDate validUntil;
        @Expose
        public Integer recurredBundleId;
        @Expose
        public String unit;
        @Expose
        public boolean unlimitedBundle;


        public double getAmount() {
            return amount;
        }

        public String getCategory() {
            return category;
        }

        public double getInitialAmount() {
            return initialAmount;
        }

        public Integer getRecurredBundleId() {
            return recurredBundleId;
        }

        /**
         * The spent amount is the initial amount minus what remains. For example, initialAmount
         * 500 and amount 120 give 380; the result goes negative if amount exceeds initialAmount.
         */
        public double getSpent() {
            return initialAmount - amount;
        }

        public String getUnit() {
            return unit;
        }

        public LocalDate getValidFrom() {
            return validFrom;
        }

        public LocalDate getValidUntil() {
            return validUntil;
        }

        public boolean isUnlimitedBundle() {
            return unlimitedBundle;
        }

        // Counts the days from tomorrow up to the end date of the validity period.
        public long getDaysRemaining() {
            // Today's date in the default time zone, read through DateTimeUtils so that a test can
            // fix the clock.
            LocalDate now = new LocalDate(DateTimeUtils.currentTimeMillis(), ISOChronology.getInstance());
            LocalDate validUntil = this.validUntil;
            // Parses the date string back as the start of that day, which gives an instant to add
            // a day to.
            DateTime nowTime = DateTime.parse(now.toString());
            long tomorrowMillis = nowTime.getChronology().days().add(nowTime.getMillis(), 1);
            // Keeps nowTime only if adding a day left the instant unchanged.
            DateTime tomorrow = tomorrowMillis != nowTime.getMillis() ? new DateTime(tomorrowMillis, nowTime.getChronology()) : nowTime;
            // Counts whole days from tomorrow to validUntil. A validUntil three days after today
            // gives 2, tomorrow gives 0 and today gives -1. validUntil must be set, because its
            // toString is called.
            return Days.daysBetween(tomorrow.toLocalDate(), DateTime.parse(validUntil.toString()).toLocalDate()).getDays();
        }
    }

    public class BundleData {
        @Expose
        public String name;
        @Expose
        public List<Unit> units;

        public String getName() {
            return name;
        }

        public List<Unit> getUnits() {
            return units;
        }
    }

    public class OtherData {
        @Expose
        public String name;
        @Expose
        public Unit units;

        public String getName() {
            return name;

        }

        public Unit getUnits() {
            return units;
        }
    }

    public List<BundleData> getBundles() {
        return bundles;
    }

    public List<OtherData> getOther() {
        return other;
    }
}
