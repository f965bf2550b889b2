package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import d.d.b.u.a;
import d.d.b.u.b;

import java.util.List;

import k.a.a.b0.t;
import k.a.a.e_2;
import k.a.a.h_2;
import k.a.a.n;

/**
 * Bundles and other balances of a subscriber.
 */
public class SubscriberDetailsResponse {

    @a
    public List<BundleData> bundles;
    @a
    public List<OtherData> other;

    /**
     * Inner, not static, so every Unit needs an enclosing SubscriberDetailsResponse instance.
     */
    public class Unit {

        @a
        public double amount;
        @a
        public double initialAmount;
        @a
        public String category;
        @a
        @b(DateTypeAdapter.class)
        public n validFrom;
        @a
        @b(DateTypeAdapter.class)
        public n validUntil;
        @a
        public Integer recurredBundleId;
        @a
        public String unit;
        @a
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
         * Used amount. For example, initialAmount 500 and amount 120 give 380. The result is
         * negative if amount exceeds initialAmount.
         */
        public double getSpent() {
            return initialAmount - amount;
        }

        public String getUnit() {
            return unit;
        }

        public n getValidFrom() {
            return validFrom;
        }

        public n getValidUntil() {
            return validUntil;
        }

        public boolean isUnlimitedBundle() {
            return unlimitedBundle;
        }

        // Counts the days from tomorrow up to the end date of the validity period.
        public long getDaysRemaining() {
            // Taken anew on every call, so the result can change across midnight.
            n now = new n(e_2.a(), t.L());
            // validUntil must be non-null, since its toString() is parsed below.
            n validUntil = this.validUntil;
            k.a.a.b nowTime = k.a.a.b.a(now.toString());
            long tomorrowMillis = nowTime.c.h().a(nowTime.b, 1);
            // Reuses nowTime when the computed value equals its own.
            k.a.a.b tomorrow = tomorrowMillis != nowTime.b ? new k.a.a.b(tomorrowMillis, nowTime.c) : nowTime;
            return h_2.a(tomorrow.g(), k.a.a.b.a(validUntil.toString()).g()).b;
        }
    }

    /**
     * A named bundle holding a list of units.
     */
    public class BundleData {
        @a
        public String name;
        @a
        public List<Unit> units;

        public String getName() {
            return name;
        }

        public List<Unit> getUnits() {
            return units;
        }
    }

    /**
     * Unlike BundleData, holds a single Unit rather than a list.
     */
    public class OtherData {
        @a
        public String name;
        @a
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
