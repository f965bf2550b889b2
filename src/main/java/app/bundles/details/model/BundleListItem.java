package app.bundles.details.model;

import app.bundle.items.BrandHeader;
import app.bundle.items.BundleItem;

/**
 * Only one payload is read per row: viewType 1 reads bundle, any other value reads header.
 */
public class BundleListItem {
    public BundleItem bundle;
    
    public BrandHeader header;
    
    public int viewType;
}
