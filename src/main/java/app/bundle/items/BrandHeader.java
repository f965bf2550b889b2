package app.bundle.items;

import c.k.m;

import com.code.splitters.alphacomm.data.model.api.response.BrandBundleResponse;

/**
 * Header row for one brand, showing that brand's category.
 */
public class BrandHeader {
    public final m<String> categoryTitle = new m<>();

    public BrandHeader(BrandBundleResponse response) {
        categoryTitle.a(response.getCategory());
    }

    public m<String> getCategoryTitle() {
        return categoryTitle;
    }
}
