/*
 * Declares a class with no fields or methods.
 */
package com.code.splitters.alphacomm.ui.main.topups.view_model;

public class TopUpsVoucherViewModel {
}
