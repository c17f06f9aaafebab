// Stand-in for banner 1.x (com.youth.banner), which no registry here serves in that form (only 2.x, androidx,
// with another API); written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
