/*
 * Base list adapter that renders each bean as a single TextView showing its title and opens
 * ContentActivity through Skip when a row is tapped. The row's position is stored as the view's
 * tag, so one shared click listener can find the bean. setType supplies the type and style id that
 * are passed along with it.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.util.Skip;

/**
 * 列表适配器的基类:默认每行显示标题,点击打开内容页
 */
public abstract class TsouAdapter<T extends TsouBean> extends BaseAdapter implements View.OnClickListener {
    protected Context mContext;
    /**
     * The field starts as an empty list so getCount works before setData. setData stores the given
     * list reference and does not copy it.
     */
    protected List<T> mData = new ArrayList<T>();
    protected String mType, mTypeID;

    public TsouAdapter(Context context) {
        mContext = context;
    }

    public TsouAdapter(Context context, List<T> list) {
        this(context);
        setData(list);
    }

    public TsouAdapter<T> setType(String type, String typeID) {
        mType = type;
        mTypeID = typeID;
        return this;
    }

    public TsouAdapter<T> setData(List<T> list) {
        mData = list;
        notifyDataSetChanged();
        return this;
    }

    public boolean isNeedOnItemClick() {
        return false;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is expected to be a TextView made by this method.
        TextView tv = convertView == null ? new TextView(mContext) : (TextView) convertView;
        tv.setText(getItem(position).getTitle());
        // The tag holds the position, and onClick casts it back to Integer to fetch the item.
        tv.setTag(position);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // mType and mTypeID stay null unless setType was called first.
        new Skip(mContext).skipToContentActivity(mType, mTypeID, getItem((Integer) v.getTag()));
    }
}
