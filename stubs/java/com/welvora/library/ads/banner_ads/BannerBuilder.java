// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
package com.welvora.library.ads.banner_ads;

import java.util.List;

public class BannerBuilder {
    private List<String> listId;

    public void setListId(List<String> listId) {
        this.listId = listId;
    }
}
