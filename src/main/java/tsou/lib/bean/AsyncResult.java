/*
 * Generic envelope that Gson fills from the server's list responses.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * 服务器返回的列表: {"msg": "...", "list": [...]}
 */
public class AsyncResult<T> {
    public String msg;
    public List<T> list;
}
