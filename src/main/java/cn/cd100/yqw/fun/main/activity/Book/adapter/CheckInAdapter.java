/*
 * Shows one editable name field per UserBean and writes each edit back into the same bean. The
 * caller's list therefore holds whatever the user typed. A null list is accepted and gives zero
 * rows. The value passed to setId is stored but is never read by the code here.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ViewHolder> {
    private Context mContext;
    private List<UserBean> list = new ArrayList<>();

    public CheckInAdapter(Context mContext, List<UserBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.check_in_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeping the holder out of the recycle pool stops this EditText, and the watcher attached
        // below, from being rebound to another row's position.
        holder.setIsRecyclable(false);
        if (list != null) {
            UserBean bean = list.get(position);
            // The text is filled in before the watcher is attached, so this initial setText does
            // not echo back into the bean.
            holder.edtRZ.setText(bean.getName());
        }

        // A new watcher is added on each bind. Each watcher writes into the bean at the position
        // captured for that bind.
        holder.edtRZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is never written back. Deleting "Li" one character at a time stores
                // "L", then skips the empty string, so the bean keeps "L".
                if (editable.length() > 0) {
                    UserBean bean = list.get(position);
                    bean.setName(holder.edtRZ.getText().toString());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edtRZ)
        EditText edtRZ;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
