/*
 * Lets an extension restyle the open browser. The header holds a title and a subtitle, each set
 * through Text, and the header and footer each take a background color and a tint color.
 */
package com.rallelio.sdk.purchasepath;

/**
 * The open purchase-path browser, for styling its header and footer.
 */
public interface BrowserInterface {

    Header getHeader();

    Footer getFooter();

    interface Header {

        void setBackgroundColor(int color);

        void setTintColor(int color);

        Text getTitle();

        Text getSubtitle();
    }

    interface Footer {

        void setBackgroundColor(int color);

        void setTintColor(int color);
    }

    interface Text {

        void setColor(int color);

        void setText(String text);
    }
}
