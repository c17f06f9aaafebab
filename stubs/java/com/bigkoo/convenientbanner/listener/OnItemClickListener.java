// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves;
// written from the app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
