package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/** 频道 */
public class NewsListBean extends TsouBean {
}
