package app.topups.di;

import app.topups.payment.ui.VoucherFragment;

/**
 * Interface and builder must both be typed on VoucherFragment.
 */
public interface VoucherSubcomponent extends e.b.a<VoucherFragment> {

    abstract class VoucherSubcomponentBuilder extends e.b.a.a_2<VoucherFragment> {
    }

}
