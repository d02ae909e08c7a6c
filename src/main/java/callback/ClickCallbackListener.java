package callback;

import android.view.View;

/** A click listener that hands the click to its binding with the number it was created with. */
public final class ClickCallbackListener implements View.OnClickListener {

    public interface ClickCallbackHandler {
        void handleClick(int sourceId, View view);
    }

    private final ClickCallbackHandler handler;
    private final int sourceId;

    public ClickCallbackListener(ClickCallbackHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
