/*
 * Stands in for login: any non-blank name the user types becomes AppShareData.userId, which the
 * cart request in Async later sends as uid. No server is contacted.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tsou.lib.base.AppShareData;
import tsou.lib.util.ToastShow;

/**
 * 登录的替代页面(不连接登录服务):输入用户名即作为 AppShareData.userId
 */
public class LoadOrRegister extends Activity implements View.OnClickListener {
    /** Extra 为此值时,登录后关闭本页回到原来的页面 */
    public static final int TASK_FINISH = 1;

    private EditText mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mName = new EditText(this);
        mName.setHint("用户名");
        layout.addView(mName);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(this);
        layout.addView(login);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed, so a name made only of spaces counts as empty and is rejected with
        // a toast.
        String name = mName.getText().toString().trim();
        if (name.length() == 0) {
            ToastShow.getInstance(this).show("请输入用户名");
            return;
        }
        AppShareData.userId = name;
        // The page closes only when the caller passed Extra equal to TASK_FINISH. Otherwise it
        // stays open after storing the name.
        if (getIntent().getIntExtra("Extra", 0) == TASK_FINISH) {
            finish();
        }
    }
}
