// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves;
// written from the app's calls. Makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
