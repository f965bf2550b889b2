package com.code.splitters.alphacomm.data.model.api.response;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;
import com.code.splitters.alphacomm.data.remote.serialization.HistoryDateAdapter;

import d.d.b.u.a;
import d.d.b.u.b;

import k.a.a.n;

/**
 * One history entry. It has two time fields, each converted by its own adapter.
 */
public class HistoryItemResponse {
    /**
     * Boxed, so it may be null.
     */
    @a
    public Integer iconType;
    @a
    public String title;
    @a
    public String detailsText;
    @a
    public String detailsQuantity;
    /**
     * Converted by HistoryDateAdapter, unlike date below, which uses DateTypeAdapter.
     */
    @b(HistoryDateAdapter.class)
    @a
    public k.a.a.b activityTime;
    @a
    public String activityName;
    @b(DateTypeAdapter.class)
    @a
    public n date;
    @a
    public String activityCost;
    @a
    public String iconActivityType;

    public String getActivityCost() {
        return activityCost;
    }

    public String getActivityName() {
        return activityName;
    }

    public k.a.a.b getActivityTime() {
        return activityTime;
    }

    public n getDate() {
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
