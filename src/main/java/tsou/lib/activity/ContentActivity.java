/*
 * Builds a simple vertical page from the bean that Skip puts into the intent: its title, its logo
 * image and, for ImageListBean items, a price line.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.widget.XImageView;

/**
 * 内容页:显示 Skip 传来的数据的标题、图片及价格
 */
public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page expects a "bean" extra. Without it the cast yields null and the first getter
        // throws.
        TsouBean bean = (TsouBean) getIntent().getSerializableExtra("bean");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(bean.getTitle());
        layout.addView(title);
        XImageView image = new XImageView(this);
        image.setImageURL(bean.getLogo());
        layout.addView(image);
        // Only ImageListBean carries prices, and price2 is the one shown, after the yuan sign.
        if (bean instanceof ImageListBean) {
            TextView price = new TextView(this);
            price.setText("￥" + ((ImageListBean) bean).getPrice2());
            layout.addView(price);
        }
        setContentView(layout);
    }
}
