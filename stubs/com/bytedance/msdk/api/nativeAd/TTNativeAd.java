// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A download ad (interaction type 4) with a title, a short description, an icon URL, no action
 * text and no images.
 */
public class TTNativeAd {

    private final String title;
    private final String iconUrl;
    private final List<View> registeredViews = new ArrayList<>();
    private TTNativeExpressAdListener listener;

    TTNativeAd(String title, String iconUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "Stand-in native ad";
    }

    public String getActionText() {
        return null;
    }

    public int getInteractionType() {
        return 4;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /**
     * A click on any click or creative view reaches the listener set at the time of the click.
     */
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             TTViewBinder binder) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        };
        registeredViews.addAll(clickViews);
        registeredViews.addAll(creativeViews);
        for (View view : registeredViews) {
            view.setOnClickListener(onClick);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
