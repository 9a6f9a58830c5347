// Stand-in for the ReadMoreTextView library (com.borjabravo.readmoretextview), written for this
// project: a TextView that shows long text cut short with a "more" label; a tap shows all of it
// followed by the "less" label, another tap cuts it again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    private static final int TRIM_LENGTH = 240;

    // Set by TextView's constructor through setText, so these have no initialisers.
    private CharSequence text;
    private BufferType bufferType;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    private boolean readMore;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trimCollapsedText = "Read more";
        trimExpandedText = "Read less";
        readMore = true;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                readMore = !readMore;
                show();
            }
        });
        show();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        bufferType = type;
        show();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        show();
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
        show();
    }

    private void show() {
        if (trimCollapsedText == null || text == null || text.length() <= TRIM_LENGTH) {
            super.setText(text, bufferType);
        } else if (readMore) {
            super.setText(TextUtils.concat(text.subSequence(0, TRIM_LENGTH), "... ", trimCollapsedText), bufferType);
        } else {
            super.setText(TextUtils.concat(text, trimExpandedText), bufferType);
        }
    }
}
