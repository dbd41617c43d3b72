// Stand-in for TreeRecyclerView's TreeRecyclerType (Jlanglang, not served). SHOW_ALL: every group starts
// expanded.
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    SHOW_ALL
}
