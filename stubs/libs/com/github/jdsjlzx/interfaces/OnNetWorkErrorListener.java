// Stand-in for LRecyclerView: retry-after-network-error callback.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
