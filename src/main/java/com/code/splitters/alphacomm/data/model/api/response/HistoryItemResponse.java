/*
 * Holds one history entry as Gson reads it: text fields for the title, details, cost and icon,
 * plus two time values parsed by different adapters.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;
import com.code.splitters.alphacomm.data.remote.serialization.HistoryDateAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import org.joda.time.LocalDate;

public class HistoryItemResponse {
    @Expose
    public Integer iconType;
    @Expose
    public String title;
    @Expose
    public String detailsText;
    @Expose
    public String detailsQuantity;
    /**
     * activityTime holds a full timestamp parsed by HistoryDateAdapter, while date below is a
     * calendar day parsed by DateTypeAdapter. Changing either adapter affects only its own field.
     */
    @JsonAdapter(HistoryDateAdapter.class)
    @Expose
    public org.joda.time.DateTime activityTime;
    @Expose
    public String activityName;
    @JsonAdapter(DateTypeAdapter.class)
    @Expose
    public LocalDate date;
    /**
     * The cost is kept as the string the server sent, so no numeric rounding happens here.
     */
    @Expose
    public String activityCost;
    @Expose
    public String iconActivityType;

    public String getActivityCost() {
        return activityCost;
    }

    public String getActivityName() {
        return activityName;
    }

    public org.joda.time.DateTime getActivityTime() {
        return activityTime;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getDetailsQuantity() {
        return detailsQuantity;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getIconActivityType() {
        return iconActivityType;
    }

    public Integer getIconType() {
        return iconType;
    }

    public String getTitle() {
        return title;
    }
}
