package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.bfb.base.entities.BasicResult;

import java.util.List;

/** Shows a list reply in a ListView, one line per item; any other reply is toasted. */
public class ListViewCallback<T> implements RequestCallback<BasicResult<List<T>>> {
    private final ListView listView;

    public ListViewCallback(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onSuccess(BasicResult<List<T>> result) {
        if (result.meta.code == 200) {
            listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, result.results));
        } else {
            ToastUtils.show(result.meta.msg);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(msg);
    }
}
