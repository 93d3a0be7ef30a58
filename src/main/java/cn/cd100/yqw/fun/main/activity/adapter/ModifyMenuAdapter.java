/*
 * Lists dishes for changing a menu, one modify_menu_dialog_item row each, with image, name, price,
 * a category label and a check icon. onBindViewHolder picks the icon from the item's isCheck flag.
 * A tap on the icon only reports the row position through the onItemClick callback. The adapter
 * never changes isCheck itself, so the caller has to update the flag and refresh the list for the
 * icon to change.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.List;

public class ModifyMenuAdapter extends RecyclerView.Adapter<ModifyMenuAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports 0 and binding is skipped.
     */
    private List<DishesBean.FoodsListBean.FoodsInfoBean> list;


    public ModifyMenuAdapter(Context mContext, List<DishesBean.FoodsListBean.FoodsInfoBean> listDate) {
        this.list = listDate;
        this.mContext = mContext;
    }

    @Override
    public ModifyMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.modify_menu_dialog_item, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;

    }

    @Override
    public void onBindViewHolder(final ModifyMenuAdapter.ViewHolder holder, final int position) {
        if (list != null) {
            DishesBean.FoodsListBean.FoodsInfoBean foodsInfoBean = list.get(position);
            // The selected and normal drawables mirror isCheck at bind time only.
            if (foodsInfoBean.isCheck) {
                holder.checkSelect.setImageResource(R.drawable.wm_gwc_a_selected);
            } else {
                holder.checkSelect.setImageResource(R.drawable.wm_gwc_a_normal);
            }
            holder.txtName.setText(foodsInfoBean.getFoods_title());
            holder.txtMoney.setText(foodsInfoBean.getFoods_price());
            int foods_type = foodsInfoBean.getFoods_type();
            holder.txtCount.setText(setStr(foods_type));
            GlideUtils.load(foodsInfoBean.getFoods_img(), holder.imgUrl);
            // The position is the one captured when this row was bound, not one read at click
            // time.
            holder.checkSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, taps on the check icon do nothing.
                    if (mOnItemClick != null) {
                        mOnItemClick.setPosition(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Set through setOnItemClick; it stays null until then.
     */
    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Receives the adapter position of the row whose check icon was tapped.
     */
    public interface onItemClick {
        void setPosition(int position);
    }

    /**
     * Uses the same type-to-label mapping as MenuDialogAdapter: 1 to 4 give a label, and other
     * values give an empty string.
     */
    private String setStr(int type) {

        String name = "";
        switch (type) {
            case 1:
                name = "主菜";
                break;
            case 2:
                name = "配菜";
                break;
            case 3:
                name = "甜点";
                break;
            case 4:
                name = "茶水";
                break;
        }
        return name;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUrl)
        ImageView imgUrl;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtCount)
        TextView txtCount;
        @BindView(R.id.txtMoney)
        TextView txtMoney;
        @BindView(R.id.check_select)
        ImageView checkSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through ModifyMenuAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

    }
}
