/*
 * Bindable header for one brand section, holding the response's category as the title that
 * BundleListViewModel shows above that brand's bundles.
 */
package app.bundle.items;

import androidx.databinding.ObservableField;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundleResponse;

public class BrandHeader {
    public final ObservableField<String> categoryTitle = new ObservableField<>();

    public BrandHeader(BrandBundleResponse response) {
        categoryTitle.set(response.getCategory());
    }

    public ObservableField<String> getCategoryTitle() {
        return categoryTitle;
    }
}
