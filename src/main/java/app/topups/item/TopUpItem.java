/*
 * Row data for MultiTypeAdapter; viewType selects the layout and the bound field.
 */
package app.topups.item;

import app.cache.state.LoadState;
import app.cache.state.SubtitleState;

public class TopUpItem {
    public LoadState primaryItem;
    public SubtitleState secondaryItem;
    public int viewType;
}
