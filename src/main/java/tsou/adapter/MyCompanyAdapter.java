/*
 * Passes the recommend-style flag straight to the GroupAdapter constructor and adds nothing else.
 */
package tsou.adapter;

import android.content.Context;

/**
 * 推荐样式的团购适配器(isrecomment 为 true 时每行一个推荐商品)
 */
public class MyCompanyAdapter extends GroupAdapter {

    public MyCompanyAdapter(Context context, boolean isrecomment) {
        super(context, isrecomment);
    }
}
