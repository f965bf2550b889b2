/*
 * Lists the kinds of balance a response can report, each named by its constant.
 */
package com.code.splitters.alphacomm.data.model.api.response;

public enum BalanceType {
    PREPAID_MAIN,
    REWARD,
    PREPAID_REWARD,
    PREPAID_TOP_UP_REWARD,
}
