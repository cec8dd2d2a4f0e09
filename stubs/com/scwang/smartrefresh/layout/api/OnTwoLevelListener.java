// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {
    /** @return true to close the second floor right away. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
