/*
 * Search entry screen. It loads the stored search history from SearchHistoryDB into label chips
 * and hides the history area when there is none. Submitting non-empty text moves that term to the
 * history, by deleting any equal entry and inserting it again, then opens SearchFood_Act with it
 * as "content". Tapping a label searches for that term, and the clear button wipes the history.
 * The history is reloaded in init and again in onResume.
 */
package cn.cd100.yqw.fun.main.home.main.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.main.db.SearchHistoryDB;
import cn.cd100.yqw.fun.widget.LabelsView;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;

public class Search_Act extends BaseActivity {
    EditText edSearchContent;
    LabelsView labSearch;
    LinearLayout laySearch;
    private SearchHistoryDB searchHistoryDB;
    /**
     * Replaced by each database query. historys is the copy that the labels and the label click
     * handler index into.
     */
    private ArrayList<String> allHistorys = new ArrayList<>();
    private ArrayList<String> historys = new ArrayList<>();


    @Override
    public void init() {
        ButterKnife.bind(this);
        initDB();
    }

    private void initDB() {
        searchHistoryDB = new SearchHistoryDB(this, "SearchHistory_db", null, 1);
        allHistorys = searchHistoryDB.queryAllHistory();
        historys.clear();
        historys.addAll(allHistorys);
        // Labels are only set when there is history. With none, the area is hidden instead.
        if (historys.size() > 0) {
            setLabSearchData();
        }
        laySearch.setVisibility(historys.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                String content = edSearchContent.getText().toString();
                // Empty text shows a prompt and stores nothing.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("输入您要搜索商品");
                    return;
                }
                // Checks against the in-memory history, not the database. For example, with
                // history ["tea","rice"], searching "tea" deletes the stored "tea" and inserts it
                // again, leaving one "tea" entry.
                for (int i = 0; i < historys.size(); i++) {
                    if (historys.get(i).equals(content)) {
                        searchHistoryDB.deleteHistory(content);
                    }
                }
                // historys is not updated here. The new term appears only after the next initDB,
                // which onResume runs when the user comes back.
                searchHistoryDB.insertHistory(content);
                startActivity(new Intent(this, SearchFood_Act.class).putExtra("content", content));
                break;
            case R.id.ivClear:
                searchHistoryDB.deleteAllHistory();
                historys.clear();
                // Setting the labels from the now-empty list removes the old chips before the area
                // is hidden.
                setLabSearchData();
                laySearch.setVisibility(historys.size() > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void setLabSearchData() {
        labSearch.setLabels(historys);
        labSearch.setSelectType(LabelsView.SelectType.SINGLE);
        labSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The position indexes historys, which matches the order the labels were set in.
                startActivity(new Intent(Search_Act.this, SearchFood_Act.class).putExtra("content", historys.get(position)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history each time the screen returns to the foreground, so terms saved by a
        // search appear.
        initDB();
    }

    @Override
    public int getContentView() {
        return R.layout.act_search;
    }
}
