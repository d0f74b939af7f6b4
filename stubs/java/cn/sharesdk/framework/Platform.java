// Stand-in for cn.sharesdk.framework.Platform of ShareSDK (not served by any registry); a sharing
// service is not rebuilt: share() reports to the listener's onError, as when the platform's app is
// not installed.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException("The " + name + " app is not installed"));
        }
    }

    /** What to share; as no share goes through, nothing of it is kept. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setWxUserName(String wxUserName) {
        }

        public void setWxPath(String wxPath) {
        }

        public void setWxWithShareTicket(boolean wxWithShareTicket) {
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
        }
    }
}
