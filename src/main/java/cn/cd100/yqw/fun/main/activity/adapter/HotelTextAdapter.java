/*
 * Fills a RecyclerView with plain strings, one hoteltext_item row per string, using the holder's
 * tvHotelText to show the text. Rows come from onCreateViewHolder, which binds views through
 * ButterKnife. onBindViewHolder then writes the string at the given position. A null list yields
 * zero rows.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;

import java.util.ArrayList;
import java.util.List;

public class HotelTextAdapter extends RecyclerView.Adapter<HotelTextAdapter.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private Context mContext;

    public HotelTextAdapter(Context mContext, List<String> listDate) {
        // Replaces the empty default list with the caller's list, which may be null.
        this.list = listDate;
        this.mContext = mContext;
    }

    @Override
    public HotelTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.hoteltext_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final HotelTextAdapter.ViewHolder holder, final int position) {
        // getItemCount reports 0 for a null list, so this guard only matters if the list is
        // cleared between count and bind.
        if (list != null) {
            holder.tvHotelText.setText(list.get(position).toString());
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID when stable ids are not enabled.
        return super.getItemId(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHotelText)
        TextView tvHotelText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns tvHotelText through the matching ViewBinding class; the field is unusable
            // before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
