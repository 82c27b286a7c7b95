package android.support.v7.widget;

import android.content.Context;

/**
 * Short name under which the app knows the Support Library's LinearLayoutManager.
 */
public class ba extends LinearLayoutManager {

    public ba(Context context) {
        super(context);
    }
}
