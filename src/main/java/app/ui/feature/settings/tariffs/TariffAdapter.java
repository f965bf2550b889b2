/*
 * Shows each TariffResponse as a row with its name and description, and turns a row tap into a
 * call to TariffChangeFragment.showChangeDetails. The tariffs list starts empty and is replaced
 * from outside, followed by notifyDataSetChanged. listener must be a TariffChangeFragment, because
 * the holder casts it to that type.
 */
package app.ui.feature.settings.tariffs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.data.model.api.response.TariffResponse;
import com.medion.alditalknl.R;

import app.feature.pin.view.TariffChangeFragment;

import java.util.ArrayList;
import java.util.List;

public class TariffAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the count is 0 until a list is assigned; assigning null would make
     * getItemCount throw.
     */
    public List<TariffResponse> tariffs = new ArrayList<>();

    public Listener listener;

    // Binds the tariff at the given position to the holder.
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only TariffViewHolder.
        final TariffViewHolder viewHolder = (TariffViewHolder) holder;
        TariffResponse tariff = tariffs.get(position);
        viewHolder.titleView.setText(tariff.getName());
        viewHolder.descriptionView.setText(tariff.getDescription());
        // The click listener is set again on every bind, so a recycled row reports the tariff it
        // now shows.
        viewHolder.itemView.setOnClickListener(v -> viewHolder.onItemClick(tariff, v));
    }

    // Creates a holder for one tariff row.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new TariffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff, parent, false));
    }

    // Number of tariffs shown.
    @Override
    public int getItemCount() {
        return tariffs.size();
    }

    // Receiver of item clicks; the holder hands them to TariffChangeFragment.
    public interface Listener {
    }

    public class TariffViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;

        public TariffViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
        }

        /**
         * listener must be a TariffChangeFragment before the first tap: any other Listener type
         * throws ClassCastException, and null throws NullPointerException.
         */
        public void onItemClick(TariffResponse tariff, View view) {
            ((TariffChangeFragment) listener).showChangeDetails(tariff);
        }
    }
}
