// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: marks a header view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
